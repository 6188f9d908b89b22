/*
 * Holds forum posts in an append-only list and shows each one as a row of title, date, time,
 * message, like count and comment count. addObjects appends and triggers notifyDataSetChanged. The
 * list view then calls getCount and getView, which reuses recycled rows through the ViewHolder
 * kept in each row's tag.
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

import model.ForumPost;

/**
 * Forum posts on the home screen, the list twin of ForumRecyclerAdapter.
 */
public class ForumListAdapter extends BaseAdapter {

    private List<ForumPost> objects = new ArrayList<>();
    private LayoutInflater mInflater;

    public ForumListAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The class has no clear method, so items only accumulate, and loading the same posts twice
     * shows them twice. A null argument makes addAll throw.
     */
    public void addObjects(List<ForumPost> objects) {
        this.objects.addAll(objects);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ForumPost getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when the list has no view to recycle; otherwise the holder in the
        // tag is reused and every field is overwritten below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_forum, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ForumPost item = getItem(position);
        // A null item leaves the reused row's earlier text in place.
        if (item != null) {
            holder.txtTitle.setText(item.getTitle());
            holder.txtDate.setText(item.getDate());
            holder.txtTime.setText(item.getTime());
            holder.txtMessage.setText(item.getMessage());
            // String.valueOf keeps setText from reading a count as a resource id.
            holder.txtLikeCount.setText(String.valueOf(item.getLikeCount()));
            holder.txtCommentCount.setText(String.valueOf(item.getCommentCount()));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtTitle;
        TextView txtDate;
        TextView txtTime;
        TextView txtMessage;
        TextView txtLikeCount;
        TextView txtCommentCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
