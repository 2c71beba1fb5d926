/*
 * Base for pages that load lazily. The view is inflated and set up once and reused on later
 * onCreateView calls. loadData runs a single time, when the activity has been created and the page
 * is visible to the user, whichever happens last. onActivityCreated and setUserVisibleHint both
 * call lazyLoad, which the flags isViewCreated, isUserVisible and isFirstLoad gate. onResult turns
 * replies into onDataLoaded, showToast or onUserInvalid by the body's state.
 */
package com.obbero.travelcompanionyouke.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

public abstract class BaseLoadFragment extends Fragment implements NetworkRequests.ResultCallback {
    public String className = this.getClass().getSimpleName();
    public Context activity;
    protected View rootView;
    /**
     * Set in onActivityCreated and never reset.
     */
    private boolean isViewCreated;
    /**
     * Mirrors the last visibility hint; stays false until setUserVisibleHint reports true.
     */
    protected boolean isUserVisible;
    private SweetAlertDialog progressDialog;
    /**
     * Per instance: cleared after the first loadData, so a kept instance loads once however often
     * it is shown.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            activity = getActivity();
            // With a null parent the root's layout_ params are not applied; the view is kept in
            // rootView and reused.
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            // These run only on the first creation; a reused view skips them.
            initViews(rootView);
            initData();
            initListener();
        } else {
            // 复用已创建的视图，先从旧父布局移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed besides isUserVisible because a page can be made visible before its view exists.
        isViewCreated = true;
        lazyLoad();
    }

    protected void initListener() {

    }

    protected void initData() {

    }

    protected void initViews(View rootView) {

    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // 销毁对话框资源
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResult(String result, int responseCode, int requestType) {
        if (responseCode == 200) {
            DataBean dataBean = JsonUtils.fromJson(result, DataBean.class);
            if (1 == dataBean.state) {
                onDataLoaded(result, requestType);
            } else if (2 == dataBean.state) {
                // The state is passed as text; the default ignores it and toasts the message.
                showToast(String.valueOf(dataBean.state), requestType, dataBean.message);
            } else if (3 == dataBean.state) {
                // Other states, e.g. 0 or 4, are ignored.
                onUserInvalid(dataBean.state, requestType, dataBean.message);
            }
        } else {
            // Non-200 codes pass an empty message, so the default shows nothing.
            showToast("", requestType, "");
        }
    }

    protected void onUserInvalid(int errorType, int requestType, String message) {
        UserInfoBean.getInstance().clearUserinfo();
    }

    protected void showToast(String errorType, int requestType, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(activity, message);
        }
    }

    protected void onDataLoaded(String result, int requestType) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a page shown before its view exists. lazyLoad returns because isViewCreated is
        // false, and onActivityCreated loads the page later.
        if (getUserVisibleHint()) {
            isUserVisible = true;
            lazyLoad();
        } else {
            isUserVisible = false;
            onUserInvisible();
        }
    }

    // 视图已创建且首次对用户可见时只加载一次数据
    protected void lazyLoad() {
        if (isViewCreated && isUserVisible && isFirstLoad) {
            loadData();
            // Cleared only after loadData returns.
            isFirstLoad = false;
        }
    }

    /**
     * Hook for the page being hidden; does nothing by default.
     */
    protected void onUserInvisible() {
    }


    protected void loadData() {

    }
}
