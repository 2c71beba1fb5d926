/*
 * Shows a list of guides that pages and pulls to refresh, fed by search_guide requests built from
 * a SearchBean passed in the starting intent. Three header text views toggle the sort order. The
 * title's right action opens a centred popup with three single-choice tag groups, and their
 * choices are written into the SearchBean before a reload. refresh resets to page 1 and loadMore
 * asks for the next page. Both are answered in backSuccess, which clears the list on page 1,
 * appends the guides and shows or hides the load-more footer.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.customview.FlowLayout;
import com.obbero.customview.TagAdapter;
import com.obbero.customview.TagFlowLayout;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.DataUtils;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.GuideListBean;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.util.Constant;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.PopupWindowUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class GuideListActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.srl_content)
	SwipeRefreshLayout srl_content;
	@Bind(R.id.view2)
	TitleView mView2;
	/**
	 * tvs[0], tvs[1] and tvs[2] hold tv_one, tv_two and tv_three, so the setis* toggles can
	 * address them by index.
	 */
	private TextView[] tvs;
	@Bind(R.id.tv_one)
	TextView mTvOne;
	@Bind(R.id.tv_three)
	TextView mTvThree;
	@Bind(R.id.tv_two)
	TextView mTvTwo;
	/**
	 * Sort toggles, one per header view; each flip sends "asc" when it becomes true and "desc"
	 * when it becomes false.
	 */
	private boolean isComment, isPrice, isJingyan;
	private List<GuideBean> gbs;
	private CommonAdapter<GuideBean> sb;
	private TagFlowLayout flone, fltwo, flthree;
	private TagAdapter taone, tathree, tatwo;
	/**
	 * Backing list of tathree. It is refilled in place from AppContext.grades rather than
	 * replaced, so the adapter keeps seeing the same list.
	 */
	private List<ListBean.GradeBean> grades;
	private String sex, level, b_value;
	private PopupWindow pw; private View view;
	private Button btn_ok, btn_no;
	/**
	 * Page of the last search request, starting at 1. refresh resets it, loadMore increments it,
	 * and backSuccess clears the list only when it is 1.
	 */
	private int page = 1;
	private LoadMoreWrapper mLoadMoreWrapper;
	/**
	 * Query sent with every search_guide call. It comes from the intent, is rebuilt by the sort
	 * toggles and is filled by the filter popup.
	 */
	private SearchBean mSearchBean;
	private View pwview;

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_guidelist;
	}

	@Override
	protected void initView() {
		super.initView();
		mView2.updateTitle("导游", true, 1, R.mipmap.back_left, true, 0, R.string.filter);
		tvs = new TextView[3];
		tvs[0] = mTvOne;
		tvs[1] = mTvTwo;
		tvs[2] = mTvThree;
		tvs[0].setSelected(isComment);
		tvs[1].setSelected(isPrice);
		tvs[2].setSelected(isJingyan);
		// The popup content is inflated once and kept in pwview. The tag layouts and buttons are
		// found inside it, not in the activity layout.
		pwview = LayoutInflater.from(this).inflate(R.layout.pw_filter, null);
		flone = (TagFlowLayout) ViewFinder.findViewById(pwview, R.id.fl_one);
		fltwo = (TagFlowLayout) ViewFinder.findViewById(pwview, R.id.fl_two);
		flthree = (TagFlowLayout) ViewFinder.findViewById(pwview, R.id.fl_three);
		btn_ok = (Button) ViewFinder.findViewById(pwview, R.id.btn_ok);
		btn_no = (Button) ViewFinder.findViewById(pwview, R.id.btn_no);

		taone = new TagAdapter<String>(DataUtils.getSex()) {
			@Override
			public View getView(FlowLayout parent, int position, String s) {
				TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.tv, flone, false);
				tv.setText(s);
				return tv;
			}
		};


		flone.setAdapter(taone);
		tatwo = new TagAdapter<String>(DataUtils.getLevel()) {
			@Override
			public View getView(FlowLayout parent, int position, String s) {
				TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.tv, fltwo, false);
				tv.setText(s);
				return tv;
			}
		};

		fltwo.setAdapter(tatwo);
		// Copies AppContext.grades when it is already cached. Otherwise the grade tags start empty
		// and are filled when the ybgrade_list request sent by rightDoWhat is answered.
		grades = new ArrayList<ListBean.GradeBean>();
		if (AppContext.grades != null) {
			grades.addAll(AppContext.grades);
		}
		tathree = new TagAdapter<ListBean.GradeBean>(grades) {
			@Override
			public View getView(FlowLayout parent, int position, ListBean.GradeBean s) {
				TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.tv, flthree, false);
				tv.setText(s.b_name);
				return tv;
			}
		};

		flthree.setAdapter(tathree);
		// Each group allows one choice and starts with its first tag selected, so the popup opens
		// with index 0 chosen in every group.
		flone.setMaxSelectCount(1);
		fltwo.setMaxSelectCount(1);
		flthree.setMaxSelectCount(1);
		taone.setSelectedList(new int[]{0});
		tatwo.setSelectedList(new int[]{0});
		tathree.setSelectedList(new int[]{0});
		pw = PopupWindowUtil.getPopupWindowCentre(this, pwview, false);
		recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
		recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse5));
		srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color.titlebg, R.color.othermaincolor);
	}

	@Override
	protected void initListener() {
		super.initListener();
		registerBack();
		tvs[0].setOnClickListener(this);
		tvs[1].setOnClickListener(this);
		tvs[2].setOnClickListener(this);
		btn_no.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		// The view returned by rightDo is kept as the anchor that pw.showAtLocation uses in
		// rightDoWhat and backSuccess.
		view = rightDo();
		flone.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				return true;
			}
		});
		srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
	}

	@Override
	protected void rightDoWhat() {
		super.rightDoWhat();
		// With grades cached, the popup opens at once over a window dimmed to 0.3 alpha. Otherwise
		// the grade list is requested first, and backSuccess opens the popup after filling the
		// tags.
		if (AppContext.grades != null) {
			DisplayUtil.setWindowAlpha(this, 0.3f);
			pw.showAtLocation(view, Gravity.CENTER, 0, 0);
		} else {
			HttpMethodUtil.ybgrade_list(this, this);
		}
	}

	@Override
	protected void initData() {
		// Requires a SearchBean under "data", which startActivity(Context, SearchBean) supplies.
		// Without it the next lines fail on null.
		mSearchBean = (SearchBean) getIntent().getParcelableExtra("data");
		// Default order is appraise and total orders descending, price ascending.
		mSearchBean.gm_guide_appraise = "desc";
		mSearchBean.day_price = "asc";
		mSearchBean.gm_guide_total_order = "desc";
		super.initData();
		gbs = new ArrayList<GuideBean>();
		// Adapter over gbs. backSuccess changes gbs directly and then notifies through
		// mLoadMoreWrapper, which wraps this adapter.
		sb = new CommonAdapter<GuideBean>(ctx, R.layout.item_guide2, gbs) {
			@Override
			protected void convert(ViewHolder holder, final GuideBean o, int position) {
				Log.e("yzc", o.toString());
				holder.setText(R.id.tv_name, o.gm_name);
				// tv_name is selected when gm_sex is "1", the same code the filter writes for a 男
				// tag.
				holder.getView(R.id.tv_name).setSelected("1".equals(o.gm_sex));
				holder.setText(R.id.tv_year, o.gm_guide_service_year + "年");
				holder.setText(R.id.tv_score, o.gm_guide_appraise + "分");
				// The signature and tv_level text fall back to fixed slogans when getEmptyData
				// returns the placeholder string compared here.
				if (StringUtils.getEmptyData(o.gm_signature).equals("暂无数据")) {
					holder.setText(R.id.tv_tro, "跟着我，看看不一样的世界");
				} else {
					holder.setText(R.id.tv_tro, o.gm_signature);
				}
				if (StringUtils.getEmptyData(o.gm_common).equals("暂无数据")) {
					holder.setText(R.id.tv_level, "没有做不成的事，只有做不成事的人");
				} else {
					holder.setText(R.id.tv_level, o.gm_common);
				}
				// When no price is given, tv_price is cleared.
				if (!StringUtils.getEmptyData(o.day_price).equals("暂无数据")) {
					holder.setText(R.id.tv_price, "￥" + o.day_price + "元/天");
				} else {
					holder.setText(R.id.tv_price, "");
				}
				holder.setText(R.id.tv_carbrand, o.gma_provide_car_brand);
				ImageLoaderUtil.displayImage3(StringUtils.getYuanPicUrl(o.gm_head_pic_url), (ImageView) holder.getView(R.id.iv_pic));
				// Tapping a row opens GuideDetail2Activity2 with the guide's gm_id under "data".
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(ctx, GuideDetail2Activity2.class);
						i.putExtra("data", o.gm_id);
						startActivity(i);
					}
				});
			}
		};
		initHeaderAndFooter();
	}

	private void initHeaderAndFooter() {
		mLoadMoreWrapper = new LoadMoreWrapper(sb);
		// Layout id 0 shows no footer until the first response decides whether more pages exist.
		mLoadMoreWrapper.setLoadMoreView(0);
		mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMore();
			}
		});
		recyclerView.setAdapter(mLoadMoreWrapper);
	}

	/**
	 * Requests the next page with the current mSearchBean, and backSuccess appends because page is
	 * then above 1. For example, after a refresh page is 1, so the first load-more sends page 2.
	 */
	private void loadMore() {
		page++;
		HttpMethodUtil.search_guide(this,this,page,mSearchBean);
	}

	public static void startActivity(Context c, SearchBean gs) {
		Intent i = new Intent(c, GuideListActivity.class);
		i.putExtra("data", gs);
		c.startActivity(i);
	}

	private void setisComment() {
		// Each toggle starts from a new SearchBean holding only its own sort field, then flips its
		// flag and the view's selected state. For example, isComment going from false to true
		// sends gm_guide_appraise "asc".
		mSearchBean=new SearchBean();
		isComment = !isComment;
		tvs[0].setSelected(isComment);
		mSearchBean.gm_guide_appraise = isComment?"asc":"desc";
	}

	private void setisPirce() {
		mSearchBean=new SearchBean();
		isPrice = !isPrice;
		tvs[1].setSelected(isPrice);
		mSearchBean.day_price = isPrice?"asc":"desc";
		Log.e("yzc", mSearchBean.day_price.toString());

	}

	private void setisJingYan() {
		mSearchBean=new SearchBean();
		isJingyan = !isJingyan;
		tvs[2].setSelected(isJingyan);
		mSearchBean.gm_guide_total_order = isJingyan?"asc":"desc";
	}

	/**
	 * Starts true and is cleared by the popup's OK button, so every later refresh skips the wait
	 * dialog.
	 */
	private boolean isShow = true;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_no:
				PopupWindowUtil.dissPw(pw);
				break;
			case R.id.btn_ok:
				// Selected tag text containing 男 becomes gm_sex "1" and 女 becomes "2". Any other
				// text, or no selection, sends an empty value.
				if (flone.getSelectedList().size() > 0) {
					sex = taone.getItem(StringUtils.getInt(flone.getSelectedList())) + "";
					if (sex.contains("男")) {
						mSearchBean.gm_sex = "1";
					} else if (sex.contains("女")) {
						mSearchBean.gm_sex = "2";
					} else {
						mSearchBean.gm_sex = "";
					}
				} else {
					mSearchBean.gm_sex = "";
				}
				if (fltwo.getSelectedList().size() > 0) {
					// Level is the selected index plus one; for example, the first tag (index 0)
					// sends gm_office_grade "1".
					level = (StringUtils.getInt(fltwo.getSelectedList())+1) + "";
					mSearchBean.gm_office_grade = level;
				}else {
					mSearchBean.gm_office_grade="";
				}
				if (flthree.getSelectedList().size() > 0) {
					// Sends the b_value of the chosen GradeBean, not the b_name shown on the tag.
					b_value = ((ListBean.GradeBean) tathree.getItem(StringUtils.getInt(flthree.getSelectedList()))).b_value;
					mSearchBean.gm_guide_grade_id=b_value;
				}else{
					mSearchBean.gm_guide_grade_id="";
				}
				// Closes the popup and reloads page 1 with the updated mSearchBean.
				PopupWindowUtil.dissPw(pw);
				isShow = false;
				refresh();
				break;
			// Each sort view toggles its order and reloads from page 1.
			case R.id.tv_one:
				setisComment();
				refresh();
				break;
			case R.id.tv_three:
				setisJingYan();
				refresh();
				break;
			case R.id.tv_todo:
				Constant.MAIN_INDEX = 1;
				MainActivity.start(ctx);
				finish();
				break;
			case R.id.tv_two:
				Log.e("yzc", "pppppppppppppppp");
				setisPirce();
				refresh();
				break;
			default:
				break;
		}
	}

	@Override
	protected void refresh() {
		super.refresh();
		// page is reset before the request so that backSuccess clears the old rows when the answer
		// arrives.
		page = 1;
		if (isShow) {
			showWaitDialog();
		}
		Log.e("yzc",mSearchBean.toString());
		HttpMethodUtil.search_guide(this, this, page,mSearchBean);
	}

	@Override
	protected void backSuccess(String data, int method) {
		super.backSuccess(data, method);
		switch (method) {
			case UrlConfig.HTTP_SEARCH_GUIDE:
				// Page 1 replaces the list and stops the pull-to-refresh spinner; later pages
				// append to it.
				if (page == 1) {
					gbs.clear();
					if (srl_content.isRefreshing()) {
						srl_content.setRefreshing(false);
					}
				}
				GuideListBean glb = JsonUtils.fromJson(data, GuideListBean.class);
				// 2 marks the last page: hide the load-more footer
				if (2 == glb.is_last_page) {
					mLoadMoreWrapper.setLoadMoreView(0);
				} else {
					mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
				}
				gbs.addAll(glb.guides);
				Log.e("ooo",glb.guides.toString());
				mLoadMoreWrapper.notifyDataSetChanged();
				break;
			case UrlConfig.HTTP_YBGRADE_LIST:
				// Caches the grades in AppContext, refills the shared grades list so tathree shows
				// them, then opens the dimmed popup that rightDoWhat deferred.
				AppContext.grades = JsonUtils.fromJson(data, ListBean.class).grades;
				grades.clear();
				grades.addAll(AppContext.grades);
				tathree.notifyDataChanged();
				DisplayUtil.setWindowAlpha(this, 0.3f);
				pw.showAtLocation(view, Gravity.CENTER, 0, 0);
				break;
			default:
				break;
		}
	}

}
