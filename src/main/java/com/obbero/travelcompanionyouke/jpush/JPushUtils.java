/*
 * Sets the JPush alias to the user id held in UserInfoBean, passing null for tags, and logs the
 * outcome. The call runs on a new background thread. The callback treats response code 0 as
 * success and every other code as failure.
 */
package com.obbero.travelcompanionyouke.jpush;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.orhanobut.logger.Logger;

import java.util.Set;

public class JPushUtils {
    /**
     * 设置别名
     */
    public static void setBieMing() {


        new Thread(new Runnable() {
            @Override
            public void run() {
                // The alias is read from UserInfoBean when the thread runs, so UserInfoBean must
                // already hold the user's id when setBieMing is called.
                JPushInterface.setAliasAndTags(MyApplication.getInstance(), UserInfoBean.getInstance().getTm_id(), null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        switch (responseCode) {
                            case 0:
                                Logger.e("推送别名设置成功" + UserInfoBean.getInstance().getTm_id());
                                break;
                            default:
                                Logger.e("推送别名设置失败" + UserInfoBean.getInstance().getTm_id());
                                break;
                        }

                    }
                });
            }
        }).start();



    }



}
