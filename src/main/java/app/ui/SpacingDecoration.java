/*
 * Item decoration that gives every RecyclerView item the same inset on all four sides, taken
 * either as a pixel value or from a dimension resource converted to pixels.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adicionar espaçamento ao redor dos itens do RecyclerView.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
                this.spacing = spacing;
        }

        public SpacingDecoration(Context context, int resId) {
                this(context.getResources().getDimensionPixelSize(resId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // This overwrites whatever the superclass set, so adjacent items end up twice the
                // spacing apart.
                outRect.set(spacing, spacing, spacing, spacing);
        }
}
