/*
 * Wires the views of the home screen into HomeFragment's fields and later releases them. bind
 * looks up each view by its R.id under source through the Finder, then casts it to the type of the
 * matching field. unbind sets every one of those fields back to null. bind must run after the
 * fragment's view exists and before any bound field is used. After unbind, those fields must not
 * be used until bind runs again.
 */
package com.obbero.travelcompanionyouke.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HomeFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the 36 fields is filled in the same two steps. findRequiredView throws, with the given
   * description, when source has no view with that id, so a layout missing any of these ids stops
   * binding at that field. castView then throws with the same description if the view is not of
   * the field's type. The descriptions name the field rather than the id, so some of them differ
   * from their id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_main, "field 'fragment_main'");
    // castView's result type is inferred from the field being assigned, so the field's declared
    // type decides what the view is checked against.
    target.fragment_main = finder.castView(view, R.id.fragment_main, "field 'fragment_main'");
    view = finder.findRequiredView(source, R.id.home_bg, "field 'home_bg'");
    target.home_bg = finder.castView(view, R.id.home_bg, "field 'home_bg'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The id simpleDraweeView fills the field sv, so renaming either side means changing this pair
    // and the matching @Bind together.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'sv'");
    target.sv = finder.castView(view, R.id.simpleDraweeView, "field 'sv'");
    view = finder.findRequiredView(source, R.id.titleRl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.titleRl, "field 'titleRl'");
    // The id viewPager fills guidePages, the banner pager that HomeFragment drives under that
    // field name.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'guidePages'");
    target.guidePages = finder.castView(view, R.id.viewPager, "field 'guidePages'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
    view = finder.findRequiredView(source, R.id.titleRl_tv, "field 'titleRl_tv'");
    target.titleRl_tv = finder.castView(view, R.id.titleRl_tv, "field 'titleRl_tv'");
    view = finder.findRequiredView(source, R.id.titleRl_bottom, "field 'titleRl_bottom'");
    target.titleRl_bottom = finder.castView(view, R.id.titleRl_bottom, "field 'titleRl_bottom'");
    view = finder.findRequiredView(source, R.id.home_sousll, "field 'home_sousll'");
    target.home_sousll = finder.castView(view, R.id.home_sousll, "field 'home_sousll'");
    view = finder.findRequiredView(source, R.id.home_sous, "field 'home_sous'");
    target.home_sous = finder.castView(view, R.id.home_sous, "field 'home_sous'");
    view = finder.findRequiredView(source, R.id.home_msgll, "field 'home_msgll'");
    target.home_msgll = finder.castView(view, R.id.home_msgll, "field 'home_msgll'");
    view = finder.findRequiredView(source, R.id.home_msg, "field 'home_msg'");
    target.home_msg = finder.castView(view, R.id.home_msg, "field 'home_msg'");
    view = finder.findRequiredView(source, R.id.home_guidesv, "field 'home_guidesv'");
    target.home_guidesv = finder.castView(view, R.id.home_guidesv, "field 'home_guidesv'");
    view = finder.findRequiredView(source, R.id.home_scenicsv, "field 'home_scenicsv'");
    target.home_scenicsv = finder.castView(view, R.id.home_scenicsv, "field 'home_scenicsv'");
    view = finder.findRequiredView(source, R.id.home_hotelsv, "field 'home_hotelsv'");
    target.home_hotelsv = finder.castView(view, R.id.home_hotelsv, "field 'home_hotelsv'");
    // Rows one to five each follow one pattern: the outer row layout from a home_*_ll id, its
    // title text, its 'all' text and its RecyclerView. The row layout fields drop the home_ prefix
    // of their ids.
    view = finder.findRequiredView(source, R.id.home_one_ll, "field 'one_ll'");
    target.one_ll = finder.castView(view, R.id.home_one_ll, "field 'one_ll'");
    view = finder.findRequiredView(source, R.id.home_onetv, "field 'home_onetv'");
    target.home_onetv = finder.castView(view, R.id.home_onetv, "field 'home_onetv'");
    view = finder.findRequiredView(source, R.id.one_all, "field 'one_all'");
    target.one_all = finder.castView(view, R.id.one_all, "field 'one_all'");
    view = finder.findRequiredView(source, R.id.recyclerView_one, "field 'recyclerView_one'");
    target.recyclerView_one = finder.castView(view, R.id.recyclerView_one, "field 'recyclerView_one'");
    view = finder.findRequiredView(source, R.id.home_two_ll, "field 'two_ll'");
    target.two_ll = finder.castView(view, R.id.home_two_ll, "field 'two_ll'");
    view = finder.findRequiredView(source, R.id.home_twotv, "field 'home_twotv'");
    target.home_twotv = finder.castView(view, R.id.home_twotv, "field 'home_twotv'");
    view = finder.findRequiredView(source, R.id.two_all, "field 'two_all'");
    target.two_all = finder.castView(view, R.id.two_all, "field 'two_all'");
    view = finder.findRequiredView(source, R.id.recyclerView_two, "field 'recyclerView_two'");
    target.recyclerView_two = finder.castView(view, R.id.recyclerView_two, "field 'recyclerView_two'");
    view = finder.findRequiredView(source, R.id.home_three_ll, "field 'three_ll'");
    target.three_ll = finder.castView(view, R.id.home_three_ll, "field 'three_ll'");
    view = finder.findRequiredView(source, R.id.home_threetv, "field 'home_threetv'");
    target.home_threetv = finder.castView(view, R.id.home_threetv, "field 'home_threetv'");
    view = finder.findRequiredView(source, R.id.three_all, "field 'three_all'");
    target.three_all = finder.castView(view, R.id.three_all, "field 'three_all'");
    view = finder.findRequiredView(source, R.id.recyclerView_three, "field 'recyclerView_three'");
    target.recyclerView_three = finder.castView(view, R.id.recyclerView_three, "field 'recyclerView_three'");
    view = finder.findRequiredView(source, R.id.home_four_ll, "field 'four_ll'");
    target.four_ll = finder.castView(view, R.id.home_four_ll, "field 'four_ll'");
    view = finder.findRequiredView(source, R.id.home_fourtv, "field 'home_fourtv'");
    target.home_fourtv = finder.castView(view, R.id.home_fourtv, "field 'home_fourtv'");
    view = finder.findRequiredView(source, R.id.four_all, "field 'four_all'");
    target.four_all = finder.castView(view, R.id.four_all, "field 'four_all'");
    view = finder.findRequiredView(source, R.id.recyclerView_four, "field 'recyclerView_four'");
    target.recyclerView_four = finder.castView(view, R.id.recyclerView_four, "field 'recyclerView_four'");
    view = finder.findRequiredView(source, R.id.home_five_ll, "field 'five_ll'");
    target.five_ll = finder.castView(view, R.id.home_five_ll, "field 'five_ll'");
    view = finder.findRequiredView(source, R.id.home_fivetv, "field 'home_fivetv'");
    target.home_fivetv = finder.castView(view, R.id.home_fivetv, "field 'home_fivetv'");
    view = finder.findRequiredView(source, R.id.five_all, "field 'five_all'");
    target.five_all = finder.castView(view, R.id.five_all, "field 'five_all'");
    view = finder.findRequiredView(source, R.id.recyclerView_five, "field 'recyclerView_five'");
    target.recyclerView_five = finder.castView(view, R.id.recyclerView_five, "field 'recyclerView_five'");
  }

  /**
   * Clears the same 36 fields bind set, so the fragment no longer holds these views afterwards.
   * Listeners and adapters already set on those views are not touched here.
   */
  @Override public void unbind(T target) {
    target.fragment_main = null;
    target.home_bg = null;
    target.scrollView = null;
    target.sv = null;
    target.titleRl = null;
    target.guidePages = null;
    target.viewGroup = null;
    target.titleRl_tv = null;
    target.titleRl_bottom = null;
    target.home_sousll = null;
    target.home_sous = null;
    target.home_msgll = null;
    target.home_msg = null;
    target.home_guidesv = null;
    target.home_scenicsv = null;
    target.home_hotelsv = null;
    target.one_ll = null;
    target.home_onetv = null;
    target.one_all = null;
    target.recyclerView_one = null;
    target.two_ll = null;
    target.home_twotv = null;
    target.two_all = null;
    target.recyclerView_two = null;
    target.three_ll = null;
    target.home_threetv = null;
    target.three_all = null;
    target.recyclerView_three = null;
    target.four_ll = null;
    target.home_fourtv = null;
    target.four_all = null;
    target.recyclerView_four = null;
    target.five_ll = null;
    target.home_fivetv = null;
    target.five_all = null;
    target.recyclerView_five = null;
  }
}
