/*
 * Shows one guide's profile page from the guide id passed in the "data" extra, in four sections:
 * header, a horizontal photo strip, a service list and a comment list. initData builds the three
 * adapters over empty lists, and refresh sends three requests keyed by guide_id. backSuccess
 * dispatches each response by its method constant: list responses are appended to the backing
 * lists and their adapters notified, while the detail response fills the header and sets gb and
 * the favourite state. Calling, chat and booking read gb, so they depend on the detail response
 * having arrived.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.CommentBean;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.JsonOneBean;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.model.ServiceBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles the six header and footer views that initListener registers; list rows use
 * their own anonymous listeners.
 */
public class GuideDetail2Activity2 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_headerpic)
    ImageView mIvHeaderpic;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_dayprice)
    TextView tv_dayprice;
    @Bind(R.id.tv_jibieyearfen)
    TextView tv_jibieyearfen;
    @Bind(R.id.tv_jibieyearfennian)
    TextView tv_jibieyearfennian;
    @Bind(R.id.tv_jibieyearfennum)
    TextView tv_jibieyearfennum;
    @Bind(R.id.tv_tro)
    TextView mTvTro;
    @Bind(R.id.tv_content)
    TextView mTvContent;


    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_zixun)
    TextView tv_zixun;
    @Bind(R.id.tv_ztjiedan)
    TextView tv_ztjiedan;
    @Bind(R.id.tv_lianxi)
    TextView tv_lianxi;
    @Bind(R.id.tv_woderili)
    TextView tv_woderili;
    @Bind(R.id.iv_title3_left)
    ImageView iv_title3_left;
    @Bind(R.id.iv_title_right2)
    ImageView iv_title_right2;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.tv_wupingjia)
    TextView tv_wupingjia;
    @Bind(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @Bind(R.id.tv_wutuijian)
    TextView tv_wutuijian;
    /**
     * Read from the "data" extra; it keys all three requests, the calendar and order screens, the
     * favourite add request and the chat target.
     */
    private String guide_id;
    private String is_collect;
    private String data_tc_id;//首页传递过来的，还是设置收藏
    /**
     * "1" means favourited (see onClick). It starts from the home_is_collect extra, is replaced by
     * the detail response and is flipped locally on each tap of the favourite icon.
     */
    private String data_is_collect;
    /**
     * Backs the photo adapter and is also handed to ViewPagerActivity, so the pager sees the
     * photos loaded so far.
     */
    private List<PicBean> pbs;
    @Override
    protected int getLayoutResId() {
        return R.layout.guidedetail2activity_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        guide_id = intent.getStringExtra("data");
        data_tc_id = intent.getStringExtra("home_tc_id");
        data_is_collect = intent.getStringExtra("home_is_collect");
        super.initData();
        pbs = new ArrayList<>();
        cbs = new CommonAdapter<PicBean>(ctx, R.layout.item_pic, pbs) {
            @Override
            protected void convert(ViewHolder holder, final PicBean o, final int position) {
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.iv_pic).getLayoutParams();
                // Item width comes from DisplayUtil.calculateItemWidth(ctx, 10, 3, 10) minus 5dp,
                // and height is 3/2 of that in integer math, e.g. width 301 gives 903 / 2 = 451.
                layoutParams.width = DisplayUtil.calculateItemWidth(ctx, 10, 3, 10) - DisplayUtil.dpToPx(ctx, 5);
                layoutParams.height = layoutParams.width * 3 / 2;
                ImageLoaderUtil.displayImage(StringUtils.getYuanPicUrl(o.af_file_url), (ImageView) holder.getView(R.id.iv_pic));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pbs and position are read when the tap happens, so the pager opens at
                        // the tapped photo within the full current list.
                        ViewPagerActivity.start(ctx, StringUtils.getPicUrls(pbs), position);
                    }
                });
            }
        };
        recyclerView.setAdapter(cbs);
        getsvs = new ArrayList<>();
        sb = new CommonAdapter<ServiceBean>(ctx, R.layout.item_service2, getsvs) {
            @Override
            protected void convert(ViewHolder holder, final ServiceBean o, final int pos) {
                String type = o.gs_type;
                // typee stays empty for row 0; for later rows it holds the previous row's gs_type,
                // so a group start is a change from the row above.
                String typee ="";
                if(pos>0)
                    typee = getsvs.get(pos - 1).gs_type;
                if (pos == 0 || !type.equals(typee)) {
                    holder.getView(R.id.rl_header).setVisibility(View.GONE);
                    switch (type) {
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3":
                            break;
                    }
                } else {
                    holder.getView(R.id.rl_header).setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_title, o.gs_title);
                holder.getView(R.id.tv_labthree).setVisibility(View.INVISIBLE);
                // Type "1" puts the day count in tv_labone and the car label in tv_labtwo; types
                // "2" and "3" hide tv_labtwo and put the car label in tv_labone. Any other gs_type
                // changes neither label.
                switch (type) {
                    case "1"://半天_单日
                        holder.getView(R.id.tv_labtwo).setVisibility(View.VISIBLE);
                        // gs_play_day is formatted through StringUtils.foematInteger and then
                        // suffixed with 天.
                        holder.setText(R.id.tv_labone, StringUtils.foematInteger(o.gs_play_day) + "天");
                        if ("1".equals(o.gs_is_provide_car)) {
                            holder.setText(R.id.tv_labtwo, "带车");
                        } else if ("2".equals(o.gs_is_provide_car)) {
                            holder.setText(R.id.tv_labtwo, "不带车");
                        }
                        break;
                    case "2"://接送机
                    case "3"://打包_多天
                        holder.getView(R.id.tv_labtwo).setVisibility(View.INVISIBLE);
                        if ("1".equals(o.gs_is_provide_car)) {
                            holder.setText(R.id.tv_labone, "带车");
                        } else if ("2".equals(o.gs_is_provide_car)) {
                            holder.setText(R.id.tv_labone, "不带车");
                        }
                        break;
                }
                // The surcharge text and price are built by plain string concatenation, so a null
                // field shows up as "null".
                holder.setText(R.id.tv_explain, "超过一人，每人多收" + o.gs_over_perp_add_price + "元");
                holder.setText(R.id.tv_price, "￥" + o.gs_price);
                ImageLoaderUtil.displayImage(o.gs_head_pic_url, (ImageView) holder.getView(R.id.iv_pic));
                holder.getView(R.id.tv_yuding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectSb is shared by both row listeners and holds the last tapped
                        // service.
                        selectSb = o;
                        // getCity and getLang read gb. It is set only by the guide-detail
                        // response, so a tap before that response arrives does nothing.
                        if (gb == null) return;
                        // Copies the guide's city and language names from gb into this ServiceBean
                        // (the same object held in getsvs) before it is passed to the reservation
                        // screen.
                        selectSb.gs_city = ((GuideDetail2Activity2) ctx).getCity();
                        selectSb.gs_language_names = ((GuideDetail2Activity2) ctx).getLang();
                        ServicereserveActivity.startActivity(ctx, selectSb);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSb = o;
                        // Opening service details needs only gs_id, so unlike booking it works
                        // before the guide detail arrives.
                        ServicerDeailActivity.startActivity(ctx, selectSb.gs_id);
                    }
                });
            }
        };
        recyclerView1.setAdapter(sb);
        //评论
        datas = new ArrayList<>();
        // Comment rows show nickname, score, text, avatar, a rating and a strip of attached
        // pictures.
        sbComent = new CommonAdapter<CommentBean>(ctx, R.layout.item_comment, datas) {
            @Override
            protected void convert(ViewHolder holder, CommentBean o, int position) {
                holder.setText(R.id.tv_name, o.ge_tourist_nickname);
                holder.setText(R.id.tv_score, o.ge_grade + "分");
                holder.setText(R.id.tv_content, o.ge_content);
                ImageLoaderUtil.displayHeaderImage(StringUtils.getPicUrl(o.ge_tourist_pic_head_url), (ImageView) holder.getView(R.id.iv_pic));
                ((RatingBar) holder.getView(R.id.rb_one)).setRating(Float.parseFloat(o.ge_grade));
                // eva_pic_f is converted by StringUtils.listtoArray and rendered into ll_addview
                // by StringUtils.setHeader.
                StringUtils.setHeader(ctx, holder.getView(R.id.ll_addview), StringUtils.listtoArray(o.eva_pic_f));
            }

        };
        recyclerView2.setAdapter(sbComent);
        // The comment list is still empty at this point; rows appear only after the
        // HTTP_EVALUATE_LST response.
        sbComent.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Only the photo strip scrolls horizontally; the service and comment lists use vertical
        // LinearLayoutManagers.
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // All three lists use the allbg colour for dividers: distanse0 spacing for photos and
        // distansefast for the other two lists.
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse0));
        recyclerView1.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView1.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distansefast));
        recyclerView2.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView2.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distansefast));

    }


    @Override
    protected void initListener() {
        super.initListener();
        // All six views route to this activity's onClick, which branches on the view id.
        tv_zixun.setOnClickListener(this);
        tv_ztjiedan.setOnClickListener(this);
        tv_lianxi.setOnClickListener(this);
        tv_woderili.setOnClickListener(this);
        iv_title3_left.setOnClickListener(this);
        iv_title_right2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_woderili:
                Intent intent = new Intent(ctx, CanlendarFragment2Activity.class);
                intent.putExtra("data", guide_id);
                // The calendar and order screens both use request code 200, so results from the
                // two cannot be told apart by request code.
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_lianxi:
                // Calling and chat silently do nothing until the guide detail has set gb.
                if (gb != null) StringUtils.call(ctx, gb.gm_phone);
                break;
            case R.id.tv_zixun:
                if (gb != null) ((GuideDetail2Activity2) ctx).toChat();//go到聊天界面
                break;
            case R.id.tv_ztjiedan:
                Intent intent1 = new Intent(ctx, FindTaOrder.class);
                intent1.putExtra("data", guide_id);
                startActivityForResult(intent1, 200);
                break;
            case R.id.iv_title3_left:
                finish();
                break;
            case R.id.iv_title_right2:
                try {
                    // Before the detail (or the home_is_collect extra) gives the state,
                    // data_is_collect is null. The exception is caught below and the icon keeps
                    // its state.
                    if (data_is_collect.equals("1")) {//已收藏
                        // The icon and data_is_collect flip right away, without waiting for the
                        // server. A delete sends whatever data_tc_id holds at tap time; after an
                        // add, data_tc_id changes only when the HTTP_COLLECT_ADD response arrives.
                        HttpMethodUtil.collect_del(ctx, this, data_tc_id);//删除收藏
                        data_is_collect = "2";
                        ImageView imv=(ImageView)v;
                        imv.setSelected(data_is_collect.equals("1"));
                    } else {
                        HttpMethodUtil.collect_add(ctx, this, guide_id);//添加收藏
                        data_is_collect = "1";
                        ImageView imv=(ImageView)v;
                        imv.setSelected(data_is_collect.equals("1"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("try",e.toString());
                }
                break;
        }
    }

    private CommonAdapter<PicBean> cbs;
    private CommonAdapter<CommentBean> sbComent;
    private CommonAdapter<ServiceBean> sb;
    private List<ServiceBean> getsvs;
    private GuideBean gb;
    private List<CommentBean> datas;
    private ServiceBean selectSb;

    @Override
    protected void refresh() {
        // Each of the three responses is handled separately in backSuccess by its method constant,
        // with guide_id as the only key.
        HttpMethodUtil.guide_detail(ctx, this, guide_id);
        HttpMethodUtil.service_list(ctx, this, guide_id);
        HttpMethodUtil.evaluate_lst(ctx, this, guide_id);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_EVALUATE_LST:
                ListBean gllb = JsonUtils.fromJson(data, ListBean.class);
                // Responses append rather than replace, so a second refresh adds the same comments
                // again.
                datas.addAll(gllb.evaluates);
                sbComent.notifyDataSetChanged();
                // The empty hint is only ever hidden here, never shown again, and stays visible
                // when the list comes back empty.
                if (gllb.evaluates.size() > 0) {
                    tv_wupingjia.setVisibility(View.GONE);
                }
                break;
            case UrlConfig.HTTP_SERVICE_LIST:
                ListBean glb = JsonUtils.fromJson(data, ListBean.class);
                // Services are likewise appended; tv_wutuijian is hidden once at least one service
                // arrives.
                getsvs.addAll(glb.services);
                sb.notifyDataSetChanged();
                if (glb.services.size() > 0) {
                    tv_wutuijian.setVisibility(View.GONE);
                }
                break;
            case UrlConfig.HTTP_GUIDE_DETAIL:
                Log.d("GuideDetail2", data.toString());
                gb = JsonUtils.fromJson(data, GuideBean.class);
                // Photos go into pbs, which the photo adapter and the pager click handler share.
                pbs.addAll(gb.life_photos);
                cbs.notifyDataSetChanged();
                // With photos, the large head picture loads into iv_bg. Without them, the strip's
                // height is set to calculateItemWidth(ctx, 10, 2, 10) minus 5dp.
                if(pbs.size()>0)
                    ImageLoaderUtil.displayHeaderImage(gb.gm_big_head_pic_url,iv_bg);
                else
                    recyclerView.getLayoutParams().height = DisplayUtil.calculateItemWidth(ctx, 10, 2, 10) - DisplayUtil.dpToPx(ctx, 5);
                ImageLoaderUtil.displayHeaderImage(ctx, gb.gm_head_pic_url, mIvHeaderpic);
                mTvName.setText(gb.gm_name);
                // Grades "1", "2" and "3" map to three level labels; any other value, including an
                // empty one, gets the unknown-level label.
                switch (gb.gm_office_grade) {
                    case "1":
                        tv_jibieyearfen.setText("初级导游");
                        break;
                    case "2":
                        tv_jibieyearfen.setText("中级导游");
                        break;
                    case "3":
                        tv_jibieyearfen.setText("高级导游");
                        break;
                    default:
                        tv_jibieyearfen.setText("未知级别");
                        break;
                }
                tv_jibieyearfennian.setText(gb.gm_guide_service_year + "年");
                tv_jibieyearfennum.setText(gb.gm_guide_appraise + "分");
                tv_dayprice.setText(gb.gm_service_default_price);
                // When StringUtils.getEmptyData yields the placeholder 暂无数据, a fixed slogan is
                // shown instead of the signature.
                if (StringUtils.getEmptyData(gb.gm_signature).equals("暂无数据")) {
                    mTvTro.setText("跟着我，看看不一样的世界");
                } else {
                    mTvTro.setText(gb.gm_signature);
                }
                mTvContent.setText(StringUtils.getEmptyData(gb.gm_common));
                //处理收藏
                data_is_collect = gb.is_collect;
                data_tc_id = gb.tc_id;
                iv_title_right2.setSelected("1".equals(data_is_collect));
                break;
            case UrlConfig.HTTP_COLLECT_ADD:
                // The add response carries the new tc_id, which a later delete tap will send.
                JsonOneBean job = JsonUtils.fromJson(data, JsonOneBean.class);
                Log.i("tester", job.toString());
                data_tc_id = job.tc_id;
                break;
        }
    }

    /**
     * getCity and getLang dereference gb, so callers must wait for the detail response; the
     * booking listener checks this before calling.
     */
    public String getCity() {
        return gb.gm_city_name;
    }

    public String getLang() {
        return gb.gm_language_names;
    }

    public void toChat() {//跳转到聊天界面
        // The chat target id is "hxyoubgm" followed by guide_id; the guide's name and avatar come
        // from gb.
        EMChatUtils.toChat(ctx, "hxyoubgm" + guide_id, gb.gm_name, gb.gm_head_pic_url);
    }
}
