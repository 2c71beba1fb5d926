/*
 * Builds a title bar from the title layout with a centre title and a left and a right slot. Each
 * slot holds either text or an image inside its own container. setTitle sets all three parts in
 * one call, choosing text or image per side by a type constant. The smaller setters each reveal
 * one element without hiding the others.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class TitleView extends FrameLayout {

	public static final int TITLE_TYPE_TEXT = 0;
	public static final int TITLE_TYPE_IMG = 1;
	private TextView tvTitle;

	private TextView tvTitleLeft, tvTitleRight;
	private RelativeLayout rl_title;
	private ImageView ivtitleLeft, ivtitleRight;
	private LinearLayout llLeft, llRight;

	/**
	 * Inflates into this view and keeps references to every child that the setters below use.
	 */
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title, this);
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
		tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
		ivtitleLeft = (ImageView) findViewById(R.id.iv_title_left);
		ivtitleRight = (ImageView) findViewById(R.id.iv_title_right);
		llLeft = (LinearLayout) findViewById(R.id.ll_title_left);
		llRight = (LinearLayout) findViewById(R.id.ll_title_right);
	}

	/**
	 * 左边、右边可以是字符串，可以是图片 Attributes.
	 */
	public void setTitle(Object title_text, boolean isL_show, int l_type,
			Object l_content, boolean isR_show, int r_type, Object r_content) {
		// Each part is null-checked, so a layout without that part is skipped.
		if (tvTitle != null) {
			// Resets the title size to 16 on every call.
			tvTitle.setTextSize(16f);
			// A String is shown when it is not empty. An empty one makes the title INVISIBLE, so
			// it still takes up space. Any type other than String or Integer leaves the title
			// unchanged.
			if (title_text != null && title_text instanceof String) {
				if (!TextUtils.isEmpty((String) title_text)) {
					tvTitle.setVisibility(View.VISIBLE);
					tvTitle.setText((String) title_text);
				} else {
					tvTitle.setVisibility(View.INVISIBLE);
				}
			} else if (title_text != null && title_text instanceof Integer) {
				// An Integer is treated as a string resource id; 0 or below hides the title.
				if ((Integer) title_text > 0) {
					tvTitle.setVisibility(View.VISIBLE);
					tvTitle.setText((Integer) title_text);
				} else {
					tvTitle.setVisibility(View.INVISIBLE);
				}
			}
		}
		if (llLeft != null) {
			if (isL_show) {
				tvTitleLeft.setTextSize(16f);
				llLeft.setVisibility(View.VISIBLE);
				// TITLE_TYPE_TEXT hides the image and shows the text. Any other type value leaves
				// both children as they were.
				if (l_type == TITLE_TYPE_TEXT) {
					ivtitleLeft.setVisibility(View.GONE);
					tvTitleLeft.setVisibility(View.VISIBLE);
					if (l_content instanceof String) {
						tvTitleLeft.setText((String) l_content);
					} else if (l_content instanceof Integer) {
						tvTitleLeft.setText((Integer) l_content);
					}
				} else if (l_type == TITLE_TYPE_IMG) {
					ivtitleLeft.setVisibility(View.VISIBLE);
					tvTitleLeft.setVisibility(View.GONE);
					// In image mode only an Integer drawable id is applied; other content leaves
					// the previous image.
					if (l_content instanceof Integer) {
						ivtitleLeft.setImageResource((Integer) l_content);
					}
				}
			} else {
				// GONE frees the space, unlike the INVISIBLE used for an empty title.
				llLeft.setVisibility(View.GONE);
			}
		}
		// Mirrors the left-side logic using the r_ arguments.
		if (llRight != null) {
			if (isR_show) {
				tvTitleRight.setTextSize(16f);
				llRight.setVisibility(View.VISIBLE);
				if (r_type == TITLE_TYPE_TEXT) {
					ivtitleRight.setVisibility(View.GONE);
					tvTitleRight.setVisibility(View.VISIBLE);
					if (r_content instanceof String) {
						tvTitleRight.setText((String) r_content);
					} else if (r_content instanceof Integer) {
						tvTitleRight.setText((Integer) r_content);
					}
				} else if (r_type == TITLE_TYPE_IMG) {
					ivtitleRight.setVisibility(View.VISIBLE);
					tvTitleRight.setVisibility(View.GONE);
					if (r_content instanceof Integer) {
						ivtitleRight.setImageResource((Integer) r_content);
					}
				}
			} else {
				llRight.setVisibility(View.GONE);
			}
		}
	}

	public void setTextTitle(int rsd) {
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(rsd);
	}

	public void setTextTitle(String title) {
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
	}

	/**
	 * Shows the container and the text but does not hide the image, so an image shown earlier
	 * stays visible next to it.
	 */
	public void setTextLeft(int rsd) {
		llLeft.setVisibility(View.VISIBLE);
		tvTitleLeft.setVisibility(View.VISIBLE);
		tvTitleLeft.setText(rsd);
	}

	public void setTextLeft(String title) {
		llLeft.setVisibility(View.VISIBLE);
		tvTitleLeft.setVisibility(View.VISIBLE);
		tvTitleLeft.setText(title);
	}

	public void setTextRight(int rsd) {
		llRight.setVisibility(View.VISIBLE);
		tvTitleRight.setVisibility(View.VISIBLE);
		tvTitleRight.setText(rsd);
	}

	public void setTextRight(String title) {
		llRight.setVisibility(View.VISIBLE);
		tvTitleRight.setVisibility(View.VISIBLE);
		tvTitleRight.setText(title);
	}

	/**
	 * Does not hide the text view, so earlier text stays visible next to the image.
	 */
	public void setIvTitleLeft(int rsd) {
		llLeft.setVisibility(View.VISIBLE);
		ivtitleLeft.setVisibility(View.VISIBLE);
		ivtitleLeft.setImageResource(rsd);
	}

	public void setIvTitleRight(int rsd) {
		llRight.setVisibility(View.VISIBLE);
		ivtitleRight.setVisibility(View.VISIBLE);
		ivtitleRight.setImageResource(rsd);
	}

	public void setBackground(int resid) {
		// Applies to the inner layout, not to this FrameLayout.
		rl_title.setBackgroundResource(resid);
	}
}
