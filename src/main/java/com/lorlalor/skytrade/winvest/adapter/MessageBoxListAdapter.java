/*
 * Backs a ListView of FlagItem rows and opens ActMessageBoxDetail for a tapped row. Items arrive
 * through addObjects and live in one list that getCount, getItem and getView read. getView reuses
 * a row's ViewHolder through the view tag, paints the check image from the item's visible flag and
 * installs click listeners. Tapping the check image flips that flag and redraws the list,
 * selectAll sets the flag on every item, and tapping the content area starts the detail screen
 * with the item as an Intent extra.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMessageBoxDetail;

import java.util.ArrayList;
import java.util.List;

import model.FlagItem;

public class MessageBoxListAdapter extends BaseAdapter {
    /**
     * Never reassigned, so it is never null; addObjects appends rather than replaces, and
     * clearObjects is the way to empty it.
     */
    private List<FlagItem> objects = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Kept for starting the detail activity and for resolving the check-image colours in getView.
     */
    private Context context;

    class ViewHolder {
        ImageView imgCheck;
        TextView txtDate;
        TextView txtTime;
        TextView txtStock;
        LinearLayout llContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public MessageBoxListAdapter(Context context) {
        this.context = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public FlagItem getItem(int position) {
        return objects.get(position);
    }

    /**
     * Appends in arrival order, so passing the same list twice shows its items twice.
     */
    public void addObjects(List<FlagItem> objects){
        if(this.objects != null){
            this.objects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    public void clearObjects(){
        objects.clear();
        notifyDataSetChanged();
    }

    public void selectAll(){
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).setVisible(true);
        }
        notifyDataSetChanged();
    }

    private void navigateToDetail(FlagItem message){
        Intent intent = new Intent(context, ActMessageBoxDetail.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are cleared or reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if(null == view){
            view = mInflater.inflate(R.layout.list_item_message_box, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
            holder = (ViewHolder) view.getTag();

        final FlagItem item = getItem(position);
        if(item != null){
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item, so a recycled view acts on the item it now shows.
            holder.imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After the flip, notifyDataSetChanged makes getView repaint the row: true
                    // gives yellow_orange and false gives green.
                    item.setVisible(item.isVisible() ? false : true);
                    notifyDataSetChanged();
                }
            });
            if (item.isVisible()) {
                holder.imgCheck.setBackgroundColor(context.getResources().getColor(R.color.yellow_orange));
            } else {
                holder.imgCheck.setBackgroundColor(context.getResources().getColor(R.color.green));
            }
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToDetail(item);
                }
            });
        }
        return view;
    }
}
