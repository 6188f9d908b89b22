/*
 * Displays ForumPost items in a RecyclerView, one recycler_item_forum row per post. The holder
 * fills its eight views through ButterKnife when it is constructed. onBindViewHolder writes the
 * post's title, date, time, message and two counts, and attaches click listeners to the like and
 * comment buttons. Posts are only ever added, through addObjects, which appends and refreshes
 * every row.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import java.util.ArrayList;
import java.util.List;

import model.ForumPost;

public class ForumRecyclerAdapter extends RecyclerView.Adapter<ForumRecyclerAdapter.ForumRecyclerViewHolder> {

    private List<ForumPost> objects = new ArrayList<>();

    @Override
    public ForumRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_forum, parent, false);
        return new ForumRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForumRecyclerViewHolder holder, int position) {
        ForumPost datum = objects.get(position);
        // A null post leaves the recycled row, including its old listeners, exactly as it was last
        // bound.
        if(datum != null) {
            holder.txtTitle.setText(datum.getTitle());
            holder.txtDate.setText(datum.getDate());
            holder.txtTime.setText(datum.getTime());
            holder.txtMessage.setText(datum.getMessage());
            // A fresh listener is set on every bind and replaces the previous one, so a recycled
            // row never keeps a handler tied to another post.
            holder.btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            holder.btnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // String.valueOf turns each count into text, so a like count of 12 shows as "12".
            // Passing a bare int to setText would instead be read as a string resource id.
            holder.txtLikeCount.setText(String.valueOf(datum.getLikeCount()));
            holder.txtCommentCount.setText(String.valueOf(datum.getCommentCount()));
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * The parameter shadows the field, so this.objects is needed to append into the adapter's list
     * rather than into the argument.
     */
    public void addObjects(List<ForumPost> objects) {
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }

    class ForumRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        TextView txtDate;
        TextView txtTime;
        TextView txtMessage;
        ImageView btnLike;
        ImageView btnComment;
        TextView txtLikeCount;
        TextView txtCommentCount;

        public ForumRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
