package com.obbero.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap chooses a tag or takes the choice back; a chosen
 * tag's view is selected. At most maxSelectCount tags are chosen (-1 for any number); with one
 * allowed, a tap moves the choice to the tapped tag.
 */
public class TagFlowLayout extends FlowLayout {
	private TagAdapter tagAdapter;
	private int maxSelectCount = -1;
	private final Set<Integer> selected = new HashSet<>();
	private OnTagClickListener onTagClickListener;

	public TagFlowLayout(Context context) {
		super(context);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

	public void setAdapter(TagAdapter adapter) {
		tagAdapter = adapter;
		tagAdapter.setLayout(this);
		changeAdapter();
	}

	public void setMaxSelectCount(int count) {
		maxSelectCount = count;
	}

	/**
	 * The positions of the chosen tags.
	 */
	public Set<Integer> getSelectedList() {
		return new HashSet<>(selected);
	}

	@SuppressWarnings("unchecked")
	void changeAdapter() {
		removeAllViews();
		selected.clear();
		for (int i = 0; i < tagAdapter.getCount(); i++) {
			final int position = i;
			final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
			addView(tagView);
			if (tagAdapter.getPreCheckedList().contains(i)) {
				setChecked(tagView, i, true);
			}
			tagView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle(tagView, position);
					if (onTagClickListener != null) {
						onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
					}
				}
			});
		}
	}

	private void toggle(View tagView, int position) {
		if (selected.contains(position)) {
			setChecked(tagView, position, false);
		} else if (maxSelectCount == 1 && selected.size() == 1) {
			int old = selected.iterator().next();
			setChecked(getChildAt(old), old, false);
			setChecked(tagView, position, true);
		} else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
			setChecked(tagView, position, true);
		}
	}

	private void setChecked(View tagView, int position, boolean checked) {
		tagView.setSelected(checked);
		if (checked) {
			selected.add(position);
		} else {
			selected.remove(position);
		}
	}
}
