/*
 * Drives the cash withdrawal screen through its real views against the local server started for
 * each test. openCashWithdrawal must run first, because it logs in, opens the screen from the left
 * menu and stores the content frame that withdraw and the assertions read. Each test follows the
 * same path: type an amount, tap send, idle the main looper, then read toasts and views. The first
 * test also checks the refreshed balance and the list of requests on the second tab.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cash withdrawal (left menu, Portfolio section) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Set only by openCashWithdrawal, so withdraw and every text lookup depend on that call having
     * run in the same test.
     */
    private View content;

    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    private void openCashWithdrawal(String user, String password) throws Exception {
        ActMain main = AppSession.logIn(user, password);
        JobScreens.openMenu(main);
        ((ListView) main.findViewById(R.id.frame_left).findViewById(R.id.lv_menu)).performItemClick(null, 26, 0);
        // Runs the fragment transaction posted by the menu click, so frame_content already holds
        // the withdrawal screen when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        content = main.findViewById(R.id.frame_content);
    }

    private static String text(View parent, int id) {
        // The cast also covers the amount EditText, since EditText extends TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void withdraw(String amount) {
        ((EditText) content.findViewById(R.id.field_amount)).setText(amount);
        content.findViewById(R.id.btn_send).performClick();
        // Idling the main looper lets work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void amountBelowTheMinimumIsRefusedAndTheRequestsSentAreListed() throws Exception {
        openCashWithdrawal("demo", "demo123");
        // The balance is the condition given to AppSession.until, so no withdrawal is sent before
        // the screen has loaded it.
        AppSession.until(() -> text(content, R.id.txt_cash).equals("CASH BALANCE : 50,000,000"));

        withdraw("10000");
        // This is asserted without AppSession.until, so the refusal of 10,000 is already shown
        // once the click and the looper idle are done.
        assertEquals("Invalid Amount for Process. Min Amount is IDR 50.000", ShadowToast.getTextOfLatestToast());
        withdraw("100000");
        AppSession.until(() -> "Fund Withdrawal Received Successful. ".equals(ShadowToast.getTextOfLatestToast()));
        // A successful request leaves the amount field empty.
        assertEquals("", text(content, R.id.field_amount));
        withdraw("250000");
        // The latest toast already carries the success text from the previous request, so the wait
        // counts toasts instead: the refusal, the first success and this one make 3.
        AppSession.until(() -> ShadowToast.shownToastCount() == 3);

        content.findViewById(R.id.btn_refresh).performClick();
        // 50,000,000 less the two accepted requests of 100,000 and 250,000 gives 49,650,000; the
        // refused 10,000 is not deducted.
        AppSession.until(() -> text(content, R.id.txt_cash).equals("CASH BALANCE : 49,650,000"));
        // withdrawable: the free cash less the requests pending and the screen's own 100,000
        assertEquals("49,550,000", text(content, R.id.txt_nob));

        ((TabLayout) content.findViewById(R.id.tab_transfer)).getTabAt(1).select();
        // Idling builds the second tab's list before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView requests = content.findViewById(R.id.lv_transfer);
        // Only the two accepted requests are listed, not the refused one.
        AppSession.until(() -> requests.getAdapter().getCount() == 2);
        // The row is built straight from the adapter, so it does not depend on the ListView having
        // laid out its children.
        View first = requests.getAdapter().getView(0, null, requests);
        // In these rows the view with id txt_req_date holds the amount, txt_t_date the status and
        // txt_amount_fee the bank and account.
        assertEquals("100000", text(first, R.id.txt_req_date));
        assertEquals("Processing", text(first, R.id.txt_t_date));
        assertEquals("BCA 1234567890", text(first, R.id.txt_amount_fee));
        assertEquals("250000", text(requests.getAdapter().getView(1, null, requests), R.id.txt_req_date));
    }

    @Test
    public void regularAccountIsSentToCustomerService() throws Exception {
        openCashWithdrawal("budi", "budi123");
        withdraw("100000");
        // Asserted right after the click, with no wait on the server.
        assertEquals("You have Regular Account, Please Contact our Customer Services or Sales to perform Fund Withdrawal",
                ShadowToast.getTextOfLatestToast());
    }
}
