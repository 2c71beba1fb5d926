/*
 * Opens each entry of the developer test menu from one TestActivity instance and checks what the
 * target screen builds. Each click is followed by next(), which picks up the screen that click
 * started, so the order of clicks matches the order of checks. The targets are an image screen, a
 * pager of video views, a share sheet, a calendar picker and a video player.
 */
package com.obbero.travelcompanionyouke.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.image.ImageActivity;
import com.obbero.travelcompanionyouke.activity.share.ShareViewActivity;
import com.obbero.travelcompanionyouke.activity.test.TestActivity;
import com.obbero.travelcompanionyouke.activity.test.TestViewPagerActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoActivity;
import com.obbero.travelcompanionyouke.calendar.MyTimesSquareActivity;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;
import com.obbero.travelcompanionyouke.view.LandVideoView;

import org.junit.Test;

import java.util.Calendar;

/** The developer's test menu (declared in the manifest; nothing in the app opens it). */
public class TestScreensTest extends AppTest {

    @Test
    public void testMenuOpensItsScreens() throws Exception {
        TestActivity menu = start(TestActivity.class);

        click(menu.findViewById(R.id.imageLoader));
        ImageActivity image = next(ImageActivity.class);
        // The controller's string form carries the image URI, so only the file name is matched;
        // passing the string as the assertion message shows the whole value on failure.
        String picture = String.valueOf(((SimpleDraweeView) image.findViewById(R.id.img)).getController());
        assertTrue(picture, picture.contains("599a6e603a824.png"));
        // A delta of 0f requires exactly 0.5.
        assertEquals(0.5f, ((SimpleDraweeView) image.findViewById(R.id.imgA)).getAspectRatio(), 0f);

        click(menu.findViewById(R.id.viewpager));
        TestViewPagerActivity pager = next(TestViewPagerActivity.class);
        ViewPager pages = pager.findViewById(R.id.viewPager);
        assertEquals(4, pages.getAdapter().getCount());
        // instantiateItem at position 0 returns the page object itself, which must be a
        // LandVideoView.
        assertTrue(pages.getAdapter().instantiateItem(pages, 0) instanceof LandVideoView);
        // viewGroup holds one child per page, the same four as the adapter.
        assertEquals(4, ((ViewGroup) pager.findViewById(R.id.viewGroup)).getChildCount());

        click(menu.findViewById(R.id.wx_fx));
        ShareViewActivity share = next(ShareViewActivity.class);
        click(share.findViewById(R.id.fx_ll_pyq));
        assertEquals("分享成功", lastToast());
        click(share.findViewById(R.id.clean));
        assertTrue(share.isFinishing());

        click(menu.findViewById(R.id.wx_rl));
        MyTimesSquareActivity times = next(MyTimesSquareActivity.class);
        CalendarPickerView calendar = times.findViewById(R.id.calendar_view);
        assertEquals(2, calendar.getAdapter().getCount());
        // Tomorrow and the day after are both accepted, and both stay selected rather than the
        // second replacing the first.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        assertTrue(calendar.selectDate(day.getTime()));
        day.add(Calendar.DATE, 1);
        assertTrue(calendar.selectDate(day.getTime()));
        assertEquals(2, calendar.getSelectedDates().size());

        click(menu.findViewById(R.id.video));
        VideoActivity video = next(VideoActivity.class);
        LandVideoView player = video.findViewById(R.id.landlayout_play);
        assertEquals("旅途视频", player.getTitleTextView().getText().toString());
        // The title text is set even though the view is not shown.
        assertFalse(player.getTitleTextView().isShown());
    }
}
