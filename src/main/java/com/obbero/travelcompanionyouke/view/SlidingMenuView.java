package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.obbero.travelcompanionyouke.util.DisplayUtil;

/**
 * Side menu: a horizontal scroll view over one horizontal row holding the menu (first child) and
 * the content (second child). The content is as wide as the screen, the menu leaves a strip of
 * the content showing. Closed, the view is scrolled past the menu; a drag that ends past half
 * the menu width snaps it open, otherwise shut.
 */
public class SlidingMenuView extends HorizontalScrollView {

    /**
     * Width of the content strip left visible beside the open menu.
     */
    private static final int MENU_RIGHT_PADDING_DP = 80;

    private int menuWidth;
    private boolean measured;
    private boolean isOpen;

    public SlidingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widths are fixed once, from the screen width, before the first measure.
        if (!measured) {
            int screenWidth = DisplayUtil.getScreenWidth(getContext());
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            View menu = wrapper.getChildAt(0);
            View content = wrapper.getChildAt(1);
            menuWidth = screenWidth - DisplayUtil.dpToPx(getContext(), MENU_RIGHT_PADDING_DP);
            menu.getLayoutParams().width = menuWidth;
            content.getLayoutParams().width = screenWidth;
            measured = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(isOpen ? 0 : menuWidth, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (getScrollX() < menuWidth / 2) {
                open();
            } else {
                close();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean getOpen() {
        return isOpen;
    }

    public void open() {
        smoothScrollTo(0, 0);
        isOpen = true;
    }

    public void close() {
        smoothScrollTo(menuWidth, 0);
        isOpen = false;
    }
}
