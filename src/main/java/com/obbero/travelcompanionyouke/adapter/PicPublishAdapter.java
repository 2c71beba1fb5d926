/*
 * Backs a grid of photos chosen for a post, where an entry whose path is "0x11@type_add" is drawn
 * as an add tile instead of a photo. Each cell is sized to a square from DisplayUtil, and views
 * are recycled through a PicViewHolder kept in the view's tag. Photos with a path load from the
 * local file; photos without one are treated as PicBean and load from af_file_url.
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
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.ImageLoaderUtils;
import com.obbero.travelcompanionyouke.model.PicBean;

import java.util.ArrayList;
import java.util.List;

public class PicPublishAdapter extends BaseAdapter {

    private List<PhotoInfo> photos;
    private Context context;

    private LayoutInflater inflater;
    /**
     * Controls whether delete icons appear on photos and whether the add tile's image is shown at
     * all.
     */
    private boolean showDelete = true;



    public PicPublishAdapter(Context context, List<PhotoInfo> photos) {
        this.context = context;
        setPhotos(photos);
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is replaced by an empty one so getCount never sees null; a non-null list is kept
     * by reference, so later changes to it show after notifyDataSetChanged.
     */
    public void setPhotos(List<PhotoInfo> photos) {
        if (photos == null) {
            this.photos = new ArrayList<PhotoInfo>();
        } else {
            this.photos = photos;
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        if(convertView == null){
            holder = new PicViewHolder();
            convertView = inflater.inflate(R.layout.item_publish, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        }else{
            holder = (PicViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        // Width and height come from the same call, so each cell is square.
        params.width = DisplayUtil.calculateItemWidth(context, 10, 3, 10);
        params.height = DisplayUtil.calculateItemWidth(context, 10, 3, 10);

        PhotoInfo photo = photos.get(position);
        if("0x11@type_add".equals(photo.getPhotoPath())){
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.picView.setVisibility(showDelete ? View.VISIBLE : View.GONE);

            ImageLoaderUtils.displayImage(ImageLoaderUtils.drawableUri(R.mipmap.bg_scenic), holder.picView);
        }else{
            holder.deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            holder.picView.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(photo.getPhotoPath())) {
                // With no local path the entry must be a PicBean, whose af_file_url is loaded
                // instead; any other PhotoInfo here throws ClassCastException.
                ImageLoaderUtils.displayImage(((PicBean)photo).af_file_url, holder.picView);
            }else{
                ImageLoaderUtils.displayImage(ImageLoaderUtils.fileUri(photo.getPhotoPath()), holder.picView);
            }
        }
        return convertView;
    }


    class PicViewHolder{
        RelativeLayout container;
        ImageView picView;
        ImageView deleteView;
    }
}
