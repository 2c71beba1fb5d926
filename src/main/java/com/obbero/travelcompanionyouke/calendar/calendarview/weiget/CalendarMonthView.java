/*
 * Lays out one month as a grid of seven columns of day cells. populateDays rebuilds every child
 * from a list of DateBean and styles each cell from the shared AttrsBean. It also marks preset
 * single or multi selections, tags current-month cells with their day of month (or -1 when outside
 * the disabled range) and attaches a DayClickListener to the clickable ones. onMeasure and
 * onLayout then size each cell as a square and place child i at column i % 7 and row i / 7.
 * setSelectedDay, setSelectedDays and DayClickListener later restyle cells through applyDayStyle,
 * with selection kept in selectedView, selectedDays and the static ChooseState fields.
 */
package com.obbero.travelcompanionyouke.calendar.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.calendar.calendarview.bean.AttrsBean;
import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.ItemDecorator;
import com.obbero.travelcompanionyouke.calendar.calendarview.utils.CalendarUtil;
import com.obbero.travelcompanionyouke.calendar.calendarview.utils.ChooseState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalendarMonthView extends ViewGroup {

    /**
     * Used to inflate cell layouts and to create blank placeholder cells.
     */
    private Context context;

    /**
     * Kept from populateDays; findViewByDay falls back to child startOffset + prevMonthCount - 1
     * when no cell carries the requested day.
     */
    private int startOffset;
    /**
     * Number of type 0 cells counted in the last populateDays, whether shown or not; findViewByDay
     * starts its search at this child index.
     */
    private int prevMonthCount;
    /**
     * Number of type 2 cells counted in the last populateDays; findViewByDay stops its search this
     * many children before the end.
     */
    private int nextMonthCount;
    /**
     * Cell currently given the single-choice style. populateDays sets it from
     * attrs.getSingleDate(), and setSelectedDay and DayClickListener replace it after restyling
     * the previous cell.
     */
    View selectedView;

    /********************************************************自定义属性**********************************************************/
    //私有属性
    /**
     * 月视图item布局
     */
    private int itemLayoutRes;
    /**
     * 月视图item布局的装饰器
     */
    private ItemDecorator decorator;
    /**
     * 公共属性
     */
    AttrsBean attrs;
    /********************************************************自定义属性**********************************************************/

    Set<Integer> selectedDays = new HashSet<>();

    private int lastSelectedDay = -1;

    /**
     * Adds exactly one child per entry at index i, so child positions match list positions and
     * onLayout can place cells by index. setAttrsBean must be called first when days is non-empty,
     * and a custom item layout must be set before this call to take effect.
     */
    public void populateDays(List<DateBean> days, int startOffset) {
        // Old children are dropped so the new ones are added from index 0.
        if (getChildCount() > 0) {
            this.removeAllViews();
        }
        // The counters and the preset multi selections are recounted from scratch for the new
        // month.
        prevMonthCount = 0;
        nextMonthCount = 0;
        selectedDays.clear();
        this.startOffset = startOffset;

        // Becomes 1 after the first cell matching the single date, so at most one cell takes that
        // style.
        int selectedFirst = 0;
        for (int i = 0; i < days.size(); i++) {
            final DateBean day = days.get(i);
            if (day.getType() == 0) {
                prevMonthCount++;
                // A hidden out-of-month cell is still counted and is replaced by a blank View, so
                // later cells keep their grid column.
                if (!attrs.isShowLastNext()) {
                    this.addView(new View(context), i);
                    continue;
                }
            }
            if (day.getType() == 2) {
                nextMonthCount++;
                if (!attrs.isShowLastNext()) {
                    this.addView(new View(context), i);
                    continue;
                }
            }
            TextView solarDay;
            TextView lunarDay;
            View ll;
            // A custom layout is used only when both a resource id and a decorator are set. The
            // decorator must return the solar view at index 0 and the lunar view at index 1, while
            // applyDayStyle still looks up text views by R.id.solar_day and R.id.lunar_day.
            if (itemLayoutRes != 0 && decorator != null) {
                ll = LayoutInflater.from(context).inflate(itemLayoutRes, null);
                TextView[] views = decorator.decorate(ll, day);
                solarDay = views[0];
                lunarDay = views[1];
            } else {
                ll = LayoutInflater.from(context).inflate(R.layout.item_month_layout, null);
                solarDay = (TextView) ll.findViewById(R.id.solar_day);
                lunarDay = (TextView) ll.findViewById(R.id.lunar_day);
            }

            solarDay.setTextColor(attrs.getColorSolar());
            solarDay.setTextSize(attrs.getSizeSolar());

            lunarDay.setTextColor(attrs.getColorLunar());
            lunarDay.setTextSize(attrs.getSizeLunar());

            // Cells of the previous or next month draw the day number in the lunar color.
            if (day.getType() == 0 || day.getType() == 2) {
                solarDay.setTextColor(attrs.getColorLunar());
            }

            // Index 2 of getSolar() is the day of month, the same number later used as the cell
            // tag.
            solarDay.setText(String.valueOf(day.getSolar()[2]));


            // Only one label fits the lunar line, chosen in this order: month name on a "初一" day,
            // solar holiday, lunar holiday, term, plain lunar day, otherwise the line is hidden.
            // For example, a day with both a solar holiday and a term shows the holiday.
            if (attrs.isShowLunar()) {
                if ("初一".equals(day.getLunar()[1])) {
                    lunarDay.setText(day.getLunar()[0]);

                    // With holidays shown, the "正月" month name is replaced by "春节" in the holiday
                    // color.
                    if ("正月".equals(day.getLunar()[0]) && attrs.isShowHoliday()) {
                        lunarDay.setTextColor(attrs.getColorHoliday());
                        lunarDay.setText("春节");
                    }

                } else if (!TextUtils.isEmpty(day.getSolarHoliday()) && attrs.isShowHoliday()) {
                    setHolidayText(day.getSolarHoliday(), lunarDay, day.getType());
                } else if (!TextUtils.isEmpty(day.getLunarHoliday()) && attrs.isShowHoliday()) {
                    setHolidayText(day.getLunarHoliday(), lunarDay, day.getType());
                } else if (!TextUtils.isEmpty(day.getTerm()) && attrs.isShowTerm()) {
                    setHolidayText(day.getTerm(), lunarDay, day.getType());
                } else if (!TextUtils.isEmpty(day.getLunar()[1])) {
                    lunarDay.setText(day.getLunar()[1]);
                } else {
                    lunarDay.setVisibility(GONE);
                }
            } else {
                lunarDay.setVisibility(GONE);
            }

            // Single choice (type 0): the first current-month cell whose three solar fields equal
            // getSingleDate() gets the choose style and becomes selectedView.
            if (attrs.getChooseType() == 0 && attrs.getSingleDate() != null && selectedFirst == 0) {
                if (day.getType() == 1 && attrs.getSingleDate()[0] == day.getSolar()[0] && attrs.getSingleDate()[1] == day.getSolar()[1] && attrs.getSingleDate()[2] == day.getSolar()[2]) {
                    selectedView = ll;
                    applyDayStyle(ll, 1);
                    selectedFirst = 1;
                    //单选
                }
            }
            // Multi choice (type 1): a current-month cell matching any entry of getMultiDates()
            // gets the choose style. It gets the focus style instead, and becomes the static
            // ChooseState.selectedView, when its joined fields equal getFocusDate(); fields 7, 8
            // and 9 join to "789".
            if (attrs.getChooseType() == 1 && attrs.getMultiDates() != null) {
                for (int[] multiSelectDate : attrs.getMultiDates()) {
                    if (day.getType() == 1 && multiSelectDate[0] == day.getSolar()[0] && multiSelectDate[1] == day.getSolar()[1] && multiSelectDate[2] == day.getSolar()[2]) {

                        if ((multiSelectDate[0] + "" + multiSelectDate[1] + "" + multiSelectDate[2]).equals(attrs.getFocusDate())) {
                            ChooseState.selectedView = ll;
                            applyDayStyle(ll, 0);
                        } else {
                            applyDayStyle(ll, 1);
                        }
                        // Only the day of month is stored; DayClickListener checks this set to
                        // tell a tap on a preset day from a tap on a new one.
                        selectedDays.add(multiSelectDate[2]);
                        //选一次，每次选中只加一次
                        break;
                    }
                }
                //多选
            }

            // Current-month cells carry their day as a tag for findViewByDay. Cells before
            // getDisableStartDate() or after getDisableEndDate(), compared as
            // CalendarUtil.toMillis values, are drawn in the lunar color, tagged -1 and get no
            // click listener, so findViewByDay returns null for them.
            if (day.getType() == 1) {
                ll.setTag(day.getSolar()[2]);
                if (attrs.getDisableStartDate() != null && CalendarUtil.toMillis(attrs.getDisableStartDate()) > CalendarUtil.toMillis(day.getSolar())) {
                    solarDay.setTextColor(attrs.getColorLunar());
                    lunarDay.setTextColor(attrs.getColorLunar());
                    ll.setTag(-1);
                    this.addView(ll, i);
                } else if (attrs.getDisableEndDate() != null && CalendarUtil.toMillis(attrs.getDisableEndDate()) < CalendarUtil.toMillis(day.getSolar())) {
                    solarDay.setTextColor(attrs.getColorLunar());
                    lunarDay.setTextColor(attrs.getColorLunar());
                    ll.setTag(-1);
                    this.addView(ll, i);
                } else {
                    ll.setOnClickListener(new DayClickListener(this, day));
                    this.addView(ll, i);
                }
            } else {
                // Visible out-of-month cells stay clickable; DayClickListener uses them to switch
                // to the adjacent month.
                ll.setOnClickListener(new DayClickListener(this, day));
                this.addView(ll, i);
            }
        }
        // The new children need a fresh measure and layout pass.
        requestLayout();
    }


    /**
     * The holiday color applies only to current-month cells (type 1), while the "holiday" tag is
     * set on the lunar view for every type.
     */
    private void setHolidayText(String holiday, TextView lunarDay, int type) {
        lunarDay.setText(holiday);
        if (type == 1) {
            lunarDay.setTextColor(attrs.getColorHoliday());
        }
        lunarDay.setTag("holiday");
    }

    /**
     * Resets both text sizes from attrs. Type 0 then applies the focus background and color, type
     * 1 applies the choose background and color, and any other value changes only the sizes. The
     * view must contain R.id.solar_day and R.id.lunar_day.
     */
    void applyDayStyle(View view, int type) {
        TextView solarDay = (TextView) view.findViewById(R.id.solar_day);
        TextView lunarDay = (TextView) view.findViewById(R.id.lunar_day);

        solarDay.setTextSize(attrs.getSizeSolar());
        lunarDay.setTextSize(attrs.getSizeLunar());

        if (type == 0) {
            view.setBackgroundResource(attrs.getFocusBg());
            solarDay.setTextColor(attrs.getColorFocus());
            lunarDay.setTextColor(attrs.getColorFocus());
        }
        else if (type == 1) {
            view.setBackgroundResource(attrs.getChooseBg());
            solarDay.setTextColor(attrs.getColorChoose());
            lunarDay.setTextColor(attrs.getColorChoose());
        }
    }

    /**
     * Each cell is a square of side min(width / 7, height / 6), and the view's height is capped at
     * six cell rows. For width 700 and height 900, widthSize is 100, height becomes 600 and cells
     * are 100; with height 480, cells are min(100, 80) = 80.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int widthSize = width / 7;
        height = height > widthSize * 6 ? widthSize * 6 : height;
        setMeasuredDimension(width, height);

        int dayWidthHeight = Math.min(widthSize, height / 6);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(dayWidthHeight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dayWidthHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Sizes are read from the first child because onMeasure measures every child the same, so an
     * empty grid returns early.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View firstDayView = getChildAt(0);
        int w = firstDayView.getMeasuredWidth();
        int h = firstDayView.getMeasuredHeight();
        // Leftover width is split into 14 equal gaps, one on each side of every column. For width
        // 700 and cells of 80, hPadding is (700 - 560) / 14 = 10, and column 3 starts at 3 * 80 +
        // 7 * 10 = 310.
        int hPadding = (getMeasuredWidth() - w * 7) / (7 * 2);

        int mVPaddingUnit = 0;
        // A five-row month (35 cells) adds h / 5 below each row, so the five rows take about 5 *
        // (h + h / 5) = 6h, the height of six rows; other counts pack the rows with no gap.
        if (getChildCount() == 35) {
            mVPaddingUnit = h / 5;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            int left = (i % 7) * w + (i % 7 * 2 + 1) * hPadding;
            int top = (i / 7) * (h + mVPaddingUnit);
            view.layout(left, top, left + w, top + h);
        }
    }

    /**
     * select the particular day in  the view
     *
     * @param dayOfMonth the dayOfMonth to select from 1-31
     */

    public void setSelectedDay(int dayOfMonth, boolean state) {
        // The previous cell is restyled with the focus style (type 0) first, even when state is
        // false, and selectedView then still points at it.
        if (selectedView != null) {
            applyDayStyle(selectedView, 0);
        }
        if (state) {
            // Shadows the field. The field changes only when findViewByDay returns a cell, so a
            // disabled day leaves the old cell as selectedView.
            View selectedView = findViewByDay(dayOfMonth);
            if (selectedView != null) {
                applyDayStyle(selectedView, 1);
                this.selectedView = selectedView;
                invalidate();
            }

        }
    }

    /**
     * Applies the choose style to each listed day without touching selectedView or selectedDays;
     * findViewByDay must return a cell for every day.
     */
    public void setSelectedDays(HashSet<Integer> calendarDays) {
        for (int calendarDay : calendarDays) {
            applyDayStyle(findViewByDay(calendarDay), 1);
        }
        invalidate();
    }

    /**
     * Scans the current-month children between prevMonthCount and getChildCount() - nextMonthCount
     * for a tag equal to dayOfMonth; with prevMonthCount 3, 31 days and nextMonthCount 8, indices
     * 3 to 33 are checked. With no match it takes child startOffset + prevMonthCount - 1, and it
     * returns null whenever the chosen cell is tagged -1 as disabled.
     */
    private View findViewByDay(int dayOfMonth) {
        View selectedView = null;
        for (int i = prevMonthCount; i < getChildCount() - nextMonthCount; i++) {
            if ((int) getChildAt(i).getTag() == dayOfMonth) {
                selectedView = getChildAt(i);
                break;
            }
        }
        if (selectedView == null) {
            selectedView = getChildAt(startOffset + prevMonthCount - 1);
        }
        return ((int) selectedView.getTag() == -1) ? null : selectedView;
    }


    /**
     * Shared with DayClickListener through the package-visible attrs field; must be set before
     * populateDays.
     */
    public void setAttrsBean(AttrsBean attrs) {
        this.attrs = attrs;
    }

    /**
     * Takes effect on the next populateDays; a zero resId or a null decorator keeps
     * item_month_layout.
     */
    public void setItemLayout(int resId, ItemDecorator decorator) {
        itemLayoutRes = resId;
        this.decorator = decorator;
    }

    /**
     * Paints the whole month white behind the cells.
     */
    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setBackgroundColor(Color.WHITE);
    }

    public CalendarMonthView(Context context) {
        this(context, null);
    }

}
