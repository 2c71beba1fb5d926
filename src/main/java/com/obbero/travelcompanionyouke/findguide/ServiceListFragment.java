/*
 * Lists one guide's services inside a lazily loaded fragment. newInstance stores the guide id in
 * the arguments and onCreate reads it. getData then triggers the service_list request, and
 * backSuccess appends the response to the list behind the adapter. Each row shows a title, labels,
 * price and picture. Its buttons either call back into the hosting GuideDetail2Activity or open a
 * reservation, explanation or detail screen for that service.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseLazyLoadFragment;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.ServiceBean;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceListFragment extends BaseLazyLoadFragment implements View.OnClickListener {
	@Bind(R.id.recyclerView) RecyclerView recyclerView;
	private CommonAdapter<ServiceBean> sb;

	/**
	 * Backing list shared with the adapter. convert also reads the previous entry from it to
	 * compare service types.
	 */
	private List<ServiceBean> getsvs;
	/**
	 * The last service the user acted on; every row click sets it before the next screen opens.
	 */
	private ServiceBean selectSb;
	private String guide_id;

	@Override
	public int getContentViewLayout() {
		return R.layout.fragment_service;
	}

	@Override
	protected void initData() {
		super.initData();
		getsvs = new ArrayList<>();
		// recyclerView must already be bound when this runs, since the adapter is attached to it
		// at the end.
		sb = new CommonAdapter<ServiceBean>(ctx, R.layout.item_service2, getsvs) {

			@Override
			protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder,
			      final ServiceBean o, int pos) {
				String type = o.gs_type;
				String typee = "";
				// The first row has no predecessor, so typee stays empty and the check below
				// treats row 0 as the start of a new group.
				if (pos > 0) {
					typee = getsvs.get(pos - 1).gs_type;
				}

				if (pos != 0 && type.equals(typee)) {
					holder.getView(R.id.rl_header).setVisibility(View.GONE);
				} else {
					holder.getView(R.id.rl_header).setVisibility(View.GONE);
					if (type.equals("1")) {

					} else if (type.equals("2")) {

					} else if (type.equals("3")) {

					}
				}
				holder.setText(R.id.tv_title, o.gs_title);
				holder.getView(R.id.tv_labthree).setVisibility(View.INVISIBLE);
				// For type "1", the first label shows days and the second shows the car option.
				// For "2" and "3", the car option moves to the first label and the second label is
				// hidden. For example, type "1" with a formatted gs_play_day of 3 and
				// gs_is_provide_car "1" shows 3天 and 带车.
				switch (type) {
					case "1" :
						holder.getView(R.id.tv_labtwo).setVisibility(View.VISIBLE);
						holder.setText(R.id.tv_labone, StringUtils.foematInteger(o.gs_play_day) + "天");
						if ("1".equals(o.gs_is_provide_car)) {
							holder.setText(R.id.tv_labtwo, "带车");
						} else if ("2".equals(o.gs_is_provide_car)) {
							holder.setText(R.id.tv_labtwo, "不带车");
						}
						break;
					case "2" :
					case "3" :
						holder.getView(R.id.tv_labtwo).setVisibility(View.INVISIBLE);
						if ("1".equals(o.gs_is_provide_car)) {
							holder.setText(R.id.tv_labone, "带车");
						} else if ("2".equals(o.gs_is_provide_car)) {
							holder.setText(R.id.tv_labone, "不带车");
						}
						break;
				}
				holder.setText(R.id.tv_explain, "超过一人，每人多收" + o.gs_over_perp_add_price + "元");
				holder.setText(R.id.tv_price, "￥" + o.gs_price);
				ImageLoaderUtil.displayImage(o.gs_head_pic_url, (ImageView) holder.getView(R.id.iv_pic));
				// The host must be a GuideDetail2Activity, since these handlers cast ctx to it.
				holder.getView(R.id.tv_two).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						selectSb = o;
						((GuideDetail2Activity) ctx).toChat();
					}
				});
				holder.getView(R.id.tv_three).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Nothing happens until the host has loaded gb. The service then takes the
						// host's city and language names before the reservation screen opens with
						// it.
						if (((GuideDetail2Activity) ctx).gb == null) return;
						selectSb = o;
						selectSb.gs_city = ((GuideDetail2Activity) ctx).getCity();
						selectSb.gs_language_names = ((GuideDetail2Activity) ctx).getLang();
						ServicereserveActivity.startActivity(ctx, selectSb);
					}
				});
				holder.getView(R.id.tv_todo).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						selectSb = o;
						ServiceExplainActivity.startActivity(ctx, selectSb.gs_content);
					}
				});
				// Tapping elsewhere on the row opens the detail screen by service id.
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						selectSb = o;
						ServicerDeailActivity.startActivity(ctx, selectSb.gs_id);
					}
				});

			}
		};
		recyclerView.setAdapter(sb);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
		recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg),
		      R.dimen.distanse10));
	}

	@Override
	protected void initListener() {
		super.initListener();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}

	protected void refresh() {
		// Requests the services of the guide whose id came from the fragment arguments.
		HttpMethodUtil.service_list(ctx, this, guide_id);
	}

	@Override
	protected void getData() {
		super.getData();
		refresh();
	}

	@Override
	protected void backSuccess(String data, int method) {
		super.backSuccess(data, method);
		switch (method) {
			case UrlConfig.HTTP_SERVICE_LIST :
				ListBean glb = JsonUtils.fromJson(data, ListBean.class);
				// Results are appended to the rows already held rather than replacing them.
				getsvs.addAll(glb.services);
				sb.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * The parameter is the guide id, stored under "data" for onCreate to read.
	 */
	public static ServiceListFragment newInstance(String type) {
		Bundle args = new Bundle();
		args.putString("data", type);
		ServiceListFragment fragment = new ServiceListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		guide_id = getArguments().getString("data");
	}
}
