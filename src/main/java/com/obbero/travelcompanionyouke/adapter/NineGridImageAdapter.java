/*
 * Supplies the image cells for a nine-grid view from a raw list of ImageBean items, reusing a
 * recycled SimpleDraweeView when one is offered and loading each URL through DraweeUtils.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.ImageBean;
import com.obbero.travelcompanionyouke.view.ninegrid.NineGridAdapter;

import java.util.List;

public class NineGridImageAdapter extends  NineGridAdapter{

	public NineGridImageAdapter(Context context, List imageBeans) {
		super(context, imageBeans);
	}

	@Override
	public int getCount() {
		return items== null ? 0 : items.size();
	}

	public String getImageUrl(int position) {
		// Calls getImageBean twice; a null list yields null, while an out-of-range position still
		// throws from List.get.
		return getImageBean(position) == null ? null : ((ImageBean) getImageBean(position)).getUrl();
	}

	public Object getImageBean(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public View getView(int position, View convertView) {
		SimpleDraweeView imageView;
		if (convertView != null && convertView instanceof SimpleDraweeView) {
			imageView = (SimpleDraweeView) convertView;
		}else {
			imageView = new SimpleDraweeView(context);
		}
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String url = getImageUrl(position);

		// The placeholder is set before loading, and the URL becomes the view's tag only when it
		// is non-empty.
		DraweeUtils.setScenicPlaceholder(imageView);
		DraweeUtils.loadImage(imageView, getImageUrl(position));

		if (!TextUtils.isEmpty(url)) {
			imageView.setTag(url);
		}
		return imageView;
	}
}
