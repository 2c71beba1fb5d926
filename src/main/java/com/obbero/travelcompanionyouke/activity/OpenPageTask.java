/*
 * Opens a page chosen by the launching intent's "data" extra, on a background thread, about two
 * seconds after MainActivity starts it. Logged-in users with data "1" or "2" get the order detail
 * and "3" the ticket order detail; "4" and other values open nothing. Users who are not logged in
 * get the login screen regardless of data. It reads intentData and intentType from the
 * MainActivity it was given.
 */
package com.obbero.travelcompanionyouke.activity;

import android.content.Intent;

import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.order.MyOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;

class OpenPageTask implements Runnable {

    final MainActivity activity;

    OpenPageTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Waits 2000 ms before navigating.
            Thread.sleep(2000);
            if (UserInfoBean.getInstance().isLogin()) {
                // intentData is non-null here because handleIntentData starts this task only for
                // non-empty data.
                switch (activity.intentData) {
                    case "1":
                    case "2":
                        Intent orderDetail = new Intent(BaseActivity.appContext, MyOrderDetailActivity.class);
                        orderDetail.putExtra("data", activity.intentType);
                        // FLAG_ACTIVITY_NEW_TASK is set because the intent is built on
                        // BaseActivity.appContext.
                        orderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(orderDetail);
                        break;
                    case "3":
                        Intent ticketOrderDetail = new Intent(BaseActivity.appContext, TicketOrDetailActivity.class);
                        ticketOrderDetail.putExtra("data", activity.intentType);
                        // The ticket page always receives an empty "type".
                        ticketOrderDetail.putExtra("type", "");
                        ticketOrderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(ticketOrderDetail);
                        break;
                    case "4":
                        break;
                    default:
                        break;
                }
            } else {
                // Not logged in: goes to login whatever the data value, and the requested page is
                // not opened afterwards.
                Intent intent = new Intent(BaseActivity.appContext, LoginWxActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

        } catch (Exception e) {
        }
    }
}
