/*
 * Supplies an AdapterView such as a ListView with one item per LabelSet, reusing row views through
 * the view holder pattern. getView inflates list_item_transfer only when no recycled view is
 * given, stores a ButterKnife-bound holder in that view's tag, and reads the holder back from the
 * tag on reuse. Only addObjects calls notifyDataSetChanged; addObject and clearObjects change the
 * list without telling the widget.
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

import model.LabelSet;

public class TransferListAdapter extends BaseAdapter {

    private List<LabelSet> objects;
    private LayoutInflater mInflater;

    public TransferListAdapter(Context context) {

        objects = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObject(LabelSet labelSet) {
        objects.add(labelSet);
    }

    public void addObjects(List<LabelSet> labelSets) {
        if (objects != null) {
            objects.addAll(labelSets);
        }
        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public LabelSet getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id does not follow an entry once the list is cleared
        // and refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // On the first pass convertView is null, so a row is inflated and its holder is stored as
        // the tag. When the widget hands back a recycled row, the tag is cast back to ViewHolder,
        // which works only for rows created here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_transfer, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LabelSet dateItem = getItem(position);
        // The four LabelSet getters map in order onto txtCw, txtReqDate, txtTDate and
        // txtAmountFee; a null entry leaves the row's earlier text in place.
        if(dateItem != null){
            holder.txtCw.setText(dateItem.getPrimary());
            holder.txtReqDate.setText(dateItem.getSecondary());
            holder.txtTDate.setText(dateItem.getTertiary());
            holder.txtAmountFee.setText(dateItem.getQuaternary());
        }

        return convertView;
    }

    class ViewHolder {

        TextView txtCw;
        TextView txtReqDate;
        TextView txtTDate;
        TextView txtAmountFee;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
