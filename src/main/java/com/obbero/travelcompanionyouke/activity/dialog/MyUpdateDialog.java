/*
 * Shows a full-screen update prompt that lists change notes and either acknowledges the update or
 * downloads a new APK. start packs the type, the APK url and the note list into extras; onCreate
 * reads them, picks which buttons show, and fills the recycler through UpdateItemAdapter, which
 * reads this dialog's list field. Type "1" shows only the ok button and sets RESULT_OK; type "2"
 * offers yes and no, and yes starts and binds DownloadService. Both key methods return false
 * without calling super, so Activity's default key handling does not run.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.service.DownloadService;

import java.util.ArrayList;

/**
 * 更新提示
 */
public class MyUpdateDialog extends Activity implements View.OnClickListener{

    private String updateType;
    private TextView noButton, yesButton, okButton;
    private RecyclerView recyclerView;
    private com.zhy.adapter.recyclerview.CommonAdapter<String> adapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private LinearLayoutManager layoutManager;

    //apk路径
    private String apkUrl;
    /**
     * UpdateItemAdapter.convert reads this through its dialog reference, so it must stay set while
     * rows are bound; onDestroy clears and nulls it.
     */
    ArrayList<String> list;

    DownloadService.DownloadBinder downloadBinder;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a connection that was made.
     */
    boolean bound;
    ServiceConnection connection = new DownloadServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Matching the parent in both directions makes the dialog window fill the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        list = new ArrayList<>();
        // getExtras is null unless the intent carried extras, so this activity must be opened
        // through start.
        Bundle bundle = getIntent().getExtras();
        updateType = bundle.getString("type");
        apkUrl = bundle.getString("apkUrl");
        list = bundle.getStringArrayList("list");
        initViews();
        initAdapter();
        initListeners();
    }

    private void initViews() {
        noButton = (TextView) findViewById(R.id.update_no);
        yesButton = (TextView) findViewById(R.id.update_yes);
        okButton = (TextView) findViewById(R.id.update_ok);
        recyclerView = (RecyclerView) findViewById(R.id.update_recyclerView);
        // Type "1" leaves only the ok button visible; type "2" hides it, leaving yes and no as the
        // layout defines them.
        if (updateType.equals("1")) {
            okButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
        } else if (updateType.equals("2")) {
            okButton.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        adapter = new UpdateItemAdapter(this, this, R.layout.layout_update_rv, list);
        setRecyclerAdapter();
    }

    private void initListeners() {
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void setRecyclerAdapter() {
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_no:
                this.finish();
                break;
            case R.id.update_yes:
            case R.id.update_ok:
                // When offline, the toast shows and the dialog stays open, so the user can try
                // again.
                if (!NetworkUtils.isNetworkAvailable(MainActivity.instance)) {
                    ToastUtil.showToast(MainActivity.instance, getResources().getString(R.string.http_net_error));
                } else {
                    if ("1".equals(updateType)) {
                        setResult(RESULT_OK);
                    } else if ("2".equals(updateType)) {//下载apk文件
                        startDownload(apkUrl);
                    }
                    this.finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super here also skips Activity's own back-key handling, so the back key does
        // not close the prompt.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bound) {
            unbindService(connection);
        }
        if (downloadBinder != null) {
            // The service is stopped only once the binder reports the download finished; otherwise
            // it keeps running after the dialog is destroyed.
            if (downloadBinder.isDownloadFinished()) {
                stopService(new Intent(this, DownloadService.class));
            }
        }
        if (list != null) {
            list.clear();
            list = null;
        }
    }

    private void startDownload(String url) {
        Intent intent = new Intent(MainActivity.instance, DownloadService.class);
        intent.putExtra("download", url);
        // startService comes before bindService so the download keeps running after onDestroy
        // unbinds; a service that was only bound would stop when its last client unbinds.
        startService(intent);
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void start(Context context, String type, String apkUrl, ArrayList<String> list) {
        Intent start = new Intent(context, MyUpdateDialog.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putString("type", type);
        bundle.putString("apkUrl", apkUrl);
        start.putExtras(bundle);
        context.startActivity(start);
    }

}
