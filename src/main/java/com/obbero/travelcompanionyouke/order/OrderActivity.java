/*
 * Order centre screen with two tabs that swaps a fragment into R.id.content when a tab is tapped.
 * initComponents builds both fragments and shows the guide tab. onClick sets the text sizes and
 * calls switchTab, which replaces the content and moves the selected state from lastIndex to the
 * new index. updateTabIcons then shows the icon under the active tab.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;

//订单中心

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back_left)
    ImageView back_left;
    @Bind(R.id.hotel_guide)
    TextView hotel_guide;//导游
    @Bind(R.id.hotel_order)
    TextView hotel_order;//民宿
    @Bind(R.id.hotel_guideiv)
    ImageView hotel_guideiv;
    @Bind(R.id.hotel_order_iv)
    ImageView hotel_order_iv;
    private FragmentManager fragmentManager;
    /**
     * Index 0 is the guide fragment and 1 the hotel fragment, matching tabViews and the indexes
     * onClick passes to switchTab.
     */
    private Fragment[] fragments;
    private TextView[] tabViews;
    private int currentIndex;
    /**
     * Index of the tab shown; it starts at 0, matching the guide tab that initComponents selects.
     */
    private int lastIndex;
    private GuideFragment guideFragment;
    private HotelFragment hotelFragment;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, OrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order2;
    }

    @Override
    protected void initData() {
        super.initData();
        
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        fragmentManager = getSupportFragmentManager();
        // After a restore the fragment manager may already hold a GuideFragment in R.id.content;
        // reusing it avoids adding a second copy.
        Fragment restored = fragmentManager.findFragmentById(R.id.content);
        guideFragment = restored instanceof GuideFragment ? (GuideFragment) restored : new GuideFragment();
        // The hotel fragment is always new, even when the restored content was a hotel fragment.
        hotelFragment = new HotelFragment();
        fragments = new Fragment[]{guideFragment, hotelFragment};

        // Only the guide fragment is put here, unless a restored one is already there. The hotel
        // fragment first enters through replace in switchTab.
        if (guideFragment != restored) {
            fragmentManager.beginTransaction().replace(R.id.content, guideFragment)
                    .show(guideFragment).commit();
        }

        // The order of tabViews must match fragments, since switchTab uses one index for both.
        tabViews = new TextView[]{hotel_guide, hotel_order};
        tabViews[0].setSelected(true);
        updateTabIcons("1");
    }

    @Override
    protected void initListener() {
        super.initListener();
        hotel_guide.setOnClickListener(this);
        hotel_order.setOnClickListener(this);
        back_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_left:
                finish();
                break;
            // The active tab's text gets size 15 and the other tab 13; the icons follow through
            // updateTabIcons with "1" or "2".
            case R.id.hotel_guide:
                currentIndex = 0;
                hotel_guide.setTextSize(15);
                hotel_order.setTextSize(13);
                switchTab(currentIndex);
                updateTabIcons("1");
                break;
            case R.id.hotel_order:
                hotel_guide.setTextSize(13);
                hotel_order.setTextSize(15);
                currentIndex = 1;
                switchTab(currentIndex);
                updateTabIcons("2");
                break;
        }
    }

    /**
     * Tapping the tab already shown skips the transaction. Both branches replace the content the
     * same way; replace removes the fragment that was there, so returning to a tab reuses the same
     * instance but builds its view again.
     */
    private void switchTab(int index) {
        currentIndex = index;
        if (lastIndex != currentIndex) {
            if (!fragments[currentIndex].isAdded()) {
                fragmentManager.beginTransaction().replace(R.id.content, fragments[currentIndex]).commit();
            } else {
                fragmentManager.beginTransaction().replace(R.id.content, fragments[currentIndex]).commit();
            }
        }
        // The selection moves from the previous tab label to the new one, then lastIndex is
        // updated for the next switch.
        tabViews[lastIndex].setSelected(false);
        tabViews[currentIndex].setSelected(true);
        lastIndex = currentIndex;

    }

    /**
     * "1" shows the guide icon and "2" the hotel one; any other string changes nothing.
     */
    private void updateTabIcons(String from) {
        switch (from) {
            case "1":
                hotel_guideiv.setVisibility(View.VISIBLE);
                hotel_order_iv.setVisibility(View.GONE);
                break;
            case "2":
                hotel_guideiv.setVisibility(View.GONE);
                hotel_order_iv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
