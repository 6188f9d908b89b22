/*
 * Shows ContactProfile records as a single-selection list of codes, each with a coloured marker.
 * Each record's expanded flag serves as its selection state. addObbject clears the flag, setItem
 * sets it on one row after clearing all rows, and resetAll clears every row. onBindViewHolder
 * paints the marker yellow when the flag is set and green otherwise. Records added through
 * addObjects keep whatever flag they already carry. The constructor's Context is used only to
 * resolve the two colours.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class CodeAmendRecyclerAdapter extends RecyclerView.Adapter<CodeAmendRecyclerAdapter.DateRecyclerViewHolder>{
    private List<ContactProfile> objects = new ArrayList<>();
    private Context context;
    class DateRecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imgSelected;
        TextView txtCode;


        public DateRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The context must be non-null before any row is bound, because onBindViewHolder reads colour
     * resources through it.
     */
    public CodeAmendRecyclerAdapter(Context cont){
        context=cont;
    }


    public void clearObjects(){
        objects.clear();
    }

    /**
     * Clearing the flag makes a newly added row start unselected. No notify is sent here.
     */
    public void addObbject(ContactProfile obj){
        obj.setExpanded(false);
        objects.add(obj);
    }

    /**
     * Unlike addObbject, this leaves each record's expanded flag as it is.
     */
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
        if (model != null) {
            holder.txtCode.setText(model.getFirstName());
            // A flag set by setItem selects the yellow marker; every other row gets green.
            if(model.isExpanded()){
                holder.imgSelected.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            }else{
                holder.imgSelected.setBackgroundColor(context.getResources().getColor(R.color.green));
            }
            holder.txtCode.setTextColor(model.getLevel());
        }
    }

    @Override
    public DateRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_code_amend, parent, false);
        return new DateRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


    /**
     * Keeps at most one flagged row. For example, with three rows and index 1, all three flags are
     * cleared and then row 1 is set, so only row 1 is drawn yellow. An index outside 0 to size-1
     * throws after the flags are already cleared, and no notify follows.
     */
    public void setItem(int index){
        for(int i=0;i<objects.size();i++){
            objects.get(i).setExpanded(false);
        }
        objects.get(index).setExpanded(true);
        // A full refresh is used because both the old and the new selected rows must be redrawn.
        this.notifyDataSetChanged();
    }

    /**
     * Clears every selection and redraws; on an empty list it only notifies.
     */
    public void resetAll(){

        for(int i=0;i<objects.size();i++){
            objects.get(i).setExpanded(false);
        }
        this.notifyDataSetChanged();
    }

}
