/*
 * Lists ContactProfile entries as stock recommendation rows in a RecyclerView. addObjects appends
 * entries and refreshes the list. onCreateViewHolder inflates a row whose text views the holder
 * binds through ButterKnife. onBindViewHolder writes the entry's middle name into the source view
 * and shrinks its text when the name is long.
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

import model.ContactProfile;

public class StockRecommendationRecyclerAdapter extends RecyclerView.Adapter<StockRecommendationRecyclerAdapter.MyRecyclerViewHolder> {
    /**
     * Private, so addObjects is the only way in, and no method here removes entries.
     */
    private List<ContactProfile> objects = new ArrayList<>();

    public StockRecommendationRecyclerAdapter() {
    }

    /**
     * Appends rather than replaces; a null list throws NullPointerException from addAll.
     */
    public void addObjects(List<ContactProfile> listStock) {
        this.objects.addAll(listStock);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int index) {
        ContactProfile data = objects.get(index);
        if(data!=null) {
            // A null middle name clears txtSource.
            if(data.getMiddleName()!=null) {
                holder.txtSource.setText(data.getMiddleName());
                // Names longer than 20 characters use 10sp text and others use 14sp: a
                // 21-character name gets 10, while a 20-character one gets 14.
                if(data.getMiddleName().length()>20){
                    holder.txtSource.setTextSize(10);
                } else {
                    // Resetting to 14 on every other path matters because a reused holder may
                    // still carry 10 from a longer name.
                    holder.txtSource.setTextSize(14);
                }
            } else {
                holder.txtSource.setText("");
                holder.txtSource.setTextSize(14);
            }
        }
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_stock_recommendation, parent, false);
        return new MyRecyclerViewHolder(itemView);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtRec;
        TextView txtTargetPrice;
        TextView txtDate;
        TextView txtLast;
        TextView txtChange;
        TextView txtPercent;
        TextView txtSource;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
