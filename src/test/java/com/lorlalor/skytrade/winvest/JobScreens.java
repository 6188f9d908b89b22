package com.lorlalor.skytrade.winvest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActTutorial;

import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.ListEntry;
import model.Watchlist;
import storage.PrefStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the watchlist and menu job tests share: the screen another screen started, its result handed
 * back, rows and dialogs tapped the way a user does, and the lists those jobs keep in PrefStore.
 */
public final class JobScreens {
    private static final String[] KEYS = {"watchlist", "recent_stock_view", "quick_menu", "all_quick_menu",
            "stock_price_menu", "my_portfolio_menu", "default_stock_code", "recent_menu", "hide_tutorial_menu",
            "hide_tutorial_stock_price"};

    private JobScreens() {
    }

    /**
     * Removes the lists, the current stock and the tutorials' flags these jobs store (the store
     * outlives a test in the same process).
     */
    public static void clearStore() {
        for (String key : KEYS) PrefStore.remove(key);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The child screen has closed: its result goes back to the screen that started it. */
    public static void back(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Opens the main screen's left menu, going through the menu's tutorial if it opens. */
    public static void openMenu(ActMain main) {
        main.findViewById(R.id.btn_menu).performClick();
        throughTutorial(main);
    }

    /**
     * Goes through the tutorial the screen has just opened as a user does: ticks "Do not show
     * again" and closes it. Returns the image it showed, or 0 when the screen opened none.
     */
    public static int throughTutorial(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(ActTutorial.class.getName())) return 0;
        shadowOf(from).getNextStartedActivity();
        ActTutorial tutorial = Robolectric.buildActivity(ActTutorial.class, intent).setup().get();
        int image = shadowOf(((ImageView) tutorial.findViewById(R.id.img_tutorial)).getDrawable()).getCreatedFromResId();
        ((CheckBox) tutorial.findViewById(R.id.cb_do_not_show_again)).setChecked(true);
        tutorial.findViewById(R.id.btn_close).performClick();
        assertTrue(tutorial.isFinishing());
        return image;
    }

    public static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps the row whose stock code is the given one. */
    public static void tap(ListView list, String code) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (code.equals(((ContactProfile) list.getAdapter().getItem(i)).getFirstName())) {
                tap(list, i);
                return;
            }
        }
        throw new AssertionError(code + " not listed");
    }

    /** The stock codes a list holds, in its order. */
    public static List<String> listed(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((ContactProfile) list.getAdapter().getItem(i)).getFirstName());
        }
        return out;
    }

    public static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The entries of a spinner as its rows show them. */
    public static List<String> spinnerItems(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View row = spinner.getAdapter().getView(i, null, spinner);
            items.add(((TextView) row.findViewById(R.id.txt_item)).getText().toString());
        }
        return items;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the dialog's name field and confirms. */
    public static void name(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.field_new_watchlist)).setText(name);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    public static ArrayList<ContactProfile> stocks(String... codes) {
        ArrayList<ContactProfile> list = new ArrayList<>();
        for (String code : codes) list.add(new ContactProfile(code, code));
        return list;
    }

    /** The stored watchlists as "name:CODE,CODE" lines. */
    public static List<String> storedWatchlists() {
        List<String> out = new ArrayList<>();
        List<Watchlist> lists = PrefStore.get("watchlist");
        for (Watchlist w : lists) out.add(w.getName() + ":" + codes(w.getStocks()));
        return out;
    }

    public static String codes(List<ContactProfile> stocks) {
        StringBuilder b = new StringBuilder();
        for (ContactProfile cp : stocks) b.append(b.length() > 0 ? "," : "").append(cp.getFirstName());
        return b.toString();
    }

    /**
     * From the open left menu: picks the titles in one tab of the quick-menu editor as a user does,
     * saves, and shows the menu again as the main screen resumes.
     */
    public static void addToQuickMenu(ActMain main, int tab, String... titles) throws Exception {
        main.findViewById(R.id.btn_edit_quick_menu).performClick();
        Activity edit = next(main);
        throughTutorial(edit);
        edit.findViewById(tab).performClick();
        ListView items = edit.findViewById(R.id.lv_item);
        for (String title : titles) {
            int[] row = {-1};
            AppSession.until(() -> (row[0] = position(items, title)) >= 0);
            items.performItemClick(null, row[0], 0);
        }
        edit.findViewById(R.id.btn_done).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        idle();
    }

    private static int position(ListView items, String title) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(((ListEntry) items.getAdapter().getItem(i)).getTitle())) return i;
        }
        return -1;
    }

    /** Logs in as demo and opens the screen of the title through the quick-menu editor's tab and the left menu's grid. */
    public static ActMain openFromQuickMenu(int tab, String title) throws Exception {
        ActMain main = AppSession.logIn("demo", "demo123");
        openMenu(main);
        addToQuickMenu(main, tab, title);
        tapQuickMenu(main, 0);
        return main;
    }

    /** Taps the quick-menu grid's cell at the position, going through the tutorial of the screen it opens. */
    public static void tapQuickMenu(ActMain main, int position) throws InterruptedException {
        RecyclerView grid = main.findViewById(R.id.rv_quick_menu);
        AppSession.until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        throughTutorial(main);
    }
}
