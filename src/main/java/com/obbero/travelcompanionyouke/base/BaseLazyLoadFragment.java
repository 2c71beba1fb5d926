package com.obbero.travelcompanionyouke.base;

import android.os.Bundle;
import android.view.View;

/**
 * Base2Fragment for the pages of a tab host: the views are set up with the bound root view, and
 * getData() loads once the view exists and the page is first visible to the user (again after the
 * tab host has dropped the page's view and builds it anew).
 */
public abstract class BaseLazyLoadFragment extends Base2Fragment {
	private boolean isViewCreated;
	private boolean isFirstLoad = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isViewCreated = true;
		lazyLoad();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		lazyLoad();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isViewCreated = false;
		isFirstLoad = true;
	}

	private void lazyLoad() {
		if (isViewCreated && getUserVisibleHint() && isFirstLoad) {
			isFirstLoad = false;
			getData();
		}
	}

	@Override
	protected void initView() {
		initView(rootView);
	}

	protected void initView(View view) {
	}

	/**
	 * Loads nothing here: the first load is getData(), once the page is first visible.
	 */
	@Override
	protected void initData() {
	}

	protected void getData() {
	}
}
