/*
 * Lists NamedItem entries by name as a single-choice list, with a check view that turns green for
 * the selected entry. setItem clears every entry's selected flag and sets it on one position, so
 * exactly one entry is marked after it returns. getView reads that flag each time a row is drawn,
 * and rows reuse a ViewHolder kept in the row view's tag.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.NamedItem;

public class IndexCodeListAdapter extends BaseAdapter {
    private Context context;
    
    private List<NamedItem> objects;

    private LayoutInflater mInflater;

    public IndexCodeListAdapter(Context context) {
        super();
        
        this.context = context;
        
        this.objects = new ArrayList<NamedItem>();
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addObjects(List<NamedItem> objects) {
        if (this.objects != null) {
            this.objects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, so the view shows no rows.
     */
    public void clearObjects() {
        objects.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public NamedItem getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live backing list, so changes the caller makes show up after the next refresh.
     */
    public List<NamedItem> getObjects() {
        return objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.list_item_index_code, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NamedItem obj = getItem(position);
        if (obj != null) {
        	holder.txtName.setText(obj.getItemName());
        	
        	// Both branches set a colour because the row may be recycled from a selected entry;
        	// transparent hides the check.
        	if(obj.isSelected()) {
        	    holder.imgCheck.setBackgroundColor(context.getResources().getColor(R.color.green));
        	} else {
        	    holder.imgCheck.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        	}
        }

        return convertView;
    }
    
    /**
     * With entries [A,B,C] and position 1, A and C become unselected and B selected. An
     * out-of-range position makes get throw after all flags have already been cleared.
     */
    public void setItem(int position) {
        if (objects != null) {
            for (int i = 0; i < objects.size(); i++) {
                objects.get(i).setSelected(false);
            }
            
            objects.get(position).setSelected(true);
        }
        
        notifyDataSetChanged();
    }

    static class ViewHolder {

        TextView txtName;
        
        ImageView imgCheck;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
