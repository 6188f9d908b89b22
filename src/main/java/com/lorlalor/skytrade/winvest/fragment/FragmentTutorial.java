/*
 * Shows one tutorial screen chosen by an int type, with a close button and a do-not-show-again
 * checkbox. newInstance stores the type in the arguments, onCreate reads it back, and onCreateView
 * binds the views, sets the image and attaches the click handler. Closing with the box checked
 * stores TRUE under that type's preference key before the activity closes.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import storage.PrefStore;

public class FragmentTutorial extends BaseFragment implements View.OnClickListener {
    ImageView imgTutorial;
    CheckBox cbDoNotShowAgain;
    Button btnClose;

    /**
     * Keeping the type in the arguments lets it survive the fragment being recreated.
     */
    private static final String ARG_TYPE = "arg_type";
    /**
     * Selects both the image and the preference key; stays 0 when no arguments are set.
     */
    private int type;

    public static FragmentTutorial newInstance(int type) {
        FragmentTutorial fragment = new FragmentTutorial();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentTutorial() {
        // Required empty public constructor
    }

    /**
     * Types 0 to 7 map to preference keys in the same order as the images in initImage; other
     * values keep the initial value.
     */
    private String getKey() {
        String key = "";
        if (type == 0) {
            key = "hide_tutorial_menu";
        } else if (type == 1) {
            key = "hide_tutorial_home";
        } else if (type == 2) {
            key = "hide_tutorial_stock_price";
        } else if (type == 3) {
            key = "hide_tutorial_watchlist";
        } else if (type == 4) {
            key = "hide_tutorial_calculator";
        } else if (type == 5) {
            key = "hide_tutorial_stock_order";
        } else if (type == 6) {
            key = "hide_tutorial_fast_order";
        } else if (type == 7) {
            key = "hide_tutorial_quick_menu";
        }
        return key;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            // The preference is written only when the box is checked; closeActivity runs either
            // way.
            if (cbDoNotShowAgain.isChecked()) {
                PrefStore.put(getKey(), Boolean.TRUE);
            }
            closeActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.bind(this, view);

        initImage();

        btnClose.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views after its view is destroyed.
        ButterKnife.unbind(this);
    }

    private void initImage() {
        int[] images = {R.drawable.tutorial_menu, R.drawable.tutorial_home, R.drawable.tutorial_stock_price,
                R.drawable.tutorial_watchlist, R.drawable.tutorial_calculator, R.drawable.tutorial_stock_order,
                R.drawable.tutorial_fast_order, R.drawable.tutorial_quick_menu};
        // Like getKey, a type outside 0 to 7 has none of its own and keeps the layout's image.
        if (type >= 0 && type < images.length) {
            imgTutorial.setImageResource(images[type]);
        }
    }
}
