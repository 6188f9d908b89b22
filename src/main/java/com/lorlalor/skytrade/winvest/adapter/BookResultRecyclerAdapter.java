/*
 * Backs a RecyclerView with ContactProfile records laid out with the book-result row. addObjects
 * appends a batch and calls notifyDataSetChanged, so the RecyclerView queries getItemCount again
 * and rebinds. onCreateViewHolder inflates each row, and the holder binds its six TextViews
 * through ButterKnife.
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

public class BookResultRecyclerAdapter extends RecyclerView.Adapter<BookResultRecyclerAdapter.HomeRecyclerViewHolder> {

    @Override
    public HomeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the returned row itself. Passing
        // parent still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_book_result, parent, false);
        return new HomeRecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(HomeRecyclerViewHolder holder, int position) {
        ContactProfile item = objects.get(position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtCmd;

        TextView txtResult;

        TextView txtPrice;

        TextView txtQty;

        TextView txtBookingTime;

        TextView txtWithdraw;

        public HomeRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts empty, so getItemCount returns 0 until addObjects runs. addAll copies the elements,
     * so later edits to the caller's list do not reach this adapter.
     */
    private List<ContactProfile> objects = new ArrayList<>();

    public void addObjects(List<ContactProfile> objects) {
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }
}
