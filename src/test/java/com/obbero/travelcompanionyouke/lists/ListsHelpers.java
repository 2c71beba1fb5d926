package com.obbero.travelcompanionyouke.lists;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.model.UserBean;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the search, messages and collections tests. */
abstract class ListsHelpers extends AppTest {

    /** The fragment of that class shown by the manager (or a child manager of its fragments). */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Lays the list out on a tall screen (every row and the load-more footer get bound, no scrolling); answers row i. */
    static View row(View list, int i) {
        return layout(list, 30000).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first row's text of that id, laid out on a screen too short to show the load-more footer. */
    static String top(View list, int id) {
        RecyclerView.ViewHolder first = layout(list, 10).findViewHolderForAdapterPosition(0);
        return first == null ? null : text(first.itemView, id);
    }

    private static RecyclerView layout(View list, int height) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** Clicks a view whose answer is a toast: earlier toasts are forgotten first. */
    static void tap(View v) {
        ShadowToast.reset();
        click(v);
    }

    /** A second tourist signed up at the stand-in (not logged in here). */
    static UserBean otherTourist(String phone, String nickname) throws Exception {
        return new Gson().fromJson((String) server("addUser", phone, nickname), UserBean.class);
    }
}
