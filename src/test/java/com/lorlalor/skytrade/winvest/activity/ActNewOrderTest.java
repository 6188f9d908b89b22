/*
 * Walks the automatic-order screen through its inputs in the order a user would meet them. It
 * picks the stock through ActSearchStock for a result, switches between sell and buy, and checks
 * radio options that toggle which fields are enabled. It then sets the date through a date dialog.
 * After each input it reads back the view state the screen derived from it, so the screen's
 * handlers are checked without any server.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import model.ContactProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The automatic-order setup screen, started by intent as FragmentAutomatic starts it. */
@RunWith(RobolectricTestRunner.class)
public class ActNewOrderTest {

    @Test
    public void takesTheSearchedStockTheSideItsConditionAndOrderInputsAndTheDate() {
        ActNewOrder order = Robolectric.buildActivity(ActNewOrder.class).setup().get();

        order.findViewById(R.id.txt_code).performClick();
        // Tapping the code field starts the search screen for a result. receiveResult then feeds a
        // ContactProfile back under the "stock" extra, as a picked search row would, and the field
        // shows its code.
        ShadowActivity.IntentForResult toSearch = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(ActSearchStock.class.getName(), toSearch.intent.getComponent().getClassName());
        shadowOf(order).receiveResult(toSearch.intent, Activity.RESULT_OK,
                new Intent().putExtra("stock", new ContactProfile("BBCA", "Bank Central Asia Tbk")));
        assertEquals("BBCA", ((TextView) order.findViewById(R.id.txt_code)).getText().toString());

        // Choosing sell shows the extra sell-type field and pushes the order step's number from 3
        // to 4; choosing buy hides the field and the number goes back to 3.
        order.findViewById(R.id.tab_sell).performClick();
        assertEquals(View.VISIBLE, order.findViewById(R.id.field_sell_type).getVisibility());
        assertEquals("4. Set Order", ((TextView) order.findViewById(R.id.txt_set_order)).getText().toString());
        order.findViewById(R.id.tab_buy).performClick();
        assertEquals(View.GONE, order.findViewById(R.id.field_sell_type).getVisibility());
        assertEquals("3. Set Order", ((TextView) order.findViewById(R.id.txt_set_order)).getText().toString());

        ((RadioButton) order.findViewById(R.id.radio_order_qty_2)).setChecked(true);
        // Checking the second order-quantity option enables calculator field 4 and disables field
        // 3.
        assertTrue(order.findViewById(R.id.field_calculator_4).isEnabled());
        assertFalse(order.findViewById(R.id.field_calculator_3).isEnabled());
        ((RadioButton) order.findViewById(R.id.radio_condition_bottom)).setChecked(true);
        // Likewise, the bottom condition option enables calculator field 2 and turns off the
        // condition-type field.
        assertTrue(order.findViewById(R.id.field_calculator_2).isEnabled());
        assertFalse(order.findViewById(R.id.field_condition_type).isEnabled());

        order.findViewById(R.id.txt_calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the field should read "05 Mar
        // 2024".
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is drained before the text is read, so any work queued by the positive
        // button's handler has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05 Mar 2024", ((TextView) order.findViewById(R.id.txt_calendar)).getText().toString());
    }
}
