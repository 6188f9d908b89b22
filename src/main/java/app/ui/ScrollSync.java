package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sincronização da rolagem de dois RecyclerViews.
 */

public class ScrollSync {
    /**
     * Sincronizar a rolagem de dois RecyclerViews.
     *
     * @param first O primeiro RecyclerView
     * @param second O segundo RecyclerView
     */
    public static void syncScrolling(final RecyclerView first, final RecyclerView second) {
        // Impedir que o usuário use ambas as listas ao mesmo tempo
        // Makes it easier to keep the two lists in sync
        first.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so this list ignores touches while the other
                // is still moving, including flings.
                return second.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        second.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return first.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        // Faz a sincronização real
        first.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // scrollBy leaves the other list idle, so its listener does not echo the offset
                // back. Offsets are in pixels, so alignment needs matching item sizes.
                if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    second.scrollBy(dx, dy);
                }
            }
        });

        second.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    first.scrollBy(dx, dy);
                }
            }
        });
    }
}
