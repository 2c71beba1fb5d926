package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星条：五颗星，按分数填充。
 *
 * The mark runs from 0 to 5. Lists and detail headers only show a score; a bar that has an
 * OnStarChangeListener also takes the user's touch and reports the new mark. With setIntegerMark
 * (true) a touched mark is rounded up to whole stars.
 */
public class StarBarView extends View {

    private static final int STAR_COUNT = 5;

    private float starMark = 0.0F;
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFB719);
    }

    /**
     * 是否只取整数分
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * 设置分数，超出 0 到 5 的部分被截去。
     */
    public void setStarMark(float mark) {
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        if (mark < 0) {
            mark = 0;
        }
        if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        this.starMark = mark;
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * 星级变化的监听
     */
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed size the bar is five 14dp stars with 2dp between them.
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (14 * density);
        int spacing = (int) (2 * density);
        int width = resolveSize(starSize * STAR_COUNT + spacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = contentWidth / STAR_COUNT;
        float size = Math.min(cell, contentHeight);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + cell * i + (cell - size) / 2;
            float top = getPaddingTop() + (contentHeight - size) / 2;
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // A star is filled by the part of the mark that falls on it, e.g. 3.5 fills three
            // stars and half of the fourth.
            float part = Math.min(Math.max(starMark - i, 0), 1);
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Puts a five-pointed star inside the square at (left, top) into starPath.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4F;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a bar with a listener is an input; a bar that just shows a score lets the touch
        // pass to the row under it.
        if (onStarChangeListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                if (contentWidth > 0) {
                    setStarMark((event.getX() - getPaddingLeft()) * STAR_COUNT / contentWidth);
                }
                break;
        }
        return true;
    }
}
