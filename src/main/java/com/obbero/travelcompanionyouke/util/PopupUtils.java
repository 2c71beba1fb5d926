/*
 * Builds and dismisses the photo-source popup. createPhotoPopup inflates its layout and sets up a
 * focusable, full-width window with a transparent background. It then wires its three entries: the
 * two option labels take the given texts and forward taps to PhotoPopupListener through
 * TakePhotoClickListener and AlbumClickListener, and the cancel entry dismisses the window.
 * Showing the returned window is left to the caller.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;

/**
 * Class description:
 *      对弹出的Popup处理（去除重复代码）
 */
public class PopupUtils {

    /**
     * Does nothing for null or for a window that is not showing.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * paizhao and xiangce are the texts placed on the tv_paizhao and tv_xiangce entries. The
     * window comes back not yet shown, and its dismiss listener resets the window alpha to 1.0
     * when it closes.
     */
    public static PopupWindow createPhotoPopup(Context context, final PhotoPopupListener listener, String paizhao, String xiangce) {
        //设置popupwindow布局
        View conentLayout = LayoutInflater.from(context).inflate(R.layout.lanling_layout_picfrom, null);
        final PopupWindow popupWindow = new PopupWindow(conentLayout);
        //设置popupwindow的样式
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        //设置popupwindow外是否可以点击
        popupWindow.setOutsideTouchable(false);
        //设置popupwindow是否可以聚集
        popupWindow.setFocusable(true);
        //设置popupwindow的动画
        popupWindow.setAnimationStyle(R.style.FromBottomPopupAnimation);
        //设置popupwindow布局相对大小
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置popupwindow消失时背景返回1.0
        popupWindow.setOnDismissListener(new PopupDismissListener(context));

        TextView tv_paizhao = (TextView) conentLayout.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = (TextView) conentLayout.findViewById(R.id.tv_xiangce);
        tv_paizhao.setText(paizhao);
        tv_xiangce.setText(xiangce);

        //拍照点击
        conentLayout.findViewById(R.id.tv_paizhao).setOnClickListener(new TakePhotoClickListener(listener));
        //从相册选择
        conentLayout.findViewById(R.id.tv_xiangce).setOnClickListener(new AlbumClickListener(listener));
        //取消
        conentLayout.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(popupWindow));

        return popupWindow;
    }

    /**
     * Callbacks for the two option entries; a tap calls its method without dismissing the popup.
     */
    public interface PhotoPopupListener {
        //拍照
        void onTakePhoto();
        //相册
        void onChooseAlbum();
    }
}
