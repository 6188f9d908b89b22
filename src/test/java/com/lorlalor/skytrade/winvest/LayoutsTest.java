/*
 * Reads the layout-ids.txt resource line by line, inflates each named layout by reflection on
 * R.layout, and looks up each listed id through R.id. Each found view is checked against the class
 * that viewClass resolves. Failed inflations, unknown classes, missing views and wrong types are
 * all gathered into one list instead of stopping at the first, so a single run reports every one
 * of them. The final assertions also require exactly 300 lines.
 */
package com.lorlalor.skytrade.winvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the code names inflates, and holds each id the code looks up in it (layout-ids.txt, one line a
 * layout: name, then id[:Class], no class meaning TextView), as the class the code casts it to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutHoldsTheViewsTheCodeLooksUp() throws Exception {
        // AppCompat views refuse to inflate without an AppCompat theme, so the application context
        // is wrapped in one.
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> faults = new ArrayList<>();
        int layouts = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layout-ids.txt"), StandardCharsets.UTF_8))) {
            // The counter sits in the for-update, so a line whose layout failed to inflate and hit
            // continue is still counted.
            for (String line; (line = in.readLine()) != null; layouts++) {
                String[] f = line.split(" ");
                View root;
                try {
                    root = inflater.inflate(R.layout.class.getField(f[0]).getInt(null), null);
                } catch (Exception | Error e) {
                    faults.add(f[0] + ": " + e);
                    continue;
                }
                for (int i = 1; i < f.length; i++) {
                    String[] idType = f[i].split(":");
                    // An id name not present in R.id throws NoSuchFieldException here, which ends
                    // the test at once instead of being collected.
                    View v = root.findViewById(R.id.class.getField(idType[0]).getInt(null));
                    Class<?> type;
                    try {
                        type = viewClass(idType.length > 1 ? idType[1] : "TextView");
                    } catch (ClassNotFoundException e) {
                        faults.add(f[0] + "/" + idType[0] + ": " + e);
                        continue;
                    }
                    // isInstance accepts subclasses, so an AppCompatTextView satisfies a plain
                    // TextView entry.
                    if (v == null || !type.isInstance(v)) {
                        faults.add(f[0] + "/" + idType[0] + ": " + (v == null ? "missing" : v.getClass().getName()));
                    }
                }
            }
        }
        assertEquals(300, layouts);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        if (name.contains(".")) {
            return Class.forName(name);
        }
        // A bare name is tried in these packages in order: ImageView resolves in android.widget,
        // SurfaceView in android.view and WebView in android.webkit.
        for (String pkg : new String[] {"android.widget.", "android.view.", "android.webkit."}) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new ClassNotFoundException(name);
    }
}
