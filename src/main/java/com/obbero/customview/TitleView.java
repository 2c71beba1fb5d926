/*
 * A title bar widget that inflates R.layout.title into itself and keeps references to its centre
 * title, its left and right text and image slots, and the rows that hold them. setTitle sets up
 * all three areas in one call, choosing what is visible from the argument types and the
 * TITLE_TYPE_* flags. The single-purpose setters then show one slot and change its content without
 * hiding anything else. Every method depends on the constructor's lookups, so the layout must
 * contain each id used.
 */
package com.obbero.customview;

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

/** 标题栏 */
public class TitleView extends FrameLayout {
    //左标题，右标题为文本类型
    public final static int TITLE_TYPE_TEXT = 0;
    //左标题，右标题为图片类型
    public final static int TITLE_TYPE_IMG = 1;
    /**
     * These views are found once in the constructor. Each side has a LinearLayout row holding both
     * a TextView and an ImageView, and the TITLE_TYPE_* flag decides which of the pair is shown.
     */
    private RelativeLayout rl_title;
    private TextView tvTitle;
    private TextView tvTitleLeft;
    private TextView tvTitleRight;
    private ImageView ivtitleLeft;
    private ImageView ivtitleRight;
    private LinearLayout llLeft;
    private LinearLayout llRight;

    /**
     * This is the two-argument constructor that the layout inflater calls. Inflating with this
     * view as root attaches the title layout as a child first, which is why the findViewById
     * lookups below can find its views.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title, this);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        ivtitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        ivtitleRight = (ImageView) findViewById(R.id.iv_title_right);
        llLeft = (LinearLayout) findViewById(R.id.ll_title_left);
        llRight = (LinearLayout) findViewById(R.id.ll_title_right);
    }

    /** @param title 标题内容，只能传入Integer类型或者String类型 当传入类型是Integer时 当id<=0时 不显示 当id>0时读取Ｒ资源信息 当传入类型是String类型时　当内容为""时不显示
     *            当有内容时则直接显示内容
     * @param isLeft 是否显示左边
     * @param leftType TITLE_TYPE_IMG：传入参数为图片资源id，显示为图片按钮 TITLE_TYPE_TEXT:传入类型为String或Integer：显示为文字按钮
     * @param leftTitle 左标题，传入String时直接显示内容，传入Integer时读取Ｒ资源信息
     * @param isRight 是否显示右边
     * @param rightType TITLE_TYPE_IMG：传入参数为图片资源id，显示为图片按钮 TITLE_TYPE_TEXT:传入类型为String或Integer：显示为文字按钮
     * @param rightTitle 右标题，传入String时直接显示内容，传入Integer时读取Ｒ资源信息 */
    public void setTitle(Object title, boolean isLeft, int leftType, Object leftTitle, boolean isRight, int rightType, Object rightTitle) {
        // Text size is set to 16 on every call. A title that is neither a String nor an Integer,
        // including null, leaves the centre text and its visibility as they were.
        if (tvTitle != null) {
            tvTitle.setTextSize(16);
            if (title != null && title instanceof String) {
                if (!TextUtils.isEmpty((String) title)) {
                    tvTitle.setVisibility(VISIBLE);
                    tvTitle.setText((String) title);
                } else {
                    // INVISIBLE keeps the view's space in the layout. For example, "" hides the
                    // title, 0 hides it, and a positive string resource id shows it.
                    tvTitle.setVisibility(INVISIBLE);
                }
            } else if (title != null && title instanceof Integer) {
                // An Integer is read as a string resource id, and any value of 0 or less means no
                // title.
                if (((Integer) title) > 0) {
                    tvTitle.setVisibility(VISIBLE);
                    tvTitle.setText((Integer) title);
                } else {
                    tvTitle.setVisibility(INVISIBLE);
                }
            }
        }
        // A leftType other than the two constants makes the row visible but leaves both children
        // as they were. A leftTitle of the wrong type, such as a String with TITLE_TYPE_IMG, shows
        // the slot and keeps its old content.
        if (llLeft != null) {
            if (isLeft) {
                tvTitleLeft.setTextSize(16);
                llLeft.setVisibility(VISIBLE);
                if (leftType == TITLE_TYPE_TEXT) {
                    ivtitleLeft.setVisibility(GONE);
                    tvTitleLeft.setVisibility(VISIBLE);
                    if (leftTitle instanceof String) {
                        tvTitleLeft.setText((String) leftTitle);
                    } else if (leftTitle instanceof Integer) {
                        // An Integer here is a string resource id, not text, so a number meant to
                        // be displayed must be passed as a String.
                        tvTitleLeft.setText((Integer) leftTitle);
                    }
                } else if (leftType == TITLE_TYPE_IMG) {
                    ivtitleLeft.setVisibility(VISIBLE);
                    tvTitleLeft.setVisibility(GONE);
                    if (leftTitle instanceof Integer) {
                        ivtitleLeft.setImageResource((Integer) leftTitle);
                    }
                }
            } else {
                // GONE removes the whole row, so the text and the image disappear together.
                llLeft.setVisibility(GONE);
            }
        }
        // The right side follows the left branch step for step, using rightType and rightTitle.
        if (llRight != null) {
            if (isRight) {
                tvTitleRight.setTextSize(16);
                llRight.setVisibility(VISIBLE);
                if (rightType == TITLE_TYPE_TEXT) {
                    ivtitleRight.setVisibility(GONE);
                    tvTitleRight.setVisibility(VISIBLE);
                    if (rightTitle instanceof String) {
                        tvTitleRight.setText((String) rightTitle);
                    } else if (rightTitle instanceof Integer) {
                        tvTitleRight.setText((Integer) rightTitle);
                    }
                } else if (rightType == TITLE_TYPE_IMG) {
                    ivtitleRight.setVisibility(VISIBLE);
                    tvTitleRight.setVisibility(GONE);
                    if (rightTitle instanceof Integer) {
                        ivtitleRight.setImageResource((Integer) rightTitle);
                    }
                }
            } else {
                llRight.setVisibility(GONE);
            }
        }
    }

