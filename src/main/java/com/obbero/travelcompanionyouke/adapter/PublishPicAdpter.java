/*
 * Drives a list of square thumbnail tiles backed by PhotoInfo items. A marker path identifies the
 * add-picture tile, items with an empty path are PicBeans loaded from their URL, and the rest load
 * from their photo path. The edit flag toggles the delete icons and the add tile, and changing it
 * redraws the list.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面的图片列表的Adapter
 */
public class PublishPicAdpter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PhotoInfo> arrayList;
    private boolean isEdite = true;

    public PublishPicAdpter(Context context, List<PhotoInfo> bitmap_list) {
        this.context = context;
        setData(bitmap_list);
        inflater = LayoutInflater.from(context);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdite = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object rather than a copy, and null becomes an empty list. It does
     * not call notifyDataSetChanged, so callers must do that after replacing data.
     */
    public void setData(List<PhotoInfo> bitmap_list) {

        if (bitmap_list == null) {
            arrayList = new ArrayList<>();
        } else {
            this.arrayList = bitmap_list;
        }

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_publish,null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            holder.rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        //设置图片大小
        ViewGroup.LayoutParams layoutParams = holder.rl_bg.getLayoutParams();
        // Width and height use the same calculation, so each tile is square.
        layoutParams.width = DisplayUtil.calculateItemWidth(context, 10, 3, 10);
        layoutParams.height = DisplayUtil.calculateItemWidth(context, 10, 3, 10);
        PhotoInfo item = (PhotoInfo) getItem(i);

        //加号
        if("0x11@type_add".equals(item.getPhotoPath())) {
            holder.iv_delete.setVisibility(View.INVISIBLE);
            holder.iv_pic.setVisibility(isEdite?View.VISIBLE:View.GONE);
            ImageLoaderUtil.displayImage(ImageLoaderUtil.getUrlDrawables(R.drawable.add_pic),holder.iv_pic);
        }else {
            holder.iv_delete.setVisibility(isEdite?View.VISIBLE:View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);

            //加载图片
            if(TextUtils.isEmpty(item.getPhotoPath())) {
                ImageLoaderUtil.displayImage(((PicBean)item).af_file_url,holder.iv_pic);
            }else {
                // Other items are shown from their photo path, converted to a loadable URL by
                // getUrlSD.
                String url = ImageLoaderUtil.getUrlSD(((PhotoInfo)item).getPhotoPath());

                ImageLoaderUtil.displayImage(url,holder.iv_pic);
            }
        }
        return view;
    }
    class ViewHolder {
        ImageView iv_pic;
        ImageView iv_delete;
        ImageView iv_play;
        RelativeLayout rl_bg;

    }

}
