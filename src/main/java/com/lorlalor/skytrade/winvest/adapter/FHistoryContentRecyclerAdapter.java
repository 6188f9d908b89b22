/*
 * Backs a RecyclerView with a list of LabelSet entries, and getItemCount follows that list's size.
 * onCreateViewHolder inflates recycler_item_f_history for each row and binds its six text views
 * into a MyRecyclerViewHolder.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.LabelSet;

public class FHistoryContentRecyclerAdapter extends RecyclerView.Adapter<FHistoryContentRecyclerAdapter.MyRecyclerViewHolder> {

    private List<LabelSet> objects = new ArrayList<>();

    /**
     * Entries are only ever appended in this class, and each call redraws every row.
     */
    public void addObjects(List<LabelSet> objs) {
        objects.addAll(objs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        LabelSet set = objects.get(position);
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_f_history, parent, false);

        return new MyRecyclerViewHolder(view);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtAmt;
        TextView txtPenalty;
        TextView txtBal;
        TextView txtCode;
        TextView txtPrice;
        TextView txtQty;

        /**
         * Binding in the constructor sets each holder's fields once, when onCreateViewHolder makes
         * it, and they are reused across later binds.
         */
        public MyRecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
