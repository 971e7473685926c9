/*
 * Shows a bottom popup with up to three wheel columns (device, air, temperature), each listing the
 * names of a WheelObject list, and reports the chosen items when the user taps complete. The
 * constructor used sets the mode in flag, and init() then inflates the layout, shows the matching
 * radio-button group, builds the PopupWindow and styles each wheel that has data. Tapping a radio
 * button calls onTabChange, which leaves one wheel visible. On complete, onComplete runs isDevice,
 * isAir and isTemp, and each returns early unless flag matches its own mode. Each result is looked
 * up by the wheel's selected index in the caller's list, so the wheel rows and the list must stay
 * in the same order.
 */
package sore.com.scoreshop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.util.ScreenUtils;
import sore.com.scoreshop.view.entity.WheelObject;
import sore.com.scoreshop.view.widget.WheelView;

/**
 * @describe 多列选择器控件
 */

public class SceneChoosePicker<T extends WheelObject> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "SceneChoosePicker";

    /**
     * Mode values stored in flag. Each constructor sets one of them, and it decides which radio
     * group init shows and which completion listener can fire.
     */
    public static final int SCENCE_DEVICE = 1;//设备控制场景
    public static final int SCENCE_AIR = 2;//空气检测场景
    public static final int SCENCE_TEMP = 3;//天气温湿度场景

    //选择设备车辆标签
    private static final int mTabFlagDevice = 1;
    /**
     * Tab ids passed to onTabChange. They share numbers with the mode constants, but they only
     * choose which wheel is visible.
     */
    private static final int mTabFlagAir = 2;
    private static final int mTabFlagTemp = 3;

    private Context mContext;

    /**
     * Always overwritten by the constructor, so this default is not what decides the mode.
     */
    private int flag = SCENCE_DEVICE;

    //定义PopW布局组件
    private View mContentView;
    private TextView mCancleTV, mCompleteTV;
    private RadioGroup mRadioGroupOne, mRadioGroupTwo, mRadioGroupThree;
    private RadioButton mTwoDeviceRadioBtn, mThreeDeviceRadioBtn, mPropertyRadioBtn;
    private PopupWindow mPopWindow;
    private RelativeLayout mOutRel;

    //定义三个滚轮控件
    private WheelView mWhellViewDevice, mWhellViewAir;
    private WheelView mWhellViewTemp;

    /**
     * The styling fields below are applied only inside initWhellView, which only init calls.
     * Changing them later does not restyle wheels that already exist.
     */
    private float lineSpaceMultiplier = 2.5f;
    //文字之间的间距
    private int padding = -1;
    //文字的大小
    private int textSize = 16;
    //未选中item文字颜色
    private int textColorNormal = 0xffBBBBBB;
    //选中item文字颜色
    private int textColorFocus = 0xff333333;
    //设置可选个数
    private int offset = 3;
    //是否循环滚动
    private boolean cycleDisable = true;
    //行分割线设置
    private WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    /**
     * Row i of each wheel is item i of its list, because itemToList keeps the order. A null list
     * leaves its wheel without items.
     */
    private List<T> mDataDevice, mDataAir, mDataTemp;

    /**
     * Label for the rb_two_air radio button. Only the two-list constructor sets it.
     */
    private String mSecondValue;

    /**
     * Each of the three result listeners can fire only in its own mode, so setting one that
     * doesn't match flag has no effect.
     */
    private OnChooseDeviceResultListener mOnChooseDeviceResultListener;

    private OnChooseDeviceAndAirListener mOnChooseDeviceAndAirListener;

    private OnChooseDeviceAirAndTempListener mOnChooseDeviceAirAndTempListener;

    /**
     * Device-only mode: both radio groups are hidden and only the device wheel gets items.
     */
    public SceneChoosePicker(Context context, List<T> listData) {
        flag = SCENCE_DEVICE;
        this.mContext = context;
        this.mDataDevice = listData;
        init();
    }

    /**
     * Two-column mode. A non-null value replaces the text of the second tab button.
     */
    public SceneChoosePicker(Context context, List<T> listDataOne, List<T> listDataTwo, String value) {
        flag = SCENCE_AIR;
        this.mContext = context;
        this.mDataDevice = listDataOne;
        this.mDataAir = listDataTwo;
        this.mSecondValue = value;
        init();
    }

    /**
     * Three-column mode, with a device, an air and a temperature list.
     */
    public SceneChoosePicker(Context context, List<T> listDataDevice, List<T> listDataAir, List<T> listDataTemp) {
        flag = SCENCE_TEMP;
        this.mContext = context;
        this.mDataDevice = listDataDevice;
        this.mDataAir = listDataAir;
        this.mDataTemp = listDataTemp;
        init();
    }

    /**
     * Maps each item to getName() in list order, so a wheel index equals a list index. A null list
     * would throw NullPointerException in the loop, which is why init checks each list first.
     */
    private List<String> itemToList(List<T> items) {
        List<String> list = new ArrayList<>();
        for (T item : items) {
            list.add(item.getName());
        }
        return list;
    }

    public void init() {
        //引入弹出布局
        initView();

        if (mSecondValue != null) {
            mPropertyRadioBtn.setText(mSecondValue);
        }

        // Tapping the outer area dismisses the popup and notifies onDismissListener, the same as
        // cancel. An outside touch that PopupWindow handles by itself does not reach
        // onDismissListener, because that listener belongs to this class and is not registered
        // with the window.
        mOutRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();

                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
            }
        });

        // The device tab is checked before the listener is attached, so onCheckedChanged does not
        // run for this first check, and wheel visibility stays as the layout sets it until a tab
        // is tapped.
        if (flag == SCENCE_AIR) {
            mRadioGroupThree.setVisibility(View.GONE);
            mRadioGroupTwo.setVisibility(View.VISIBLE);

            mTwoDeviceRadioBtn.setChecked(true);
            mRadioGroupTwo.setOnCheckedChangeListener(this);
        } else if (flag == SCENCE_TEMP) {
            mRadioGroupThree.setVisibility(View.VISIBLE);
            mRadioGroupTwo.setVisibility(View.GONE);

            mThreeDeviceRadioBtn.setChecked(true);
            mRadioGroupThree.setOnCheckedChangeListener(this);
        } else {
            mRadioGroupThree.setVisibility(View.GONE);
            mRadioGroupTwo.setVisibility(View.GONE);
        }
        // Full width, with the height taken from the content.
        mPopWindow = new PopupWindow(mContentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        // A background is set together with outside-touchable so that touches outside the window
        // and the back key can close it on older Android releases.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        //获取滚轮布局
        mWhellViewDevice = (WheelView) mContentView.findViewById(R.id.wheel_view_device);
        mWhellViewAir = (WheelView) mContentView.findViewById(R.id.wheel_view_air);
        mWhellViewTemp = (WheelView) mContentView.findViewById(R.id.wheel_view_temperature);

        if (mDataDevice != null) {
            mWhellViewDevice.setItems(itemToList(mDataDevice));
            initWhellView(mWhellViewDevice);
        }

        if (mDataAir != null) {
            mWhellViewAir.setItems(itemToList(mDataAir));
            // A non-null but empty air list shows the one-tab group and hides the two-tab group.
            // In three-column mode the two-tab group is already hidden, so only the one-tab group
            // is added.
            if (mDataAir.size() < 1) {
                mRadioGroupOne.setVisibility(View.VISIBLE);
                mRadioGroupTwo.setVisibility(View.GONE);
            }
            initWhellView(mWhellViewAir);
        }

        if (mDataTemp != null) {
            mWhellViewTemp.setItems(itemToList(mDataTemp));
            initWhellView(mWhellViewTemp);
        }

    }

    /**
     * Inflating with a null parent drops the root's layout_ params from the XML, and the
     * PopupWindow size set in init applies instead.
     */
    private void initView() {
        mContentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.smart_scene_bottom_popwindow, null);
        mCancleTV = (TextView) mContentView.findViewById(R.id.tv_cancle);
        mCancleTV.setOnClickListener(this);
        mCompleteTV = (TextView) mContentView.findViewById(R.id.tv_complete);
        mCompleteTV.setOnClickListener(this);

        mRadioGroupOne = (RadioGroup) mContentView.findViewById(R.id.rg_one_choose);
        mRadioGroupTwo = (RadioGroup) mContentView.findViewById(R.id.rg_two_choose);
        mRadioGroupThree = (RadioGroup) mContentView.findViewById(R.id.rg_three_choose);
        // This is the button whose text mSecondValue replaces in init.
        mPropertyRadioBtn = (RadioButton) mContentView.findViewById(R.id.rb_two_air);
        mTwoDeviceRadioBtn = (RadioButton) mContentView.findViewById(R.id.rb_two_device);
        mThreeDeviceRadioBtn = (RadioButton) mContentView.findViewById(R.id.rb_three_device);

        mOutRel = (RelativeLayout) mContentView.findViewById(R.id.rel_layout_out);
    }

    /**
     * dividerConfig is one shared object, and its ratio is set again for every wheel. Each wheel
     * is sized to the full screen width from ScreenUtils and starts on row 0.
     */
    private void initWhellView(WheelView whellView) {
        whellView.setLineSpaceMultiplier(lineSpaceMultiplier);
        whellView.setPadding(padding);

        whellView.setTextSize(textSize);
        whellView.setTextColor(textColorNormal, textColorFocus);
        //line setting
        dividerConfig.setRatio(0);
        whellView.setDividerConfig(dividerConfig);
        whellView.setOffset(offset);
        whellView.setDividerColor(Color.parseColor("#CDCDCD"));
        //cycle setting
        whellView.setCycleDisable(cycleDisable);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.widthPixels(mContext), RelativeLayout.LayoutParams.WRAP_CONTENT);
        whellView.setLayoutParams(layoutParams);
        whellView.setSelectedIndex(0);
    }

    //弹出popwindow
    public void openPopWindow() {
        // Anchored to the bottom edge with zero x and y offsets.
        if (mPopWindow != null) {
            mPopWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel dismisses the popup and notifies onDismissListener only if the popup is
            // showing.
            case R.id.tv_cancle:
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();

                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
                break;
            // Complete does not call onDismissListener, and it calls onComplete even if the popup
            // was not showing.
            case R.id.tv_complete:
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                onComplete();
                break;
        }
    }

    /**
     * 是否选择设备场景
     */
    private void isDevice() {
        // The size check blocks the lookup when the index is past the end. For example, an empty
        // list has size 0 and index 0 fails 0 > 0, so no callback is made.
        if (flag == SCENCE_DEVICE && mOnChooseDeviceResultListener != null && mDataDevice.size() > mWhellViewDevice.getSelectedIndex()) {
            mOnChooseDeviceResultListener.complete(mDataDevice.get(mWhellViewDevice.getSelectedIndex()));
        }
    }

    /**
     * Raw wheel index, not checked against mDataDevice, so it can be past the end of the list.
     */
    public int getSelFirst() {
        return mWhellViewDevice.getSelectedIndex();
    }

    /**
     * Unlike isTemp, this always calls the listener and passes null for any column whose index is
     * out of range. For example, an empty air list gives complete(deviceItem, null).
     */
    private void isAir() {
        if (flag == SCENCE_AIR && mOnChooseDeviceAndAirListener != null) {
            mOnChooseDeviceAndAirListener.complete(mDataDevice.size() > mWhellViewDevice.
                            getSelectedIndex() ? mDataDevice.get(mWhellViewDevice.getSelectedIndex()) : null,
                    mDataAir.size() > mWhellViewAir.getSelectedIndex()
                            ? mDataAir.get(mWhellViewAir.getSelectedIndex()) : null);
        }
    }

    /**
     * 是否选择温湿度场景
     */
    private void isTemp() {
        // All three indexes must be in range, otherwise no callback is made at all. A null list
        // leaves its wheel empty, so it counts as out of range.
        if (flag == SCENCE_TEMP && mOnChooseDeviceAirAndTempListener != null &&
                mDataDevice != null && mDataDevice.size() > mWhellViewDevice.getSelectedIndex() &&
                mDataAir != null && mDataAir.size() > mWhellViewAir.getSelectedIndex() &&
                mDataTemp != null && mDataTemp.size() > mWhellViewTemp.getSelectedIndex()) {
            mOnChooseDeviceAirAndTempListener.complete(mDataDevice.get(mWhellViewDevice.getSelectedIndex()), mDataAir.get(mWhellViewAir.getSelectedIndex()), mDataTemp.get(mWhellViewTemp.getSelectedIndex()));
        }
    }

    //pop上点击完成
    private void onComplete() {
        isDevice();
        isAir();
        isTemp();
    }

    /**
     * 选择场景一回调接口
     *
     * @param <T>
     */
    public interface OnChooseDeviceResultListener<T> {
        /**
         * Receives the device item at the wheel's selected index. The setter takes a raw type, so
         * the compiler does not check this T against the picker's T.
         */
        void complete(T t);
    }

    /**
     * 设置选择场景一结果监听
     *
     * @param listener
     */
    public void setOnChooseDeviceResultListener(OnChooseDeviceResultListener listener) {
        this.mOnChooseDeviceResultListener = listener;
    }

    /**
     * 选择场景二回调接口
     *
     * @param <T>
     */
    public interface OnChooseDeviceAndAirListener<T> {
        /**
         * t1 is the device item and t2 the air item, and either can be null when its index is out
         * of range.
         */
        void complete(T t1, T t2);
    }

    /**
     * 设置选择场景二结果监听
     *
     * @param listener
     */
    public void setOnChooseDeviceAndAirListener(OnChooseDeviceAndAirListener listener) {
        this.mOnChooseDeviceAndAirListener = listener;
    }

    /**
     * 选择场景三回调接口
     *
     * @param <T>
     */
    public interface OnChooseDeviceAirAndTempListener<T> {
        /**
         * Receives the device, air and temperature items, in that order, and none of them is null.
         */
        void complete(T t1, T t2, T t3);
    }

    /**
     * 设置选择场景三结果监听
     *
     * @param listener
     */
    public void setOnChooseDeviceAirAndTempListener(OnChooseDeviceAirAndTempListener listener) {
        this.mOnChooseDeviceAirAndTempListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Device-only mode never registers this listener. Ids that don't belong to the current
        // mode's group are ignored.
        if (flag == SCENCE_AIR) {
            if (id == R.id.rb_two_device) {
                onTabChange(mTabFlagDevice);
            } else if (id == R.id.rb_two_air) {
                onTabChange(mTabFlagAir);
            }
        } else if (flag == SCENCE_TEMP) {
            if (id == R.id.rb_three_device) {
                onTabChange(mTabFlagDevice);
            } else if (id == R.id.rb_three_air) {
                onTabChange(mTabFlagAir);
            } else if (id == R.id.rb_three_temperature) {
                onTabChange(mTabFlagTemp);
            }
        }
    }

    //选择场景切换
    private void onTabChange(int postition) {
        // Makes exactly one wheel visible. Any other value leaves all three unchanged.
        if (postition == mTabFlagDevice) {
            mWhellViewDevice.setVisibility(View.VISIBLE);
            mWhellViewAir.setVisibility(View.GONE);
            mWhellViewTemp.setVisibility(View.GONE);
        } else if (postition == mTabFlagAir) {
            mWhellViewDevice.setVisibility(View.GONE);
            mWhellViewAir.setVisibility(View.VISIBLE);
            mWhellViewTemp.setVisibility(View.GONE);
        } else if (postition == mTabFlagTemp) {
            mWhellViewDevice.setVisibility(View.GONE);
            mWhellViewAir.setVisibility(View.GONE);
            mWhellViewTemp.setVisibility(View.VISIBLE);
        }
    }

    //设置默认选中
    public void setDefaultSelected(String deviceName, String airName) {
        // Selects the device row and then the air row, each by name. A null name or a null list
        // skips that column.
        setDefaultDeviceSelected(deviceName);
        setDefaultAirSelected(airName);
    }

    public void setDefaultSelected(String deviceName, String airName, String tempName) {
        setDefaultDeviceSelected(deviceName);
        setDefaultAirSelected(airName);
        setDefaultTempSelected(tempName);
    }

    public void setDefaultDeviceSelected(String deviceName) {
        if (mDataDevice == null || null == deviceName) {
            return;
        }
        // The first matching name wins, and no match selects index 0.
        int index = 0;
        for (int i = 0; i < mDataDevice.size(); i++) {
            if (mDataDevice.get(i).getName().equals(deviceName)) {
                index = i;
                break;
            }
        }
        mWhellViewDevice.setSelectedIndex(index);
    }

    public void setDefaultAirSelected(String airName) {
        if (mDataAir == null || null == airName) {
            return;
        }
        int index = 0;
        for (int i = 0; i < mDataAir.size(); i++) {
            if (mDataAir.get(i).getName().equals(airName)) {
                index = i;
                break;
            }
        }
        // This also forces the air wheel visible whichever tab is checked, which the device and
        // temperature setters do not do.
        mWhellViewAir.setVisibility(View.VISIBLE);
        mWhellViewAir.setSelectedIndex(index);
    }

    public void setDefaultTempSelected(String tempName) {
        if (mDataTemp == null || null == tempName) {
            return;
        }
        int index = 0;
        for (int i = 0; i < mDataTemp.size(); i++) {
            if (mDataTemp.get(i).getName().equals(tempName)) {
                index = i;
                break;
            }
        }
        mWhellViewTemp.setSelectedIndex(index);
    }

    /**
     * If the constructor got a null device list, init never styled this wheel, and this setter
     * does not style it either. A null list throws in itemToList.
     */
    public void setDeviceItem(List<T> deviceItem) {
        mDataDevice = deviceItem;
        mWhellViewDevice.setItems(itemToList(deviceItem));
        mWhellViewDevice.setVisibility(View.GONE);
        mWhellViewDevice.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the air rows without changing visibility or the selected index that this class
     * holds.
     */
    public void setAirItem(List<T> airItem) {
        mDataAir = airItem;
        mWhellViewAir.setItems(itemToList(airItem));
    }

    public void setTempItem(List<T> tempItem) {
        mDataTemp = tempItem;
        mWhellViewTemp.setItems(itemToList(tempItem));
    }

    /**
     * Called after an outer-area tap or a cancel, but not after complete.
     */
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
