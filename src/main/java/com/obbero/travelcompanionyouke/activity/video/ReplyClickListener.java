/*
 * Tapping a comment row prepares the detail activity to reply to it. It sets the reply level
 * pjType and the target id pjTarget, swaps the pj_llno panel for pj_llyes, and names the person
 * being answered in the input's hint: the row's author for level 0, and cfe_parent_nickname for
 * levels 1 and 2.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;

import com.obbero.travelcompanionyouke.model.AppraiseBean;

class ReplyClickListener implements View.OnClickListener{
    final AppraiseAdapter2 adapter;
    final AppraiseBean bean;
    ReplyClickListener(AppraiseAdapter2 adapter , AppraiseBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The reply is one level below the tapped row: 0 gives 1, and 1 or 2 give 2.
        if ("0".equals(bean.cfe_level)) {
            adapter.activity.pjType = "1";
        } else if ("1".equals(bean.cfe_level) || "2".equals(bean.cfe_level)) {
            adapter.activity.pjType = "2";
        }
        // This runs for any level, so an unknown level still sets the target and switches panels,
        // while pjType and the hint keep their earlier values.
        adapter.activity.pjTarget = bean.cfe_id;
        adapter.activity.pj_llno.setVisibility(View.GONE);
        adapter.activity.pj_llyes.setVisibility(View.VISIBLE);
        if ("0".equals(bean.cfe_level)) {
            adapter.activity.appraise_et.setHint("回复" + bean.cfe_tm_nickname);
        } else if ("1".equals(bean.cfe_level) || "2".equals(bean.cfe_level)) {
            adapter.activity.appraise_et.setHint("回复" + bean.cfe_parent_nickname);
        }
    }
}
