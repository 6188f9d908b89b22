/*
 * Lists watchlists in an AdapterView and highlights those that already hold the current stock or
 * that the user has picked. addObjects replaces the rows and sets each watchlist's used flag by
 * matching its contacts against currentStock. setObject changes the selected flags. getView
 * colours a row azure when either flag is set. Both flags live on the Watchlist objects
 * themselves, and getObjects hands out the live list.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

public class StockViewItemListAdapter extends BaseAdapter {
    private List<Watchlist>objects = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Matched by first name, ignoring case, against each watchlist's contacts, so it must not be
     * null.
     */
    private ContactProfile currentStock;

    public StockViewItemListAdapter(Context context, ContactProfile currentStock) {
        this.context = context;
        this.currentStock = currentStock;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list with a fresh copy of data, then marks as used each watchlist whose
     * contacts match currentStock by first name, and only those: a flag saved with the list for
     * another stock is cleared. The Watchlist objects are shared with the caller.
     */
    public void addObjects(List<Watchlist>data) {
        // data must not be null, since addAll throws NullPointerException on a null list.
        if(objects!=null){
            objects = new ArrayList<>();
            objects.addAll(data);
        }

        for(Watchlist watchlist: objects){
            watchlist.setUsed(false);
            for(ContactProfile contact:watchlist.getContacts()){
                // Every contact needs a non-null first name or this call throws; a null first name
                // on currentStock only makes equalsIgnoreCase return false. Example: contacts
                // "abc" and "XYZ" with currentStock "ABC" mark the watchlist used.
                if(contact.getFirstName().equalsIgnoreCase(currentStock.getFirstName())){
                    Log.d("test",currentStock.getFirstName() +" used");
                    watchlist.setUsed(true);
                }
            }
        }

        this.notifyDataSetChanged();
    }
    public void clearObjects() {
        objects.clear();
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return objects.size();
    }
    @Override
    public Watchlist getItem(int position) {
        return objects.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }
    /**
     * Returns the live list, so callers see, and can alter, the same Watchlist objects the rows
     * draw from.
     */
    public List<Watchlist> getObjects() {
        return objects;
    }
    static class ViewHolder {
        TextView txtName;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null ) {
            convertView = mInflater.inflate(R.layout.list_item_watchlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        Watchlist item = getItem(position);

        if(item!=null) {
            if (item.isUsed() || item.isSelected()) {
                holder.txtName.setTextColor(context.getResources().getColor(R.color.azure));
            } else {
                holder.txtName.setTextColor(context.getResources().getColor(R.color.color_text_1));
            }

            holder.txtName.setText(item.getName());
        }
        return convertView;
    }

    /**
     * Net effect: every unused watchlist ends unselected except the one at index, which ends
     * selected if it is unused; a used watchlist at index keeps its flags. Example: with A used, B
     * selected and C neither, setObject(2) leaves B unselected and C selected. An index outside
     * the list throws IndexOutOfBoundsException.
     */
    public void setObject(int index) {

        for(int i=0;i<objects.size();i++){
            if(!objects.get(i).isUsed()){
                objects.get(i).setSelected(false);
            }
        }

        Watchlist result = objects.get(index);
        if(!result.isUsed()) {
            result.setSelected(result.isSelected() ? false : true);
            objects.set(index, result);
        }

        this.notifyDataSetChanged();
    }
}
