/*
 * Drives a first launch from the splash screen and prints what each screen shows along the way.
 * The splash hands over to the guide, and the pager is jumped to its last page. Tapping the
 * language entry reaches the main screen, which is printed once its first row has items; then the
 * side menu button is tapped. show and print only read the view tree from each window's decor view
 * and change nothing on screen.
 */
package com.obbero.travelcompanionyouke;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.login.GuideActivity;
import com.obbero.travelcompanionyouke.activity.login.SplashActivity;

import org.junit.Test;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): runs the app from its launcher under
 * Robolectric, with the backend stand-in up, as a new user would, and prints what the screens show.
 */
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        show(start(SplashActivity.class));
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guidePages);
        System.out.println("guide pages: " + pages.getAdapter().getCount());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle();
        show(guide);
        click(guide.findViewById(R.id.ll_language));
        MainActivity main = next(MainActivity.class);
        RecyclerView firstRow = main.findViewById(R.id.recyclerView_one);
        waitUntil(() -> firstRow.getAdapter() != null && firstRow.getAdapter().getItemCount() > 0);
        // Twenty rounds of running queued main-looper work with 50 ms pauses, about one second in
        // all, give later loads and posted callbacks time to settle before the screen is printed.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
        show(main);
        click(main.findViewById(R.id.main_btn));
        System.out.println("side menu open: " + main.isMenuOpen());
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // layouts print nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            // A list prints only its adapter's item count here; its row children are still walked
            // below, indented two spaces deeper for each list they sit in.
            System.out.println(indent + "[list of " + ((RecyclerView) v).getAdapter().getItemCount() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + (v instanceof RecyclerView ? "  " : ""));
            }
        }
    }
}
