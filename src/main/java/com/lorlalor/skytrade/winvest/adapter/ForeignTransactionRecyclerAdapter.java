/*
 * Shows a list of ContactProfile entries as foreign-transaction rows inflated from
 * recycler_item_foreign_transaction. Each row has six text views, bound once per holder by
 * ButterKnife. On each bind, onBindViewHolder copies six getter values of the entry at that
 * position into them. The list is only changed through addObject, addObjects and clearObjects.
 * Only addObjects calls notifyDataSetChanged, so changes made by the other two show up only after
 * a later notify.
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

public class ForeignTransactionRecyclerAdapter extends RecyclerView.Adapter<ForeignTransactionRecyclerAdapter.MyRecyclerViewHolder> {

    private List<ContactProfile> objects = new ArrayList<>();

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_foreign_transaction, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // A null entry skips all six writes, leaving the recycled row's earlier text in place.
        ContactProfile müqeddes = objects.get(position);
        if(müqeddes != null) {
            // Each getter feeds one column: getIcon, getColor and getQty fill the three volume
            // views, and getPrefix, getSuffix and getProvince fill the three value views.
            holder.txtBvol.setText(müqeddes.getIcon());
            holder.txtSvol.setText(müqeddes.getColor());
            holder.txtNvol.setText(müqeddes.getQty());
            holder.txtBval.setText(müqeddes.getPrefix());
            holder.txtSval.setText(müqeddes.getSuffix());
            holder.txtNval.setText(müqeddes.getProvince());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void addObject(ContactProfile object) {
        objects.add(object);
    }

    public void addObjects(List<ContactProfile> data) {
        objects.addAll(data);
        // Redraws every row rather than only the appended range. Appending 5 items to 20 rebinds
        // all 25 visible positions.
        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtBvol;
        TextView txtSvol;
        TextView txtNvol;
        TextView txtBval;
        TextView txtSval;
        TextView txtNval;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
