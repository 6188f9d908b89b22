/*
 * Feeds a Spinner from a String array, drawing both the closed view and the drop-down rows with
 * one layout that shows a check mark beside the selected position. The selection is kept in this
 * adapter rather than read from the Spinner, and setSelectedPos redraws the rows.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private Context context;
    private LayoutInflater mInflater;

    private String objects[];

    /**
     * Starts at 0, so the first entry is checked until setSelectedPos is called.
     */
    private int selectedPos;

    public CustomSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId);
        this.objects = objects;
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the array given to the constructor, since that array is not passed
        // to the base ArrayAdapter.
        return objects.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View row = mInflater.inflate(R.layout.list_item_custom_spinner, parent, false);
        TextView txtItem = (TextView) row.findViewById(R.id.txt_item);
        ImageView imgCheck = (ImageView) row.findViewById(R.id.img_check);

        txtItem.setText(objects[position]);

        if (getSelectedPos() == position) {
            imgCheck.setImageResource(R.mipmap.ic_centang);
        } else {
            imgCheck.setImageBitmap(null);
        }

        return row;
    }
}
