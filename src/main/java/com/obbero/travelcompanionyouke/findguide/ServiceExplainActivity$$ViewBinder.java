/*
 * Binds ServiceExplainActivity's title view and content TextView through ButterKnife. Both ids
 * must exist in the layout, and unbind nulls the two fields again.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class ServiceExplainActivity$$ViewBinder<T extends ServiceExplainActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails with the quoted field name if either id is absent from source.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
		target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
		target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
	}

	@Override
	public void unbind(T target) {
		target.mView2 = null;
		target.tv_content = null;
	}

}
