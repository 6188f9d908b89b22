/*
 * Shows ContactProfile records as order rows with code, side, time and status text. Callers fill
 * the backing list through the add methods. RecyclerView then asks getItemCount, inflates rows in
 * onCreateViewHolder and fills each one by position in onBindViewHolder. The list is the only
 * state and every bind reads it. Only addObjects tells the view the list changed; clearObjects and
 * addObbject do not.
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

public class CodeAdvancedOrderListRecyclerAdapter extends RecyclerView.Adapter<CodeAdvancedOrderListRecyclerAdapter.CodeRecyclerViewHolder>{
    private List<ContactProfile> objects = new ArrayList<>();

    class CodeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCode;
        TextView txtSide;
        TextView txtTime;
        TextView txtStatus;


        public CodeRecyclerViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewBinder, which fills the four TextView fields; they stay null
            // until this call.
            ButterKnife.bind(this,itemView);
        }
    }

    public void clearObjects(){
        objects.clear();
    }

    /**
     * No notify is sent, so the new row shows only after a later notify call, for example from
     * addObjects.
     */
    public void addObbject(ContactProfile obj){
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
    public void onBindViewHolder(CodeRecyclerViewHolder holder, int position) {

        // A null entry skips every setter, so a recycled holder keeps the text it showed before.
        ContactProfile model = objects.get(position);
        if (model != null) {

            holder.txtCode.setText(model.getFirstName());
            holder.txtTime.setText(model.getEmail());
            holder.txtStatus.setText(model.getAddress());

            // The level value is passed straight in as the text colour of all four fields.
            holder.txtCode.setTextColor(model.getLevel());
            holder.txtSide.setTextColor(model.getLevel());
            holder.txtTime.setTextColor(model.getLevel());
            holder.txtStatus.setTextColor(model.getLevel());

            // The side text comes from isActive and not from the record's strings: true shows BUY
            // and false shows SELL.
            if(model.isActive()){
                holder.txtSide.setText("BUY");
            }else{
                holder.txtSide.setText("SELL");
            }
        }
    }

    @Override
    public CodeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_order_list_code, parent, false);
        return new CodeRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


}
