/*
 * Draws 27 labels in equal horizontal bands of its height and maps the finger's y to a band index.
 * choose holds the band under the finger, or -1 when none is touched; onTouchEvent updates it and
 * reports changes, and onDraw colors that band's letter. The listener fires only when the index
 * changes to a valid band, not on moves within one band.
 */
package com.obbero.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A to Z and #; touching or sliding over it reports the letter under the
 * finger whenever it changes.
 */
public class SideBar extends View {
	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener listener;
	private int choose = -1;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float letterHeight = (float) getHeight() / LETTERS.length;
		// The text fits 80 percent of both the band height and the width.
		paint.setTextSize(Math.min(letterHeight * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#009DF6") : Color.parseColor("#666666"));
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			// The baseline sits a fifth of a band above the band's bottom. Example: height 540
			// gives 20 px bands, so A's baseline is at 16.
			canvas.drawText(LETTERS[i], x, letterHeight * (i + 1) - letterHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: height 540 and y 105 give index 5, F. A y beyond the bottom or well above the
		// top gives an index outside 0 to 26, which is ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// Lifting or cancelling clears the highlight without calling the listener.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
		} else if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index]);
			}
		}
		invalidate();
		// Claiming every event keeps the following moves coming to this view.
		return true;
	}
}
