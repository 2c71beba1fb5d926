/*
 * A title bar view that inflates R.layout.titlecolor into itself and caches its title, side texts,
 * side icons, side containers and root layout. updateTitle configures the title and both sides in
 * one pass, choosing text or icon for each side. The set* methods each reveal a single piece along
 * with its container and leave the sibling view's visibility alone. The title takes a String or a
 * string resource id.
 */
package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;

public class TitleViewColor extends FrameLayout {

    /**
     * Each field is set once by findViewById in the constructor and stays null if the titlecolor
     * layout has no view with that id.
     */
    private TextView titleText;
    private ImageView leftIcon;
    private TextView leftText;
    private ImageView rightIcon;
    private TextView rightText;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private RelativeLayout titleLayout;

    public TitleViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this view as the root attaches the inflated children to this FrameLayout, which
        // is what lets the lookups below succeed.
        LayoutInflater.from(context).inflate(R.layout.titlecolor, this);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleText = (TextView) findViewById(R.id.tv_title);
        leftText = (TextView) findViewById(R.id.tv_title_left);
        rightText = (TextView) findViewById(R.id.tv_title_right);
        leftIcon = (ImageView) findViewById(R.id.iv_title_left);
        rightIcon = (ImageView) findViewById(R.id.iv_title_right);
        leftContainer = (LinearLayout) findViewById(R.id.ll_title_left);
        rightContainer = (LinearLayout) findViewById(R.id.ll_title_right);
    }

    /**
     * 界面自定义的布局
     *
     * 左右两侧的类型：0 为文字，1 为图标
     */
    public void updateTitle(Object title, boolean showLeft, int leftType, Object leftContent, boolean showRight, int rightType, Object rightContent) {
        // Each area is configured only when its view exists in the layout.
        if (titleText != null) {
            // The title text size is forced to 15 on every call.
            titleText.setTextSize(15);
            // An empty String, or a resource id not above 0, turns the title INVISIBLE while
            // keeping its space. A null title, or one of another type, changes neither the text
            // nor its visibility.
            if (title != null && title instanceof String) {
                String title1 = (String) title;
                if (!TextUtils.isEmpty(title1)) {
                    titleText.setVisibility(VISIBLE);
                    titleText.setText(title1);
                } else {
                    titleText.setVisibility(INVISIBLE);
                }
            } else if (title != null && title instanceof Integer) {
                int t_id = (Integer) title;
                if (t_id > 0) {
                    titleText.setVisibility(VISIBLE);
                    titleText.setText(t_id);
                } else {
                    titleText.setVisibility(INVISIBLE);
                }
            }
        }
        if (leftContainer != null) {
            if (showLeft) {
                leftText.setTextSize(15);
                leftContainer.setVisibility(VISIBLE);
                // Left content comes from leftContent. Type 0 accepts a String or an Integer text
                // id; type 1 accepts only an Integer drawable id. Other type values change neither
                // child view.
                if (leftType == 0) {   //left
                    leftIcon.setVisibility(GONE);
                    leftText.setVisibility(VISIBLE);
                    if (leftContent instanceof String) {
                        leftText.setText((String) leftContent);
                    } else if (leftContent instanceof Integer) {
                        // The Integer unboxes to setText(int), so it is read as a string resource
                        // id rather than printed.
                        leftText.setText((Integer) leftContent);
                    }
                } else if (leftType == 1) {
                    leftIcon.setVisibility(VISIBLE);
                    leftText.setVisibility(GONE);
                    if (leftContent instanceof Integer) {
                        leftIcon.setImageResource((Integer) leftContent);
                    }
                }
            } else {
                // GONE takes the left side out of the layout entirely, whereas an empty title only
                // becomes INVISIBLE.
                leftContainer.setVisibility(GONE);
            }
        }
        if (rightContainer != null) {
            // showRight shows the right side, rightType picks text (0) or icon (1),
            // and rightContent is the content.
            if (showRight) {
                // Right-side text is size 14; the title and left text use size 15.
                rightText.setTextSize(14);
                rightContainer.setVisibility(VISIBLE);
                if (rightType == 0) {
                    rightIcon.setVisibility(GONE);
                    rightText.setVisibility(VISIBLE);
                    if (rightContent instanceof String) {
                        rightText.setText((String) rightContent);
                    } else if (rightContent instanceof Integer) {
                        // An Integer here is likewise a string resource id.
                        rightText.setText((Integer) rightContent);
                    }
                } else if (rightType == 1) {
                    rightIcon.setVisibility(VISIBLE);
                    rightText.setVisibility(GONE);
                    if (rightContent instanceof Integer) {
                        rightIcon.setImageResource((Integer) rightContent);
                    }
                }
            } else {
                // The right side's text and icon keep their current settings while hidden, and
                // reappear with a later setTextRight or setIvTitleRight.
                rightContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * These setters skip the empty and null-view checks of updateTitle. They only make their own
     * view and container VISIBLE.
     */
    public void setTextTitle(int id) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(id);
    }

    public void setTextTitle(String title) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(title);
    }

    /**
     * Any left icon shown earlier stays visible beside the text.
     */
    public void setTextLeft(int id) {
        leftContainer.setVisibility(VISIBLE);
        leftText.setVisibility(VISIBLE);
        leftText.setText(id);
    }

    public void setTextLeft(String left) {
        leftContainer.setVisibility(VISIBLE);
        leftText.setVisibility(VISIBLE);
        leftText.setText(left);
    }

    public void setTextRight(int id) {
        rightContainer.setVisibility(VISIBLE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(id);
    }

    public void setTextRight(String right) {
        rightContainer.setVisibility(VISIBLE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(right);
    }

    /**
     * Any left text shown earlier stays visible beside the icon.
     */
    public void setIvTitleLeft(int id) {
        leftContainer.setVisibility(VISIBLE);
        leftIcon.setVisibility(VISIBLE);
        leftIcon.setImageResource(id);
    }

    public void setIvTitleRight(int id) {
        rightContainer.setVisibility(VISIBLE);
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(id);
    }

    /**
     * Applies the background to the rl_title layout rather than to this FrameLayout.
     */
    public void setBackground(int bg) {
        titleLayout.setBackgroundResource(bg);
    }
}
