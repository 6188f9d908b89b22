/*
 * Fragment that lists automatic orders and offers buttons to create a new order, delete all, and
 * switch all on or off. The adapter is built in onCreate with two placeholder ContactProfile
 * entries. It is attached to the list in onCreateView, after the views are bound. The four buttons
 * share one click listener, and only the create button has a branch, which passes a new
 * ActNewOrder to navigateTo.
 */
package com.lorlalor.skytrade.winvest.fragment.order.automaticorder;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActNewOrder;
import com.lorlalor.skytrade.winvest.adapter.AutomaticListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class FragmentAutomatic extends BaseFragment implements View.OnClickListener {
  //CONTENT
  //===========================================================
  private AutomaticListAdapter mAdapter;

  /**
   * View fields filled by ButterKnife.bind; they are null before onCreateView and after
   * onDestroyView.
   */
  Button btnCreateNewOrder;
  Button btnDeleteAll;
  ListView mListView;
  Button btnAllOn;
  Button btnAllOff;

  //EVENTS
  //===========================================================

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAdapter = new AutomaticListAdapter(getContext());
    mAdapter.addObjects(getDummy());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_automatic, container, false);
    // Must run before the listener and adapter calls below, which would otherwise dereference null
    // fields.
    ButterKnife.bind(this, view);

    //button
    btnCreateNewOrder.setOnClickListener(this);
    btnDeleteAll.setOnClickListener(this);
    btnAllOn.setOnClickListener(this);
    btnAllOff.setOnClickListener(this);
    mListView.setAdapter(mAdapter);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields so the destroyed view hierarchy is not kept alive by this
    // fragment.
    ButterKnife.unbind(this);
  }

  @Override
  public void onClick(View view) {
  // Clicks are told apart by view ID, since every button uses this same listener.
  switch (view.getId()) {
  case R.id.btn_create_new_order:
    navigateTo(new ActNewOrder());
    break;
    default:
    break;
  }
  }

  //PUBLIC
  //===========================================================
  public static FragmentAutomatic newInstance() {
    FragmentAutomatic fragment = new FragmentAutomatic();
    return fragment;
  }

  //PRIVATE
  //===========================================================
  private List<ContactProfile> getDummy() {
    // Builds a fixed list of two default-constructed ContactProfile objects.
    List<ContactProfile> data = new ArrayList<>();
    for (int i =0; i < 2; i++) {
      data.add(new ContactProfile());
    }
    return data;
  }
}
