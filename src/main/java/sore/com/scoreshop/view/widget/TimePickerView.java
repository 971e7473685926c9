/*
 * A horizontal hour-and-minute picker built from two scrolling wheels with a fixed ":" wheel
 * between them. init fills a 24-entry hour array and a 60-entry minute array, then builds and adds
 * the wheels. The same arrays serve as wheel items and as lookup tables, so a wheel's selected
 * index turns directly back into its text. useWeight is read when each wheel is created, so it
 * must be set before initView runs.
 */
package sore.com.scoreshop.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import sore.com.scoreshop.util.DateUtils;

/**
 * 时间选择器:时 : 分
 */
public class TimePickerView extends LinearLayout {
    public static final int TEXT_SIZE = 24;
    public static final int TEXT_COLOR_FOCUS = 0xFF333333;
    public static final int TEXT_COLOR_NORMAL = 0xFFBBBBBB;
    public static final float LINE_SPACE_MULTIPLIER = 2.0F;
    public static final int ITEM_OFF_SET = 3;
    public static final int TEXT_PADDING = -1;
    private Context mContext;
    private String[] hours;
    private String[] minutes;
    private WheelView mHourWheelView;
    private WheelView mMinuteWheelView;
    /**
     * Copied into every wheel made by createWheelView, so changing it after init has no effect on
     * existing wheels.
     */
    protected boolean useWeight;
    public TimePickerView(Context context) {
        super(context);
        init(context);
    }

    public TimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        useWeight = true;
        mContext = context;
        // These array lengths fix the valid ranges that setSelected checks: 0–23 for hours and
        // 0–59 for minutes.
        hours = new String[24];
        minutes = new String[60];
        initHoursAndMinutes();
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourWheelView = createWheelView();
        mMinuteWheelView = createWheelView();
        mHourWheelView.setItems(hours);
        mMinuteWheelView.setItems(minutes);
        addHourView(mHourWheelView,mMinuteWheelView);
    }

    private void initHoursAndMinutes(){
        for (int i = 0; i < hours.length; i++) {
            // Each entry is built from its own index, so position i always represents value i.
            hours[i] = DateUtils.fillZero(i);
        }
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = DateUtils.fillZero(i);
        }
    }

    /**
     * Each call returns a new wheel with the shared styling. Width 0 with weight 1 makes the hour
     * and minute wheels split the row's spare width equally.
     */
    protected WheelView createWheelView() {
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setRatio(0);
        WheelView wheelView = new WheelView(mContext);
        wheelView.setLineSpaceMultiplier(LINE_SPACE_MULTIPLIER);
        wheelView.setPadding(TEXT_PADDING);
        wheelView.setTextSize(TEXT_SIZE);
        wheelView.setTextColor(TEXT_COLOR_NORMAL, TEXT_COLOR_FOCUS);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOffset(ITEM_OFF_SET);
        wheelView.setLayoutParams(new LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1));
        wheelView.setCycleDisable(false);
        wheelView.setUseWeight(useWeight);
        return wheelView;
    }

    /**
     * Runs after both wheels already have their items, and sets the items and layout params again.
     * The views added are the fields, not the parameters; from initView these are the same
     * objects. The order of addView calls sets the left-to-right order: hour, separator, minute.
     */
    protected void addHourView(WheelView mHourWheelView,WheelView mMinuteWheelView) {
        mHourWheelView.setLayoutParams(new LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1));
        mHourWheelView.setItems(hours);

        // The separator has a single ":" item and fixed layout params with no weight, so it takes
        // no share of the spare width.
        WheelView infoView = createWheelView();
        infoView.setLayoutParams(new LayoutParams(
                10,2));
        infoView.setTextSize(TEXT_SIZE);
        infoView.setUseWeight(useWeight);
        infoView.setCycleDisable(true);
        infoView.setItems(new String[]{":"});

        mMinuteWheelView.setLayoutParams(new LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1));
        mMinuteWheelView.setItems(minutes);
        addView(this.mHourWheelView);
        addView(infoView);
        addView(this.mMinuteWheelView);
    }

    /**
     * Each value is checked on its own. setSelected(25, 30) moves only the minute wheel, and the
     * hour wheel keeps its current selection.
     */
    public void setSelected(int hour,int minute) {
        if (hour > -1 && hour < 24) mHourWheelView.setSelectedIndex(hour);
        if (minute > -1 && minute < 60) mMinuteWheelView.setSelectedIndex(minute);
    }
    public String getSelHour(){
        // If index 9 is selected, this returns hours[9], the text built for hour 9.
        return hours[mHourWheelView.getSelectedIndex()];
    }
    public String getSelMin(){
        return minutes[mMinuteWheelView.getSelectedIndex()];
    }
}
