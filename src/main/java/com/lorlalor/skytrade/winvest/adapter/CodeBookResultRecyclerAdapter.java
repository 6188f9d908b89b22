/*
 * Backs a book-result list with ContactProfile records and inflates one code row for each record.
 * addObjects appends records and refreshes the whole view. getItemCount reports the list size, so
 * the row count grows with every addObjects call. The generated ViewBinder fills each holder's
 * txtCode when the holder is constructed.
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

public class CodeBookResultRecyclerAdapter extends RecyclerView.Adapter<CodeBookResultRecyclerAdapter.HomeRecyclerViewHolder>{
    private List<ContactProfile> objects = new ArrayList<>();

    class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCode;

        public HomeRecyclerViewHolder(View itemView) {
            super(itemView);
            // Triggers the generated binder that assigns txtCode from the inflated row.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Appends rather than replaces. Calling this twice with the same two-element list gives four
     * rows.
     */
    public void addObjects(List<ContactProfile> obj){
        objects.addAll(obj);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeRecyclerViewHolder holder, int position) {

        ContactProfile model = objects.get(position);
    }

    @Override
    public HomeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but leaves attaching the row to
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_code_book_result, parent, false);
        return new HomeRecyclerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

}
