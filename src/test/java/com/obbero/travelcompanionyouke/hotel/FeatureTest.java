/*
 * Robolectric tests for the city feature screen opened from the home screen's fourth row: its
 * banner, intro, album and nearby rows, praise, collect, and paged comments with replies and
 * comment praise. They also cover the photo album screen opened from an inn or a feature, and the
 * demo video player's full-screen mode. openFeature and comments are shared setup, and grid waits
 * for an album page's photos. HotelTest supplies openInnDetail and rowText. Extra comments are put
 * on the server before the screen opens so the first load pages them.
 */
package com.obbero.travelcompanionyouke.hotel;

import static com.obbero.travelcompanionyouke.hotel.HotelTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.activity.photo.MyPhotoActivity;
import com.obbero.travelcompanionyouke.activity.test.TestActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;

public class FeatureTest extends AppTest {

    /** The home screen's city-feature row (the fourth row): its first card, 西安的城墙, opens the feature. */
    static VideoDetailActivity openFeature() throws Exception {
        RecyclerView featureRow = homeScreen().findViewById(R.id.recyclerView_four);
        // Position 0 must already be laid out on the home screen, or the view holder lookup
        // returns null.
        click(featureRow.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.city_ll));
        VideoDetailActivity feature = next(VideoDetailActivity.class);
        // The feature's name appearing marks the end of the detail load.
        waitUntil(() -> text(feature, R.id.item_name).equals("西安的城墙"));
        return feature;
    }

    /** Opens the comments tab and waits for the comment count it shows. */
    static RecyclerView comments(VideoDetailActivity feature, String amount) throws Exception {
        click(feature.findViewById(R.id.video_pj));
        // The amount includes its brackets, as in "(2)".
        waitUntil(() -> text(feature, R.id.item_pjnum).equals(amount));
        return feature.findViewById(R.id.recyclerView);
    }

    @Test
    public void featureDetailShowsBannerIntroAlbumsRowsAndComments() throws Exception {
        // Nine older comments join the feature's two, giving 11. Their timestamps fall with i, so
        // 旧评论8 is the oldest.
        for (int i = 0; i < 9; i++) { // older comments: 11 in all, a page of 10 and one more
            server("put", "feature_comments", "{\"cfe_id\":\"" + (50 + i) + "\",\"cfe_cf_id\":\"1\",\"cfe_level\":\"0\","
                    + "\"cfe_tm_nickname\":\"游客\",\"cfe_content\":\"旧评论" + i + "\",\"cfe_add_datetime\":\"" + (1700000000 - i) + "\"}");
        }
        login("13800000011", "游客");
        VideoDetailActivity feature = openFeature();
        assertEquals("观看761", text(feature, R.id.sc_detail_pageviews));
        assertEquals("明代城墙，周长近14公里，可骑行一圈。", text(feature, R.id.item_content));
        ViewPager banner = feature.findViewById(R.id.viewPager);
        assertEquals(2, banner.getAdapter().getCount());
        // Either banner page may be the video, since ViewPager child order need not follow page
        // order.
        assertTrue(banner.getChildAt(0) instanceof LandVideoView || banner.getChildAt(1) instanceof LandVideoView);
        assertEquals(2, count(feature.findViewById(R.id.video_recyclerview)));
        click(feature.findViewById(R.id.sc_detail_zan));
        waitUntil(() -> text(feature, R.id.sc_detail_zannum).equals("1"));
        click(feature.findViewById(R.id.sc_dt_collect));
        waitUntil(() -> text(feature, R.id.sc_dt_collectnum).equals("1"));
        assertTrue(feature.findViewById(R.id.sc_dt_collect).isSelected());

        click(feature.findViewById(R.id.video_fj));
        waitUntil(() -> count(feature.findViewById(R.id.rv_fj_head)) > 0);
        // Seven head cards and four rows below them make up the nearby tab for the feature's city.
        assertEquals(7, count(feature.findViewById(R.id.rv_fj_head))); // the city's spots, guides, inns, ticket
        assertEquals(4, count(feature.findViewById(R.id.fj_rv)));

        RecyclerView list = comments(feature, "(11)");
        // Position 0 is the head, so position 1 is the newest comment.
        assertEquals("老西安", rowText(list, 1, R.id.item_pjname)); // newest first
        assertEquals("回复 骑行者 南门租车最方便。", rowText(list, 1, R.id.item_pjcontent));
        assertEquals(12, count(list)); // the head, 10 comments and the loading row
        // Scrolling to position 11 binds the loading row, which fetches the last comment. That
        // comment, the oldest, takes the loading row's place, so the count stays 12: the head and
        // 11 comments.
        waitUntil(() -> rowText(list, 11, R.id.item_pjcontent).equals("旧评论8"));
        assertEquals(12, count(list));
    }

    @Test
    public void commentsAndRepliesCarryTheTappedRowsLevel() throws Exception {
        login("13800000012", "小王");
        VideoDetailActivity feature = openFeature();
        RecyclerView list = comments(feature, "(2)");
        // The comment bar must be opened before text can be typed.
        click(feature.findViewById(R.id.pj_ll));
        assertEquals(View.VISIBLE, feature.findViewById(R.id.pj_llyes).getVisibility());
        ((EditText) feature.findViewById(R.id.appraise_et)).setText("城墙上看日落");
        click(feature.findViewById(R.id.appraise_tj));
        waitUntil(() -> text(feature, R.id.item_pjnum).equals("(3)"));
        assertEquals("评论成功", lastToast());
        // The new comment goes in at the top, right under the head.
        assertEquals("城墙上看日落", rowText(list, 1, R.id.item_pjcontent));

        // rows: 小王 (a comment), 老西安 (a reply), 骑行者 (a comment); 骑行者 is drawn again last,
        // as on scrolling, then the user replies to 老西安's reply
        assertEquals("骑行者", rowText(list, 3, R.id.item_pjname));
        // Rebinding 骑行者 makes it the last bound row. So the hint and reply checked below show they
        // come from the tapped row at position 2, not from whichever row was bound last.
        list.getAdapter().notifyItemChanged(3);
        // Lets the rebind and layout finish before the tap.
        idle();
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("回复骑行者", ((EditText) feature.findViewById(R.id.appraise_et)).getHint().toString());
        ((EditText) feature.findViewById(R.id.appraise_et)).setText("谢谢推荐");
        click(feature.findViewById(R.id.appraise_tj));
        waitUntil(() -> text(feature, R.id.item_pjnum).equals("(4)"));
        assertEquals("回复 老西安 谢谢推荐", rowText(list, 1, R.id.item_pjcontent));
    }

    @Test
    public void commentPraiseTogglesAndTheCountFollowsTheServer() throws Exception {
        login("13800000013", "游客");
        VideoDetailActivity feature = openFeature();
        RecyclerView list = comments(feature, "(2)");
        View zan = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_zan);
        click(zan);
        // The count changes at once, before the server answers, and the toast then confirms it.
        assertEquals("1", rowText(list, 1, R.id.item_num));
        waitUntil(() -> "点赞成功".equals(lastToast()));
        click(zan);
        assertEquals("0", rowText(list, 1, R.id.item_num));
        waitUntil(() -> "已取消点赞".equals(lastToast()));
        click(zan);
        waitUntil(() -> "点赞成功".equals(lastToast()));
        // Switching tabs empties the list down to one row, so the return to comments must reload
        // from the server.
        click(feature.findViewById(R.id.video_dt)); // away and back: the comments come again from the server
        waitUntil(() -> count(list) == 1);
        click(feature.findViewById(R.id.video_pj));
        // Reloaded comments carry the count and the selected state from the server's praise.
        waitUntil(() -> rowText(list, 1, R.id.item_num).equals("1"));
        View praised = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_zan);
        assertTrue(praised.isSelected());
        click(praised);
        assertEquals("0", rowText(list, 1, R.id.item_num));
        waitUntil(() -> "已取消点赞".equals(lastToast()));
        click(praised);
        assertEquals("1", rowText(list, 1, R.id.item_num));
        waitUntil(() -> "点赞成功".equals(lastToast()));
    }

    /** Waits for the album page's grid of photos. */
    static RecyclerView grid(MyPhotoActivity album, int photos) throws Exception {
        ViewPager pages = album.findViewById(R.id.viewPager);
        waitUntil(() -> {
            // The page's child may not exist until the ViewPager lays out, so the lookup is
            // guarded instead of failing inside the wait.
            View page = pages.getChildCount() > 0 ? pages.getChildAt(0).findViewById(R.id.recyclerView) : null;
            return page != null && count(page) == photos;
        });
        return pages.getChildAt(0).findViewById(R.id.recyclerView);
    }

    @Test
    public void albumsOfInnsAndFeaturesOpenAsGridsAndPhotosFullScreen() throws Exception {
        HotelDetailActivity inn = HotelTest.openInnDetail();
        RecyclerView albums = inn.findViewById(R.id.recyclerview_photo);
        waitUntil(() -> count(albums) == 2);
        click(albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rmitem_ll));
        MyPhotoActivity album = next(MyPhotoActivity.class);
        // The inn's first album has two tabs, and the first tab's grid holds four photos.
        assertEquals(2, ((TabLayout) album.findViewById(R.id.tabLayout)).getTabCount()); // 院子, 客房
        RecyclerView photos = grid(album, 4);
        assertEquals(3, ((GridLayoutManager) photos.getLayoutManager()).getSpanCount());
        click(photos.findViewHolderForAdapterPosition(1).itemView);
        Intent viewer = nextIntent(ViewPagerActivity.class);
        // The viewer gets the whole page's photo list along with the tapped index, 1.
        assertEquals(4, viewer.getStringArrayListExtra("list").size());
        assertEquals(1, viewer.getIntExtra("position", -1));

        VideoDetailActivity feature = openFeature();
        RecyclerView cityAlbums = feature.findViewById(R.id.video_recyclerview);
        click(cityAlbums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rmitem_ll));
        // The feature's first album opens the same screen with a two-photo grid.
        grid(next(MyPhotoActivity.class), 2); // the city's album 城墙
    }

    @Test
    public void demoVideoPlaysAndGoesFullScreenUntilBack() throws Exception {
        // The demo screen is started directly rather than reached from the home screen.
        TestActivity test = start(TestActivity.class);
        click(test.findViewById(R.id.video));
        VideoActivity screen = next(VideoActivity.class);
        LandVideoView player = screen.findViewById(R.id.landlayout_play);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        click(player.getChildAt(1)); // the start button
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        click(player.getFullscreenButton());
        assertTrue(player.getFullWindowPlayer() instanceof LandVideoView);
        // Back leaves full screen first, without stopping playback or closing the screen.
        screen.onBackPressed();
        assertNull(player.getFullWindowPlayer());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertFalse(screen.isFinishing());
    }
}
