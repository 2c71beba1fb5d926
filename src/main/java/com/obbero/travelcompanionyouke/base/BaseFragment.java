/*
 * Inflates and binds the view in onCreateView. onActivityCreated then runs initView, initData,
 * initListener and initComponents in that order, and initComponents calls loadData.
 * NetworkRequests replies reach onResult: state 1 goes to onDataLoaded, while any other state and
 * every non-200 code hide the dialog and go to onUserInvalid. onUserInvalid forgets the stored
 * user only for codes below 4001. The progress dialog is kept in the package-private
 * progressDialog field, which FragmentProgressShower and FragmentProgressHider set and clear on
 * the host activity's UI thread.
 */
package com.obbero.travelcompanionyouke.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LogUtils;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

public abstract class BaseFragment extends Fragment implements NetworkRequests.ResultCallback {
    public String className = this.getClass().getSimpleName();
    protected View rootView;
    /**
     * Host activity taken in onCreate; null before that and not cleared on detach.
     */
    public Context activity;
    /**
     * Package-private so FragmentProgressShower and FragmentProgressHider can set and clear it.
     */
    SweetAlertDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies layout params.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logError(this.getClass().getSimpleName());
        activity = getActivity();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bound views are ready for initView, initData and later steps.
        initView();
        initData();
        initListener();
        initComponents();
    }

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initListener() {

    }

    protected void initComponents() {
        loadData();
    }

    protected void loadData() {

    }

    public void showProgress() {
        // getActivity is null once the fragment is detached, so nothing is posted then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new FragmentProgressShower(BaseFragment.this));
        }
    }

    public void hideProgress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new FragmentProgressHider(BaseFragment.this));
        }
    }

    @Override
    public void onDestroyView() {
        // 销毁对话框资源
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which runs again each time a new view is
        // created.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResult(String result, int responseCode, int requestType) {
        if (responseCode == 200) {
            DataBean dataBean = JsonUtils.fromJson(result, DataBean.class);
            if (1 == dataBean.state) {
                // Every state other than 1 takes the else branch. For example, state 2 with a
                // server message reaches onUserInvalid with errorType 2, which clears the user
                // since 2 is below 4001.
                onDataLoaded(result, requestType);
            } else {
                hideProgress();
                onUserInvalid(dataBean.state, requestType, dataBean.message);
            }
        } else {
            hideProgress();
            // Every non-200 code also goes to onUserInvalid, passing the code as errorType and an
            // empty message; the stored user stays.
            switch (responseCode) {
                default:
                    onUserInvalid(responseCode, requestType, "");
                    break;
            }
        }
    }

    protected void onDataLoaded(String result, int requestType) {

    }

    protected void onUserInvalid(int errorType, int requestType, String message) {
        // The request codes 4001-4003 (failed, no network, unreadable reply) say nothing of the login.
        if (errorType < 4001) {
            // For example, state 3 or an HTTP code such as 500 is below 4001 and clears the user,
            // while 4002 keeps it.
            UserInfoBean.getInstance().clearUserinfo();
        }
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    public abstract int getLayoutId();
}
