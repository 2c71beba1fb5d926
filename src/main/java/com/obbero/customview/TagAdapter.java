package com.obbero.customview;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout: getView makes each tag's view; setSelectedList chooses tags ahead.
 */
public abstract class TagAdapter<T> {
	private final List<T> datas;
	private final Set<Integer> checkedPositions = new HashSet<>();
	private TagFlowLayout layout;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	public T getItem(int position) {
		return datas.get(position);
	}

	public abstract View getView(FlowLayout parent, int position, T t);

	/**
	 * Chooses these tags and shows them chosen.
	 */
	public void setSelectedList(int... positions) {
		checkedPositions.clear();
		for (int position : positions) {
			checkedPositions.add(position);
		}
		notifyDataChanged();
	}

	Set<Integer> getPreCheckedList() {
		return checkedPositions;
	}

	void setLayout(TagFlowLayout layout) {
		this.layout = layout;
	}

	/**
	 * Builds the tag views again from the data.
	 */
	public void notifyDataChanged() {
		if (layout != null) {
			layout.changeAdapter();
		}
	}
}
