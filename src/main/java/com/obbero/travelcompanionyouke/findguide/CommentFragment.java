/*
 * Fragment listing the reviews of one guide in a RecyclerView. The guide id comes from newInstance
 * arguments. initView sets the layout manager and divider, initData builds a CommonAdapter over
 * the datas list, and getData calls refresh to request evaluate_lst. backSuccess appends the
 * parsed evaluates to datas and notifies the adapter, so rows appear only after a reply.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Bind;

import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseLazyLoadFragment;
import com.obbero.travelcompanionyouke.model.CommentBean;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseLazyLoadFragment implements View.OnClickListener {
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;

	private CommonAdapter<CommentBean> commentAdapter;
	/**
	 * Backing list shared with commentAdapter; created in initData and only ever appended to.
	 */
	private List<CommentBean> datas;

	@Override
	protected void initData() {
		super.initData();
		datas = new ArrayList<>();
		commentAdapter = new CommonAdapter<CommentBean>(ctx, R.layout.item_comment, datas) {
			@Override
			protected void convert(ViewHolder holder, CommentBean comment, int position) {
				holder.setText(R.id.tv_name, comment.ge_tourist_nickname);
				// ge_grade is a string, so the label is that text followed by "分", e.g. "4.5分";
				// the same string is parsed as a float for the RatingBar, which throws if it is
				// not numeric.
				holder.setText(R.id.tv_score, comment.ge_grade+"分");
				holder.setText(R.id.tv_content, comment.ge_content);
				ImageLoaderUtil.displayHeaderImage(StringUtils.getPicUrl(comment.ge_tourist_pic_head_url), (ImageView) holder.getView(R.id.iv_pic));
				((RatingBar) holder.getView(R.id.rb_one)). setRating(Float.parseFloat(comment.ge_grade));
				// eva_pic_f is converted to an array and handed to setHeader together with this
				// row's ll_addview container.
				StringUtils.setHeader(CommentFragment.this.ctx,holder.getView(R.id.ll_addview), StringUtils.listtoArray(comment.eva_pic_f));
			}
		};
		recyclerView.setAdapter(commentAdapter);
		// datas is still empty at this point, so the list starts blank.
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public int getContentViewLayout() {
		return R.layout.layout_listview4;

	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		// A RecyclerView lays out no rows without a layout manager; this one stacks rows
		// vertically.
		recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
		// Dividers between rows use the allbg colour and the distanse10 dimension.
		recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx,
			ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse10));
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
		// Requests evaluate_lst for guide_id; backSuccess handles the reply under
		// HTTP_EVALUATE_LST.
		HttpMethodUtil.evaluate_lst(ctx, this, guide_id);
	}

	@Override
	protected void getData() {
		super.getData();
		refresh();
	}

	private String guide_id;
	public static CommentFragment newInstance(String type) {
		Bundle args = new Bundle();

		args.putString("data", type);
		CommentFragment fragment = new CommentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments from newInstance; without them getArguments() is null.
		guide_id = getArguments().getString("data");

	}

	@Override
	protected void backSuccess(String data, int method) {
		super.backSuccess(data, method);
		switch (method) {
			case UrlConfig.HTTP_EVALUATE_LST:
				ListBean glb = JsonUtils.fromJson(data, ListBean.class);
				// addAll appends, so each further reply adds its evaluates after the rows already
				// shown.
				datas.addAll(glb.evaluates);
				commentAdapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
}
