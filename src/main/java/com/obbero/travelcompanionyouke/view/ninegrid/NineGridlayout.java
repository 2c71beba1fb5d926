/*
 * Arranges up to nine picture cells from a NineGridAdapter as equal squares. setAdapter fills or
 * reuses the children, and requestLayout then runs onMeasure and onLayout, which both work from
 * the child count. Four pictures form a two-by-two block; any other count fills rows of three. A
 * tap on a cell goes through CellClickListener to whichever ImageClickListener is set when the tap
 * happens.
 */
package com.obbero.travelcompanionyouke.view.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 九宫格图片布局：最多九张图，每行三张（四张时两行两张），格子为正方形。
 */
public class NineGridlayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private ImageClickListener imageClickListener;
    /**
     * Space between cells in px.
     */
    private int gap;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Five density-independent pixels, e.g. 15 px at density 3, used both between columns and
        // between rows.
        gap = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Builds one cell per picture, up to nine, reusing the cells already there.
     */
    public void setAdapter(NineGridAdapter adapter) {
        // Pictures past the ninth are ignored, so the adapter is asked for at most nine views.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(i, old);
            cell.setOnClickListener(new CellClickListener(i));
            // When the adapter hands back convertView, the child stays in place; only a new view
            // replaces the one at that index.
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i, generateDefaultLayoutParams());
            }
        }
        // Children left over from a longer earlier list are dropped, e.g. going from nine cells to
        // two removes seven.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    public void setOnItemClickListerner(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * 点击某张图片
     */
    public interface ImageClickListener {
        void onItemClick(View view, int position);
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    /**
     * Always a third of the inner width, even with two columns: width 1080, no padding and gap 15
     * give (1080 - 30) / 3 = 350.
     */
    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - gap * 2) / 3;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int size = cellSize(width);
        // Rounds up: five pictures in three columns give two rows, and no children give zero rows
        // and a height of zero.
        int rows = (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = count == 0 ? 0 : rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (size + gap);
            int top = getPaddingTop() + (i / columns) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    /**
     * Reports a tap on cell position to the listener set at that time.
     */
    private class CellClickListener implements OnClickListener {
        private final int position;

        CellClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (imageClickListener != null) {
                imageClickListener.onItemClick(v, position);
            }
        }
    }
}
