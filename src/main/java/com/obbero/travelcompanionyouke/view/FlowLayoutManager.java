/*
 * Lays out RecyclerView items as wrapped rows, and can scroll vertically by shifting every child.
 * Each layout pass detaches all views and places every item again, recording totalHeight.
 * scrollVerticallyBy uses totalHeight to keep verticalOffset between 0 and totalHeight minus the
 * view height. Children are always placed at their row position minus verticalOffset. When
 * fullyLayout is true, canScrollVertically returns false and auto-measure sizes the view to its
 * content.
 */
package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式布局的 LayoutManager：子项从左到右排列，一行放不下时换行。
 * fullyLayout 为 true 时不滚动，按全部内容的高度测量（可放在 ScrollView 中）；为 false 时可纵向滚动。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean fullyLayout;
    // 已滚动的距离
    private int verticalOffset = 0;
    // 全部内容的高度
    private int totalHeight = 0;

    public FlowLayoutManager(Context context, boolean fullyLayout) {
        this.fullyLayout = fullyLayout;
    }

    /**
     * Auto-measure lets RecyclerView run onLayoutChildren to find its own size under WRAP_CONTENT.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out again on each pass and none are recycled by position.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 放不下时换行
            if (left + width > right && left > getPaddingLeft()) {
                // A row breaks only after it holds at least one item, so an item wider than the
                // row sits alone. With width 300, no padding and items 120 wide, the third item
                // (240 + 120 > 300) starts the second row.
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Subtracting verticalOffset keeps the current scroll position after a relayout.
            layoutDecoratedWithMargins(child, left, top - verticalOffset, left + width, top + height - verticalOffset);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // The bottom padding is counted, so scrolling can reach it.
        totalHeight = top + lineHeight + getPaddingBottom();
        // 数据变少后，滚动距离不超过内容
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // With totalHeight 500, height 400 and verticalOffset 300, maxOffset is 100, so children
        // move down by 200.
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        // In fully laid-out mode RecyclerView never calls scrollVerticallyBy.
        return !fullyLayout;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With totalHeight 1000 and height 400, maxOffset is 600; at offset 550, dy 100 is cut to
        // 50.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int travel = dy;
        if (verticalOffset + dy < 0) {
            travel = -verticalOffset;
        } else if (verticalOffset + dy > maxOffset) {
            travel = maxOffset - verticalOffset;
        }
        verticalOffset += travel;
        // A positive dy moves the content up, hence the negated offset.
        offsetChildrenVertical(-travel);
        // Returning less than dy tells RecyclerView the edge was reached.
        return travel;
    }
}
