/*
 * Checks the KTP expiry date picker on the personal-data step. It opens the picker from
 * et_ktp_expired, sets the dialog's number wheels, and confirms. It then checks both the text
 * shown and the month kept on ActOpeningAccount. The wheels are found by walking the dialog's view
 * tree.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentOpeningDataPribadiKtpNpwpTest {

    @Test
    public void pickedExpiryDateIsShownAndKept() {
        ActOpeningAccount activity = Robolectric.buildActivity(ActOpeningAccount.class).setup().get();
        FragmentOpeningDataPribadiKtpNpwp fragment = new FragmentOpeningDataPribadiKtpNpwp();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();

        fragment.getView().findViewById(R.id.et_ktp_expired).performClick();
        // The picker dialog is shown through the main looper, so the looper is idled before the
        // latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The wheels are day, month (zero-based) and year.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Year is set first, then month, then day; value 2 on the zero-based month wheel is March.
        wheels.get(2).setValue(2030);
        wheels.get(1).setValue(2);
        wheels.get(0).setValue(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The text is day-month-year with a one-based month, so wheel values 5, 2 and 2030 read
        // 5-3-2030.
        assertEquals("5-3-2030", ((TextView) fragment.getView().findViewById(R.id.et_ktp_expired)).getText().toString());
        // The activity keeps the zero-based month, 2, unlike the text.
        assertEquals(2, activity.ktpExpiredMonth);
    }

    /**
     * Depth-first walk that adds pickers in layout order, which is why indexes 0, 1 and 2 are the
     * day, month and year wheels. It does not look inside a picker it has added.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
