/*
 * Stand-in for com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (the SlidingMenu library is served by
 * no registry here). Own code written from the app's callers, not the library's: a layer over the
 * activity's content holding a left menu and a right (secondary) menu. A shown menu covers the
 * content up to the behind offset, the rest of the content is dimmed by the fade degree, and a
 * touch there closes the menu. The menus open only through toggle/showMenu/showSecondaryMenu;
 * there is no dragging.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;
    private FrameLayout showing;
    private int mode = LEFT;
    private int behindOffset;
    private int shadowWidth;
    private float fadeDegree;
    private Drawable shadow;
    private Drawable secondaryShadow;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        menu = addMenu(Gravity.LEFT);
        secondaryMenu = addMenu(Gravity.RIGHT);
        setWillNotDraw(false);
    }

    private FrameLayout addMenu(int gravity) {
        FrameLayout frame = new FrameLayout(getContext());
        // Touches on an open menu stay in it; a closed menu is laid out but takes no touches.
        frame.setClickable(true);
        frame.setVisibility(INVISIBLE);
        // A menu covers the content, so it gets the theme's opaque background.
        TypedValue background = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) {
            frame.setBackgroundColor(background.data);
        }
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
        return frame;
    }

    /** Puts the given layout into the left menu. */
    public void setMenu(int layoutId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menu, true);
    }

    public void setSecondaryMenu(int layoutId) {
        secondaryMenu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, secondaryMenu, true);
    }

    /** LEFT (0), RIGHT (1) or LEFT_RIGHT (2): which of the two menus can be shown. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The width of content that stays uncovered beside an open menu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId, getContext().getTheme());
    }

    public void setSecondaryShadowDrawable(int resId) {
        secondaryShadow = getResources().getDrawable(resId, getContext().getTheme());
    }

    /** How much the uncovered content darkens under an open menu, from 0 to 1. */
    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /**
     * The app only passes TOUCHMODE_NONE (2): the content never drags a menu open, which is all
     * this stand-in does.
     */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public boolean isMenuShowing() {
        return showing != null;
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        if (mode != RIGHT) {
            show(menu);
        }
    }

    public void showSecondaryMenu() {
        if (mode != LEFT) {
            show(secondaryMenu);
        }
    }

    public void showContent() {
        if (showing != null) {
            showing.setVisibility(INVISIBLE);
            showing = null;
            invalidate();
            if (closedListener != null) {
                closedListener.onClosed();
            }
        }
    }

    private void show(FrameLayout target) {
        if (showing == target) {
            return;
        }
        if (showing != null) {
            showing.setVisibility(INVISIBLE);
        }
        showing = target;
        target.setVisibility(VISIBLE);
        invalidate();
        if (openedListener != null) {
            openedListener.onOpened();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
        menu.getLayoutParams().width = width;
        secondaryMenu.getLayoutParams().width = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (showing != null) {
            int left = showing == menu ? showing.getRight() : 0;
            int right = showing == menu ? getWidth() : showing.getLeft();
            canvas.save();
            canvas.clipRect(left, 0, right, getHeight());
            canvas.drawColor(Color.argb((int) (fadeDegree * 255), 0, 0, 0));
            Drawable edge = showing == menu ? shadow : secondaryShadow;
            if (edge != null) {
                // The shadow falls on the content along the menu's inner edge.
                edge.setBounds(showing == menu ? left : right - shadowWidth, 0,
                        showing == menu ? left + shadowWidth : right, getHeight());
                edge.draw(canvas);
            }
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only reached outside the open menu: the touch closes it. With no menu open the touch
        // goes on to the content below.
        if (showing != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                showContent();
            }
            return true;
        }
        return false;
    }
}
