package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.lorlalor.skytrade.winvest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PrefStore;

/** A tutorial of a given type, closed with "do not show again" ticked, stays hidden for that type only. */
@RunWith(RobolectricTestRunner.class)
public class ActTutorialTest {

    @Test
    public void doNotShowAgainHidesTheTutorialOfItsType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActTutorial.class).putExtra("type", 4);
        ActTutorial tutorial = Robolectric.buildActivity(ActTutorial.class, intent).setup().get();
        ((CheckBox) tutorial.findViewById(R.id.cb_do_not_show_again)).setChecked(true);
        tutorial.findViewById(R.id.btn_close).performClick();

        assertTrue(tutorial.isFinishing());
        assertEquals(Boolean.TRUE, PrefStore.getBoolean("hide_tutorial_calculator", false));
        assertEquals(Boolean.FALSE, PrefStore.getBoolean("hide_tutorial_menu", false));
        PrefStore.remove("hide_tutorial_calculator");
    }
}
