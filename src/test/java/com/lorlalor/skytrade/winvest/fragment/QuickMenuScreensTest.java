package com.lorlalor.skytrade.winvest.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentEventEducation;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentMessageBox;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentOrderBooking;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentApplicationOfRight;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentFinancialHistory;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockSearch;

import java.util.ArrayList;
import java.util.List;

import model.ListEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.PrefStore;

/** Favourites picked in the quick-menu editor open their screens from the left menu's grid. */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuScreensTest {

    /** The store outlives the test under Robolectric: later tests start with no favourites. */
    @After
    public void forgetTheFavourites() {
        PrefStore.remove("quick_menu");
    }

    @Test
    public void theEditorsTitlesOpenTheirScreens() {
        String[] titles = {"Stock Search", "Order Booking", "Financial History", "Application Of Right",
                "Event/Education", "Message Box"};
        Class<?>[] screens = {FragmentStockSearch.class, FragmentOrderBooking.class, FragmentFinancialHistory.class,
                FragmentApplicationOfRight.class, FragmentEventEducation.class, FragmentMessageBox.class};
        List<ListEntry> favourites = new ArrayList<>();
        for (String title : titles) {
            favourites.add(new ListEntry(title, 1, 1, false));
        }
        PrefStore.put("quick_menu", favourites);

        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_quick_menu);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        for (int i = 0; i < titles.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], screens[i],
                    main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass());
        }
    }
}
