/*
 * Copies the activity's title bar and content list from the inflated layout into its
 * package-visible fields, and sets them back to null on unbind.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class TourismManagerTroActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.findguide.TourismManagerTroActivity> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          View view;
          // findRequiredView throws, naming the quoted field in its message, when the id is
          // missing. castView then casts the found view to the field's declared type.
          view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
          target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
          view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
          target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
        }
  
        @Override
        public void unbind(T target) {
          target.mView2 = null;
          target.lv_content = null;
        }
      }
