/*
 * On a tap, decides whether a comment message can be answered, using the evaluate type the row was
 * built with.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.view.View;

import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.util.ToastUtil;

class MsgPlItemClickListener implements View.OnClickListener {
  final MsgPlAdapter adapter;
  final String evaluateType;
  final MsgBean bean;

  MsgPlItemClickListener(MsgPlAdapter adapter, String evaluateType, MsgBean bean) {
    this.adapter = adapter;
    this.evaluateType = evaluateType;
    this.bean = bean;
  }

  @Override public void onClick(View view) {
    // Types "1" and "2" open the fragment's pj_ll panel and store the type, ten_evaluate_typr_id
    // and ten_reply_id on the fragment; types "3" and "4" hide the panel and show a toast. Any
    // other type, null included, changes nothing.
    if ("1".equals(evaluateType) || "2".equals(evaluateType)) {
      adapter.fragment.pj_ll.setVisibility(View.VISIBLE);
      adapter.fragment.evaluateType = evaluateType;
      adapter.fragment.evaluatedId = bean.ten_evaluate_typr_id;
      adapter.fragment.targetId = bean.ten_reply_id;
    } else if ("3".equals(evaluateType) || "4".equals(evaluateType)) {
      adapter.fragment.pj_ll.setVisibility(View.GONE);
      ToastUtil.showToast(adapter.fragment.activity, "此消息不能回复");
    }
  }
}
