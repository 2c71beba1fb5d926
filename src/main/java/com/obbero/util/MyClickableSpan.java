/*
 * A ClickableSpan that passes its stored tag to a callback when tapped and draws no underline. The
 * static helpers add click, color and size spans over the range start to end, excluding end.
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. A TextView only
 * reacts to these clicks after setClickeAndBgColor gives it LinkMovementMethod.
 */
package com.obbero.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class MyClickableSpan extends ClickableSpan {
	private Object tag;
	public MyClickableSpan(Object tag,MyClickable myClickable) {
		super();
		this.tag = tag;
		this.myClickable = myClickable;
	}
	MyClickable myClickable;
	public  interface MyClickable {
		public void myClickable(Object item);
	}
	@Override
	public void onClick(View widget) {
		// myClickable is not checked in the constructor, so a null callback throws here on the
		// first tap.
		myClickable.myClickable(tag);
	}
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Drops the underline that the base class would otherwise draw, and keeps its other link
		// styling.
		ds.setUnderlineText(false);
	}
	public static void setClickableSpan(SpannableString ss,int start,int end,Object tag,int color,MyClickable myClickable) {
		ss.setSpan(new MyClickableSpan(tag,myClickable),
				start,end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(color),
				start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
	}
	/**
	 * size goes to the one-argument AbsoluteSizeSpan constructor, so it is in pixels. The next
	 * overload does the same thing with the parameters in a different order.
	 */
	public static void setClickableSpan(SpannableString ss,int start,int end,Object tag,int color,int size,MyClickable myClickable) {
		ss.setSpan(new MyClickableSpan(tag,myClickable),
				start,end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(color),
				start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		ss.setSpan(new AbsoluteSizeSpan(size),
				start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
	}
	public static void setClickableSpan(SpannableString ss,int start,int end,Object tag,int color,MyClickable myClickable,int size) {
		ss.setSpan(new MyClickableSpan(tag,myClickable),
				start,end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(color),
				start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		ss.setSpan(new AbsoluteSizeSpan(size),
				start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
	}
	/**
	 * Each flag controls its own span independently, so with both flags false the text is left
	 * unchanged.
	 */
	public static void setSpan(SpannableString ss,int start,int end,boolean setSize,int size,boolean setColor,int color) {
	    if(setColor){
			ss.setSpan(new ForegroundColorSpan(color),
					start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
	    }
	    if(setSize) {
	    	ss.setSpan(new AbsoluteSizeSpan(size),
					start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
	    }
	}
	public static void setClickeAndBgColor(Context c,TextView tv) {
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		// A transparent highlight hides the background flash that LinkMovementMethod would
		// otherwise draw on the pressed span.
		tv.setHighlightColor(c.getResources().getColor(android.R.color.transparent));
	}
}
