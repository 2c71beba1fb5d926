/*
 * Butter Knife view binder for ImageActivity. bind looks up each of the four image views by id in
 * the given source and stores it in the matching field, and unbind clears those fields.
 */
package com.obbero.travelcompanionyouke.activity.image;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is missing from the
        // layout, so all four ids must exist in it.
        target.img = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.imgA = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.imgA, "field 'imgA'"), R.id.imgA, "field 'imgA'");
        target.imgB = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.imgB, "field 'imgB'"), R.id.imgB, "field 'imgB'");
        target.imgC = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.imgC, "field 'imgC'"), R.id.imgC, "field 'imgC'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once it is unbound.
        target.img = null;
        target.imgA = null;
        target.imgB = null;
        target.imgC = null;
    }
}
