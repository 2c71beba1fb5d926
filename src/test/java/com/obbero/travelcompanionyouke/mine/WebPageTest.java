/*
 * Checks the two web screens: WebActivity, opened from the about screen's microblog entry, and
 * WebJSActivity, built directly from an intent carrying a title and a URL. For each it reads the
 * title from the shared title bar and the URL the shadow WebView last loaded, and checks that
 * JavaScript is on. The script screen must also register a JavaScript interface named "Android".
 */
package com.obbero.travelcompanionyouke.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebJSActivity;
import com.obbero.travelcompanionyouke.mine.about.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebPageTest extends AppTest {

    /**
     * Both screens include the same title bar as view2, so the title is looked up inside it rather
     * than on the whole screen.
     */
    static String title(Activity page) {
        return text(page.findViewById(R.id.view2), R.id.tv_title);
    }

    @Test
    public void webPagesShowTheirTitleAndUrl() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        click(about.findViewById(R.id.about_wb));
        WebActivity web = next(WebActivity.class);
        WebView view = web.findViewById(R.id.webview);
        assertEquals("微博", title(web));
        assertEquals("https://weibo.com/u/1000000000?topnav=1&wvr=6&topsug=1&is_hot=1", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        click(web.findViewById(R.id.ll_title_left));
        assertTrue(web.isFinishing());

        // Nothing in the app opens the page with the script bridge; it is started as a link would start it.
        Intent intent = new Intent(app(), WebJSActivity.class)
                .putExtra("title", "领红包").putExtra("packet_url", "https://www.travel-service.example/html/packet.html");
        // setup() runs create, start and resume, so the page has already been loaded when the
        // checks run.
        WebJSActivity js = Robolectric.buildActivity(WebJSActivity.class, intent).setup().get();
        WebView jsView = js.findViewById(R.id.webview_js);
        assertEquals("领红包", title(js));
        assertEquals("https://www.travel-service.example/html/packet.html", shadowOf(jsView).getLastLoadedUrl());
        assertTrue(jsView.getSettings().getJavaScriptEnabled());
        // A non-null result means an object is registered under the name "Android", which page
        // scripts reach as window.Android.
        assertNotNull(shadowOf(jsView).getJavascriptInterface("Android"));
    }
}
