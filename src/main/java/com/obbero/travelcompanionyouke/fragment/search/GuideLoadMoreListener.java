package com.obbero.travelcompanionyouke.fragment.search;

/**
 * Load-more callback for the guide list. It asks SearchGuideFragment for its next page.
 */
class GuideLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final SearchGuideFragment fragment;

    GuideLoadMoreListener(SearchGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadNextPage();
    }
}
