/*
 * Opens VideoDetailActivity for a tapped city row, passing the bean's cf_id and the fixed argument
 * "1", with the activity reached through the adapter's fragment.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.model.CfBean;

/**
 * 类描述 收藏城市条目点击
 */
  class CollectCityItemClickListener implements View.OnClickListener {

  CollectCityItemClickListener(final CollectCityAdapter adapter, final CfBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    final CollectCityAdapter adapter;
    final CfBean bean;

    @Override public void onClick(View v) {
        VideoDetailActivity.start(adapter.fragment.activity,bean.cf_id,"1");
    }
}
