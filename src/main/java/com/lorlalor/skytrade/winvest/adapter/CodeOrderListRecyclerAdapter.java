/*
 * Shows ContactProfile records as order rows, each with code, side, time and status text. The
 * status text is resolved through the shared MarketData instance rather than copied from the
 * record. Callers fill the list through the add methods; only addObjects notifies the view.
 * RecyclerView then inflates rows in onCreateViewHolder and fills them by position in
 * onBindViewHolder.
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

import app.trading.MarketData;

public class CodeOrderListRecyclerAdapter extends RecyclerView.Adapter<CodeOrderListRecyclerAdapter.CodeRecyclerViewHolder>{
    private List<ContactProfile> objects = new ArrayList<>();

    class CodeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCode;
        TextView txtSide;
        TextView txtTime;
        TextView txtStatus;


        public CodeRecyclerViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewBinder, which sets the four TextView fields.
            ButterKnife.bind(this,itemView);
        }
    }

    public void clearObjects(){
        objects.clear();
    }

    /**
     * No notify is sent, so a later notify call, such as the one in addObjects, is needed before
     * the row shows.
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

        ContactProfile model = objects.get(position);
        if (model != null) {

            // The email goes into the time field and the first name into the code field.
            holder.txtCode.setText(model.getFirstName());
            holder.txtTime.setText(model.getEmail());
            // An empty or null address throws here. The catch clears the holder's status
            // text, and colours and side are still set below.
            try{
                // Only the first character of the address is used as the status code. For an
                // address "ABC", only 'A' is passed to the lookup.
                char statusCode = model.getAddress().charAt(0);
                holder.txtStatus.setText(MarketData.getInstance().getOrderStatusName(statusCode));
            }catch(Exception e){
                // Setting an empty string matters because holders are recycled; without it, the
                // previous row's status text would remain.
                holder.txtStatus.setText("");
                e.printStackTrace();
            }

            // The level value is passed directly as the text colour of all four fields.
            holder.txtCode.setTextColor(model.getLevel());
            holder.txtSide.setTextColor(model.getLevel());
            holder.txtTime.setTextColor(model.getLevel());
            holder.txtStatus.setTextColor(model.getLevel());

            // isActive true shows BUY and false shows SELL; the side text never comes from the
            // record's strings.
            if(model.isActive()){
                holder.txtSide.setText("BUY");
            }else{
                holder.txtSide.setText("SELL");
            }
        }
    }

    @Override
    public CodeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the same row layout as the advanced order list. The row is inflated with
        // attachToRoot false.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_order_list_code, parent, false);
        return new CodeRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


}
