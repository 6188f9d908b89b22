/*
 * Supplies helpers the app's fragments share: closing the page or activity, starting activities,
 * toasts, keyboard control, a progress dialog, a forced-logout alert and a stored recents list.
 * onCreate caches the host activity's support FragmentManager, which closePage reads, so
 * subclasses that override onCreate must call super. Toasts and the logout alert are posted
 * through mHandler, and they check getActivity() again when they run because the fragment may have
 * detached by then. showProgressDialog and closeProgressDialog share the mMaterialDialog field.
 */
package com.lorlalor.skytrade.winvest.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActTutorial;

import com.afollestad.materialdialogs.MaterialDialog;
import model.ListEntry;
import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Null until onCreate runs; closePage reads it without a check.
     */
    protected FragmentManager mFragmentManager;
    protected FragmentTransaction mFragmentTransaction;
    /**
     * Created with no Looper argument, so the Runnables it receives run on the looper of the
     * thread that constructed the fragment.
     */
    protected Handler mHandler = new Handler();
    protected MaterialDialog mMaterialDialog;

    protected void closeActivity() {
        getActivity().finish();
    }

    protected void closeFragment() {
        // Pops the top entry of the host's back stack; the isAdded check skips this when detached,
        // where getActivity() would be null.
        if (isAdded())
            getActivity().getSupportFragmentManager().popBackStack();
    }

    protected void closePage() {
        // With one or more back-stack entries a fragment is popped; with zero the whole activity
        // finishes.
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            closeFragment();
        } else {
            closeActivity();
        }
    }

    protected void closeProgressDialog() {
        // Nulling after dismissal lets a later showProgressDialog start fresh; with nothing
        // showing, the call changes nothing.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }

    public void forceLogoutBase() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    System.out.println("Force Logout");
                    if (getActivity() == null)
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Not cancelable, so only OK closes it; that button casts the host to ActMain,
                    // so the host must be an ActMain.
                    builder.setTitle("Multiple Login Found")
                            .setMessage("Your ID logged on other place")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ((ActMain) getActivity()).doExit();
                                }
                            }).show();
                }
            });
        } catch (Exception ex) {
            // Only an exception from post itself lands here; anything thrown inside run happens
            // later and is not caught.
            ex.printStackTrace();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Keeps the entry first in "recent_menu", the left menu's Recent rows, and drops an older row
     * of the same title.
     */
    public void insertRecent(ListEntry entry) {
        List<ListEntry> recent = PrefStore.get("recent_menu", new ArrayList<ListEntry>());
        // Walks backward so remove(i) never shifts an entry not yet checked, and every row with
        // the same title goes. For example, titles [A, B, A] become [B], then A is put back at the
        // front, giving [A, B].
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).getTitle().equals(entry.getTitle())) {
                recent.remove(i);
            }
        }
        recent.add(0, entry);
        PrefStore.put("recent_menu", recent);
    }

    protected void longToast(final String message) {
        // Posts only while added; the Runnable checks getActivity() again because the fragment can
        // detach before it runs.
        if (isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void navigateTo(Activity clazz) {
        // Only the runtime class of the given Activity object is used to build the Intent; that
        // object itself is never started.
        startActivity(new Intent(getActivity(), clazz.getClass()));
    }

    public void navigateToClearTask(Activity clazz) {
        Intent i = new Intent(getActivity(), clazz.getClass());
        // NEW_TASK with CLEAR_TASK replaces the current task with the started activity, so Back
        // does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    public void navigateToTutorial(int pos) {
        startActivity(new Intent(getActivity(), ActTutorial.class).putExtra("type", pos));
    }

    public void navigateWithResult(Activity clazz, int results) {
        // results is the request code; the reply arrives in this fragment's onActivityResult.
        startActivityForResult(new Intent(this.getActivity(), clazz.getClass()), results);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mFragmentManager = getActivity().getSupportFragmentManager();
    }

    protected void shortToast(final String text) {
        if (isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() != null)
                        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (focus != null)
            imm.showSoftInput(focus, 0);
    }


    protected void showProgressDialog() {
        mMaterialDialog = new MaterialDialog.Builder(getActivity())
                .content("Please wait...")
                .progress(true, 0)
                .cancelable(false)
                .show();
    }
}
