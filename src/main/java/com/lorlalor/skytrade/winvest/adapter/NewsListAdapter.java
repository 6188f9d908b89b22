/*
 * Feeds a ListView with StockInfo rows whose only text is the item's symbol. Items go into one
 * list through addObject or addObjects. getView inflates list_item_news when no view is offered
 * for reuse, keeps the bound ViewHolder in the view tag and reads it back for recycled views. Only
 * addObjects refreshes the list, so addObject and clearObjects need a later notifyDataSetChanged.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.StockInfo;

public class NewsListAdapter extends BaseAdapter {
    private List<StockInfo> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Being static, the holder keeps no reference to the adapter instance.
     */
    static class ViewHolder {
        TextView txtTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public NewsListAdapter(Context context) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public StockInfo getItem(int position) {
        return objects.get(position);
    }

    public void addObject(StockInfo object){
        objects.add(object);
    }

    public void addObjects(List<StockInfo> objects){
        if(this.objects != null){
            this.objects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    public void clearObjects(){
        objects.clear();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // When the ListView hands back a row scrolled off screen, its tag already holds the
        // holder, so neither inflation nor binding is repeated.
        if(null == view){
            view = mInflater.inflate(R.layout.list_item_news, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
            holder = (ViewHolder) view.getTag();

        StockInfo item = getItem(position);
        // A null item leaves the recycled row showing its previous title.
        if(item != null){
            holder.txtTitle.setText(item.getSymbol());
        }
        return view;
    }
}
