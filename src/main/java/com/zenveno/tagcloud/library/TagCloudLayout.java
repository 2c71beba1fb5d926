/*
 * Shows each view of a BaseAdapter as a tag and flows the tags left to right, wrapping to a new
 * line when the next tag would pass the right padding. setAdapter, and every change the adapter
 * reports, rebuilds all child views through drawLayout. onMeasure and onLayout then run the same
 * line-breaking pass: the first sizes the layout and its children, the second places the children.
 * The gaps come from TagCloudAttrs at construction.
 */
package com.zenveno.tagcloud.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays the adapter's tags out in lines: each tag keeps its own size, and a tag that does not fit
 * on the current line starts a new one. lineSpacing and tagSpacing (TagCloudAttrs) set the gaps.
 */
public class TagCloudLayout extends ViewGroup {

    private int lineSpacing;
    private int tagSpacing;
    private BaseAdapter adapter;
    TagItemClickListener listener;
    /**
     * Registered only with the current adapter, so a data change there rebuilds this layout's
     * tags.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TagCloudAttrs config = new TagCloudAttrs(context, attrs);
        lineSpacing = config.getLineSpacing();
        tagSpacing = config.getTagSpacing();
    }

    /**
     * Shows the adapter's tags and follows its notifyDataSetChanged. A later adapter replaces the
     * earlier one.
     */
    public void setAdapter(BaseAdapter adapter) {
        // Detaching the observer stops a replaced adapter from still redrawing this layout; the
        // new adapter must not be null.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击标签
     */
    public interface TagItemClickListener {
        void onItemClick(int position);
    }

    private void drawLayout() {
        removeAllViews();
        // Every tag is made anew with no convertView, so views from an earlier pass are never
        // reused; each gets a click listener for its position.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, this);
            view.setOnClickListener(new TagClickListener(this, i));
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width spec, this is the given width, and the line breaks below are tested
        // against it.
        int wantWidth = resolveSize(0, widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int childLeft = paddingLeft;
        int childTop = paddingTop;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, params.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, params.height));
            // With width 600, 20 px padding on each side, tagSpacing 10 and tags 200 wide, the
            // first tag sits at 20 and the second at 230 (230 + 200 + 20 = 450 fits), while the
            // third would reach 660 and starts a new line at 20. The childLeft > paddingLeft test
            // keeps a tag wider than the line on a line of its own rather than wrapping before it.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A tag that would pass the right edge starts the next line.
            if (childLeft + childWidth + paddingRight > wantWidth && childLeft > paddingLeft) {
                childLeft = paddingLeft;
                childTop += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, childHeight);
            childLeft += childWidth + tagSpacing;
        }
        // Only the last, still open line adds its height here; earlier lines were added to
        // childTop when they wrapped.
        int wantHeight = childTop + lineHeight + paddingBottom;
        setMeasuredDimension(wantWidth, resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int childLeft = paddingLeft;
        int childTop = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children are skipped and take no place on a line; the rest follow the same wrap
            // rule as onMeasure, tested against the laid-out width.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (childLeft + childWidth + paddingRight > width && childLeft > paddingLeft) {
                childLeft = paddingLeft;
                childTop += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            lineHeight = Math.max(lineHeight, childHeight);
            childLeft += childWidth + tagSpacing;
        }
    }
}
