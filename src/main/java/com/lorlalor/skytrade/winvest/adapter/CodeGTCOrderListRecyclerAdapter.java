/*
 * Backs a GTC order list with ContactProfile records and inflates one code row for each record.
 * addObjects is the only way in; it appends records and refreshes the whole view. getItemCount
 * returns the list size, which RecyclerView uses to decide how many rows to bind. Holders get
 * txtCode through the generated ViewBinder in their constructor.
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

public class CodeGTCOrderListRecyclerAdapter extends RecyclerView.Adapter<CodeGTCOrderListRecyclerAdapter.CodeRecyclerViewHolder>{
    private List<ContactProfile> objects = new ArrayList<>();

    class CodeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCode;

        public CodeRecyclerViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binder, which sets txtCode from the item view.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Appends to the existing records: a list of three added to two gives five rows, followed by a
     * full refresh.
     */
    public void addObjects(List<ContactProfile> obj){
        objects.addAll(obj);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CodeRecyclerViewHolder holder, int position) {

        ContactProfile model = objects.get(position);
    }

    @Override
    public CodeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, with attachToRoot false so that
        // RecyclerView adds the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_code_gtc_order_list, parent, false);
        return new CodeRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

}