    /** 设置标题文字
     * @param title 文字资源id */
    public void setTextTitle(int title) {
        // Unlike setTitle, there is no check for a value above 0. An id that is not a string
        // resource makes setText(int) throw Resources.NotFoundException.
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void setTextTitle(String title) {
        // An empty string still shows the centre title, whereas setTitle hides it in that case.
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void setTextLeft(int left) {
        // The left ImageView is not hidden here, so after setIvTitleLeft both the text and the
        // image can be visible at once.
        llLeft.setVisibility(VISIBLE);
        tvTitleLeft.setVisibility(VISIBLE);
        tvTitleLeft.setText(left);
    }

    public void setTextLeft(String left) {
        llLeft.setVisibility(VISIBLE);
        tvTitleLeft.setVisibility(VISIBLE);
        tvTitleLeft.setText(left);
    }

    public void setTextRight(int right) {
        // The right ImageView stays as it was, matching setTextLeft's behaviour on the other side.
        llRight.setVisibility(VISIBLE);
        tvTitleRight.setVisibility(VISIBLE);
        tvTitleRight.setText(right);
    }

    public void setTextRight(String right) {
        llRight.setVisibility(VISIBLE);
        tvTitleRight.setVisibility(VISIBLE);
        tvTitleRight.setText(right);
    }

    public void setIvTitleLeft(int left) {
        // The argument is a drawable resource id. tvTitleLeft is not hidden, so any earlier left
        // text stays visible.
        llLeft.setVisibility(VISIBLE);
        ivtitleLeft.setVisibility(VISIBLE);
        ivtitleLeft.setImageResource(left);
    }

    public void setIvTitleRight(int right) {
        // The argument is a drawable resource id, and tvTitleRight keeps its current visibility.
        llRight.setVisibility(VISIBLE);
        ivtitleRight.setVisibility(VISIBLE);
        ivtitleRight.setImageResource(right);
    }

    /** 设置标题栏背景
     * @param resid
     *            背景资源id*/
    public void setBackground(int resid) {
        // This overload takes an int and sits alongside View.setBackground(Drawable). It changes
        // only the inner RelativeLayout, not this FrameLayout's own background.
        rl_title.setBackgroundResource(resid);
    }
}
