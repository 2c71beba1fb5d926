/*
 * Checks the launch paths from SplashActivity. With the first-launch flag still set, it runs
 * through four guide pages to the main screen and clears the flag. With the flag cleared
 * beforehand, it goes straight to the main screen. The main screen's side menu opens from its
 * button and closes on Back without ending the activity.
 */
package com.obbero.travelcompanionyouke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.login.GuideActivity;
import com.obbero.travelcompanionyouke.activity.login.SplashActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuidePagesThenMainScreen() throws Exception {
        start(SplashActivity.class);
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guidePages);
        assertEquals(4, pages.getAdapter().getCount());
        // Index 3 is the last of the four pages counted above, and the entry view is only checked
        // for visibility once the pager sits there.
        pages.setCurrentItem(3);
        idle();
        View enter = guide.findViewById(R.id.ll_language);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        MainActivity main = next(MainActivity.class);
        // Passing through the guide is what clears the first-launch flag, which is why the other
        // tests set it to false themselves to skip the guide.
        assertEquals(false, UserInfoBean.getInstance().isFirst());
        RecyclerView scenicRow = main.findViewById(R.id.recyclerView_one);
        waitUntil(() -> scenicRow.getAdapter() != null && scenicRow.getAdapter().getItemCount() > 0);
    }

    @Test
    public void laterLaunchGoesStraightToMainScreen() throws Exception {
        UserInfoBean.getInstance().setFirst(false);
        start(SplashActivity.class);
        next(MainActivity.class);
    }

    @Test
    public void sideMenuOpensFromItsButtonAndClosesOnBack() throws Exception {
        UserInfoBean.getInstance().setFirst(false);
        start(SplashActivity.class);
        MainActivity main = next(MainActivity.class);
        assertFalse(main.isMenuOpen());
        click(main.findViewById(R.id.main_btn));
        assertTrue(main.isMenuOpen());
        // Back is delivered straight to onKeyDown; with the menu open it only closes the menu, so
        // the activity must not be finishing afterwards.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isMenuOpen());
        assertFalse(main.isFinishing());
    }
}
