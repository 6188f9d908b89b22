/*
 * Shows ContactProfile records as a plain list of code rows, with each row's text taken from the
 * first name. The backing list is public, so other code can change it directly without any notify
 * call. Only addObjects refreshes the view; clearObjects and addObject leave the refresh to the
 * caller.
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

public class CodeRecyclerAdapter extends RecyclerView.Adapter<CodeRecyclerAdapter.DateRecyclerViewHolder>{
    /**
     * Direct edits to this public list skip notify, so the caller must refresh the view
     * afterwards.
     */
    public List<ContactProfile> objects = new ArrayList<>();

    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCode;

        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void clearObjects(){
        objects.clear();
    }

    /**
     * No notify is sent here; the row appears after the caller's next refresh.
     */
    public void addObject(ContactProfile obj){
        objects.add(obj);
    }

    public void addObjects(List<ContactProfile> obj){
        objects.addAll(obj);
        notifyDataSetChanged();
    }

    public ContactProfile getItem(int position){
        return objects.get(position);
    }

    @Override
    public void onBindViewHolder(DateRecyclerViewHolder holder, int position) {

        ContactProfile model = objects.get(position);
        // A null entry leaves the recycled holder's previous text in place.
        if (model != null) {
            holder.txtCode.setText(model.getFirstName());
        }
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, with attachToRoot false because
        // RecyclerView adds the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_code, parent, false);
        return new DateRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

}
