/*
 * Shows a list of forum posts and opens a dialog for writing a post when the input field is
 * tapped. onCreate fills the adapter, and onCreateView binds the views and routes the field's
 * click to showPostDialog. onDestroyView closes any open dialog before releasing the views.
 * mDialog holds the latest dialog so that teardown can reach it.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.ForumRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.ForumPost;

public class FragmentForum extends BaseFragment implements View.OnClickListener {
    EditText fieldType;
    RecyclerView rvForum;

    private ForumRecyclerAdapter mAdapter;

    private MaterialDialog mDialog;

    public static FragmentForum newInstance() {
        return new FragmentForum();
    }

    /**
     * Supplies ten identical posts, which onCreate loads so the list has rows on first display.
     */
    private List<ForumPost> getDummy() {
        List<ForumPost> posts = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            posts.add(new ForumPost("King Baldwin IV", "2016/12/20", "14:23", "wtf.", 1, 5));
        }
        return posts;
    }

    /**
     * Builds a new dialog from dialog_post_message on each call and replaces mDialog with it. The
     * buttons are looked up in that dialog, so its layout must contain btn_cancel and btn_post, or
     * setting their listeners throws a NullPointerException.
     */
    private void showPostDialog() {
        mDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_post_message, true)
                .build();

        Button btnCancel = (Button) mDialog.findViewById(R.id.btn_cancel);
        Button btnPost = (Button) mDialog.findViewById(R.id.btn_post);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the next tap builds a fresh dialog.
                mDialog.dismiss();
            }
        });

        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ForumRecyclerAdapter();
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forum, container, false);
        ButterKnife.bind(this, rootView);
        fieldType.setOnClickListener(this);
        rvForum.setHasFixedSize(true);
        rvForum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvForum.setAdapter(mAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(rvForum.getContext(), LinearLayoutManager.VERTICAL);
        rvForum.addItemDecoration(decoration);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so an open dialog is not left showing over a
        // screen that is gone. mDialog stays null until the first dialog is built.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // Only the input field opens the dialog; other ids are ignored.
        int id = v.getId();
        switch (id) {
            case R.id.field_type:
                showPostDialog();
                break;
            default:
                break;
        }
    }
}
