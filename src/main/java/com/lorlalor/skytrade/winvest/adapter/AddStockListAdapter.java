/*
 * Backs a sticky-header, filterable list of ContactProfile rows in which tapping a row toggles a
 * check mark. Rows are grouped under headers keyed by the first character of the first name, each
 * item shows the first and last name, and each object's expanded flag picks the orange or grey
 * check icon. Filtering copies originalObjects under mLock on the filter's worker thread, keeps
 * names that contain the query case-insensitively and swaps the result into filteredObjects on the
 * UI thread. Selection counts and lists read originalObjects, so they include rows hidden by a
 * filter.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import model.ContactProfile;

public class AddStockListAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    private ItemFilter mFilter;

    /**
     * Guards originalObjects so the filter thread does not copy it while setObjects or
     * clearObjects change it.
     */
    private final Object mLock = new Object();

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Both start as the same list passed in, so until the first filter completes, additions
     * through setObjects show up in getCount and getItem as well. After filtering, filteredObjects
     * is a separate list and later additions appear only on the next filter.
     */
    private List<ContactProfile> originalObjects, filteredObjects;

    public AddStockListAdapter( Context context, List<ContactProfile> objects ) {
        this.context = context;
        this.originalObjects = objects;
        this.filteredObjects = objects;

        this.mFilter = new ItemFilter();

        mInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    public void clearObjects() {
        synchronized ( mLock ) {
            // Clears the shared source list without calling notifyDataSetChanged; before any
            // filter, filteredObjects is the same list object, so the count drops to 0 at once.
            originalObjects.clear();
        }
    }

    @Override
    public int getCount() {
        return filteredObjects.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public long getHeaderId( int position ) {
        // Rows whose first names share a first character get the same id and so fall under one
        // header; for "Bank" and "Bumi" both give the code of 'B'.
        return filteredObjects.get( position ).getFirstName().subSequence( 0, 1 ).charAt( 0 );
    }

    @Override
    public View getHeaderView( int position, View convertView, ViewGroup parent ) {
        HeaderViewHolder holder;

        if ( convertView == null ) {
            convertView = mInflater.inflate( R.layout.list_item_stock_add_header, parent, false );
            holder = new HeaderViewHolder( convertView );

            convertView.setTag( holder );
        }
        else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        ContactProfile object = getItem( position );
        // Shows the same first character that getHeaderId groups on.
        holder.txtAbjad.setText( object.getFirstName().substring( 0, 1 ) );

        return convertView;
    }

    @Override
    public ContactProfile getItem( int position ) {
        return filteredObjects.get( position );
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    /**
     * Counts over all rows rather than only the filtered ones; for example, 3 checked rows with a
     * filter hiding 2 of them still return 3.
     */
    public int getSelectedCount() {
        int count = 0;

        for ( ContactProfile object : originalObjects ) {
            if ( object.isExpanded() ) {
                count++;
            }
        }

        return count;
    }

    public List<ContactProfile> getSelectedStocks() {
        List<ContactProfile> objects = new ArrayList<ContactProfile>();

        for ( ContactProfile object : originalObjects ) {
            if ( object.isExpanded() ) {
                objects.add( object );
            }
        }

        return objects;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        ViewHolder holder;

        if ( convertView == null ) {
            convertView = mInflater.inflate( R.layout.list_item_stock_add, null );
            holder = new ViewHolder( convertView );

            convertView.setTag( holder );
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactProfile object = getItem( position );

        if ( object != null ) {
            if ( object.isExpanded() ) {
                holder.imgSelected.setImageResource( R.mipmap.ic_checked_orange36 );
            }
            else {
                holder.imgSelected.setImageResource( R.mipmap.ic_checked_grey36 );
            }

            holder.txtCode.setText( object.getFirstName() );
            holder.txtName.setText( object.getLastName() );
        }

        return convertView;
    }

    /**
     * The position refers to the filtered list, but the toggled object is shared with
     * originalObjects, so the selection survives later filtering.
     */
    public void setObject( int position ) {
        ContactProfile object = filteredObjects.get( position );

        object.setExpanded( !object.isExpanded() );

        notifyDataSetChanged();
    }

    public void setObjects( List<ContactProfile> objects ) {
        synchronized ( mLock ) {
            this.originalObjects.addAll( objects );
        }

        notifyDataSetChanged();
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering( CharSequence constraint ) {
            // Matching is a lowercase substring test on the first name only: the query "ba" keeps
            // "Bank" and "Saba" but drops a row whose last name alone contains it.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<ContactProfile> list;
            synchronized ( mLock ) {
                list = new ArrayList<ContactProfile>( originalObjects );
            }
            int count = list.size();

            final ArrayList<ContactProfile> nlist = new ArrayList<ContactProfile>( count );

            String filterableString;

            for ( int i = 0; i < count; i++ ) {
                filterableString = list.get( i ).getFirstName();

                if ( filterableString.toLowerCase().contains( filterString ) ) {
                    nlist.add( list.get( i ) );
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings( "unchecked" )
        @Override
        protected void publishResults( CharSequence constraint, FilterResults results ) {
            // From here on the view reads the filtered copy, not the list given to the
            // constructor.
            filteredObjects = (ArrayList<ContactProfile>) results.values;
            notifyDataSetChanged();
        }

    }

    static class HeaderViewHolder {
        TextView txtAbjad;

        HeaderViewHolder( View view ) {
            ButterKnife.bind( this, view );
        }
    }

    static class ViewHolder {
        ImageView imgSelected;
        TextView txtCode;
        TextView txtName;


        ViewHolder( View view ) {
            ButterKnife.bind( this, view );
        }
    }
}
