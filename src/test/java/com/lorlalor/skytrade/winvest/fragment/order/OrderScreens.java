package com.lorlalor.skytrade.winvest.fragment.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.RequestThrottle;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the order-screen tests share: the main screen's views, its dialogs, the calculator and the
 * date picker driven the way a user does, and the stand-in server's own account of its state.
 */
final class OrderScreens {
    private static final int[] DIGITS = {R.id.txt_btn0, R.id.txt_btn1, R.id.txt_btn2, R.id.txt_btn3, R.id.txt_btn4,
            R.id.txt_btn5, R.id.txt_btn6, R.id.txt_btn7, R.id.txt_btn8, R.id.txt_btn9};

    private OrderScreens() {
    }

    /**
     * Empties what the app keeps beyond a test (its trading login, account, repeat-order times and
     * stored settings), as a new install's process starts.
     */
    static void fresh() throws Exception {
        MarketData.instance = null;
        MarketData.getInstance().setLoggedIn(false);
        MarketData.getInstance().setToken(null);
        Field sent = RequestThrottle.class.getDeclaredField("lastRequestTimes");
        sent.setAccessible(true);
        ((Map<?, ?>) sent.get(null)).clear();
        Hawk.deleteAll();
    }

    /**
     * Logs in as demo after a fresh start and opens a screen from the bottom bar, or (negative) the left
     * menu's row, going through the tutorials that open.
     */
    static ActMain open(int button) throws Exception {
        fresh();
        ActMain main = AppSession.logIn("demo", "demo123");
        settle();
        if (button > 0) {
            main.findViewById(button).performClick();
        } else {
            JobScreens.openMenu(main);
            settle();
            ((ListView) main.findViewById(R.id.lv_menu)).performItemClick(null, -button, -button);
        }
        settle();
        JobScreens.throughTutorial(main);
        return main;
    }

    /** Runs the main thread's work a little while (replies come in on the client's thread). */
    static void settle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main thread's clock run on, for delayed work. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(ActMain main, int id) {
        return (T) main.findViewById(R.id.frame_content).findViewById(id);
    }

    static String text(ActMain main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    static void click(ActMain main, int id) {
        view(main, id).performClick();
        settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String error(Dialog d, int id) {
        CharSequence e = ((TextView) d.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Types the PIN into the dialog that asks for it and confirms. */
    static void pin(String pin) {
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.field_pin)).setText(pin);
        d.findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    static void confirm() {
        dialog().findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    static void tab(ActMain main, int position) {
        ((TabLayout) view(main, R.id.tab_order)).getTabAt(position).select();
        settle();
    }

    /** Taps a price or volume field and keys the figures into the calculator it opens. */
    static void calculator(ActMain main, int field, String price, String volume) {
        view(main, field).performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        ActCalculator calc = Robolectric.buildActivity(ActCalculator.class, asked).setup().get();
        JobScreens.throughTutorial(calc);
        key(calc, R.id.btn_enter_price, price);
        key(calc, R.id.btn_enter_volume, volume);
        calc.findViewById(R.id.btn_confirm).performClick();
        shadowOf(main).receiveResult(asked, shadowOf(calc).getResultCode(), shadowOf(calc).getResultIntent());
        settle();
    }

    private static void key(ActCalculator calc, int mode, String digits) {
        if (digits == null) return;
        calc.findViewById(mode).performClick();
        calc.findViewById(R.id.img_close).performClick();
        for (char c : digits.toCharArray()) calc.findViewById(DIGITS[c - '0']).performClick();
    }

    /** Opens the good-till date picker and picks a day counted from today. */
    static void pickDate(ActMain main, int daysAhead) {
        click(main, R.id.txt_calendar);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        LocalDate day = LocalDate.now().plusDays(daysAhead);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The row view of a list position, scrolled into place. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Asks the stand-in server directly (a connection of its own) and returns the reply's data. */
    static String ask(String type, String data) {
        String[] host = System.getProperty("trade.server").split(":");
        try (Socket s = new Socket(host[0], Integer.parseInt(host[1]))) {
            s.getOutputStream().write(("<req _type='" + type + "' _data='" + data + "' />\n").getBytes(StandardCharsets.UTF_8));
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("<" + type + " ")) return PayloadDecoder.extractValue(line, " _data=");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    /** The account's orders as the server keeps them: side price left/done/ordered status, one a line. */
    static String orders(String account) {
        StringBuilder sb = new StringBuilder();
        for (String r : ask("orderlist", account + "||X|A|0|").split("\\|")) {
            if (r.length() < 3) continue;
            String[] f = r.split("#");
            sb.append(f[4]).append(' ').append(f[6]).append(' ').append(f[7]).append('/').append(f[8]).append('/').append(f[16])
                    .append(' ').append(f[9]).append('\n');
        }
        return sb.toString();
    }

    /** One field of the account's portfolio record (1 NAV, 2 buying power, 3 cash). */
    static long portfolio(String account, int field) {
        return (long) Double.parseDouble(ask("portfolio", account).split("\\|")[0].split(":")[field]);
    }

    /** Shares of a stock the account holds, 0 when none. */
    static long shares(String account, String stock) {
        for (String p : ask("portfolio", account).split("\\|")) {
            String[] f = p.split(":");
            if (f.length > 6 && f[1].equals(stock)) return (long) Double.parseDouble(f[3]);
        }
        return 0;
    }
}
