/*
 * Shows a swipeable, full-screen gallery of image URLs handed in through the launching Intent.
 * start packs the URL list under "list" and a starting index under "position". onCreate reads them
 * back, installs an ImagePagerAdapter that builds one SimpleDraweeView per URL, and opens the
 * pager at that index. Tapping a page finishes the activity through PageClickListener. The pager's
 * lock flag survives recreation through the saved-instance bundle.
 */
package com.obbero.travelcompanionyouke.activity.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.view.HackyPagerView;

import java.util.ArrayList;

public class ViewPagerActivity extends BaseActivity {
    private HackyPagerView pager;
    private Intent intent;
    private int position;
    private ArrayList<String> imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        intent = getIntent();
        // The layout's view_pager must be a HackyPagerView, or this cast throws.
        pager = (HackyPagerView) findViewById(R.id.view_pager);

        // imageUrls is set only when "list" is present, and getCount reads imageUrls.size(), so
        // the adapter needs this extra to have been supplied.
        if (intent.hasExtra("list")) {
            imageUrls = (ArrayList<String>) intent.getSerializableExtra("list");
        }
        if (intent.hasExtra("position")) {
            // Without this extra, position keeps its default of 0 and the first page is shown.
            position = intent.getIntExtra("position", 0);
        }
        // The adapter is installed before setCurrentItem so that the requested index falls within
        // its pages.
        pager.setAdapter(new ImagePagerAdapter());
        pager.setCurrentItem(position);

        // A non-null bundle means the activity is being recreated, so the lock flag written by
        // onSaveInstanceState is restored, defaulting to unlocked.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            pager.setLocked(isLocked);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    /**
     * This check guards the isLocked call in onSaveInstanceState.
     */
    private boolean isPagerAttached() {
        return pager != null && pager instanceof HackyPagerView;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isPagerAttached()) {
            outState.putBoolean("isLocked", pager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }
    }

    /**
     * Each page's key object is its own view, which is why isViewFromObject compares by identity
     * and destroyItem can cast the key back to a View.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        /**
         * FIT_CENTER fits the whole image inside the page. The view is added to the container
         * before it is returned, because instantiateItem is responsible for attaching it.
         */
        public View createPage(ViewGroup container, final int position) {
            SimpleDraweeView frecoResidePage = new SimpleDraweeView(container.getContext());
            frecoResidePage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            DraweeUtils.loadImage(frecoResidePage, imageUrls.get(position));

            container.addView(frecoResidePage);
            frecoResidePage.setOnClickListener(new PageClickListener(this));

            return frecoResidePage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        ViewPagerActivity getActivity() {
            return ViewPagerActivity.this;
        }

    }


    /**
     * url is sent as a Serializable ArrayList. For example, position 2 opens on the third URL.
     */
    public static void start(Context context, ArrayList<String> url, int position) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("list", url);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

}
