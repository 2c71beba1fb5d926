/*
 * Toggles a comment's praise on tap for a logged-in user. It flips the heart icon's selected state
 * and shows a count worked out from the count bound by the adapter. It then sends a praise request
 * with the comment's id.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.AppraiseBean;

/**
 * 点赞点击事件
 */
class CommentPraiseClickListener implements View.OnClickListener {

    final CommentsAdapter adapter;
    final ImageView isClickPraise;
    final int finalP;
    final TextView pjAdd;
    final AppraiseBean pb;
    /**
     * Selected state at the first tap, as the adapter bound it. It stays null until then and is
     * fixed afterwards, so every later toggle uses the same base.
     */
    private Boolean boundSelected;

    CommentPraiseClickListener(CommentsAdapter adapter, ImageView isClickPraise,
                               int finalP, TextView pjAdd, AppraiseBean pb) {
        this.adapter = adapter;
        this.isClickPraise = isClickPraise;
        this.finalP = finalP;
        this.pjAdd = pjAdd;
        this.pb = pb;
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.checkLogin(BaseActivity.appContext)) return;
        if (boundSelected == null) boundSelected = isClickPraise.isSelected();
        // Count without this user's praise. For example, with finalP 5 bound selected, base is 4:
        // unselecting shows 4 and reselecting shows 5. With finalP 5 bound unselected, base is 5,
        // so the icon shows 6 when selected and 5 when not. A result below 0 becomes 0.
        int base = Math.max(boundSelected ? finalP - 1 : finalP, 0);
        if (isClickPraise.isSelected()) {
            isClickPraise.setSelected(false);
            if (finalP != 0)
                pjAdd.setText(base + "");
            else
                pjAdd.setText(finalP + "");
        } else {
            isClickPraise.setSelected(true);
            pjAdd.setText(base + 1 + "");
        }

        // The same request with "1" is sent whether the praise was just added or removed.
        TouristApi.commentPraiseAdd(BaseActivity.appContext, adapter.activity, pb.se_id + "", "1");
    }
}
