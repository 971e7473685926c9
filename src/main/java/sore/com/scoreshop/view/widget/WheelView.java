/*
 * A vertical picker that draws a list of strings around a centre row and turns them by touch. All
 * movement rests on one pixel value, scrollPos; drawing, selection and snapping all derive from it
 * and from the row height given by itemHeight(). While a finger is down, touch moves scrollPos
 * directly; after release, an OverScroller flings or snaps it, and computeScroll copies the
 * scroller's value back until it rests on a whole item. Text size and line spacing change the row
 * height, so the setters that change them read the selected index first and restore it afterwards.
 */
package sore.com.scoreshop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滚轮选择器: the selected item sits in the centre row in the focus colour, with `offset` rows
 * above and below in the normal colour and divider lines around the centre row. A drag or fling
 * moves the wheel, which always comes to rest on an item. With cycling on the items wrap around.
 */
public class WheelView extends View {

    /**
     * Divider lines (1dp) around the centre row. ratio is the share of the width left out at each
     * end (0 = full width).
     */
    public static class DividerConfig {
        protected int color = 0xFFCDCDCD;
        protected float ratio = 0.1f;

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    /**
     * Length in milliseconds of the glide onto an item after a tap, a slow release or a finished
     * fling.
     */
    private static final int SNAP_DURATION = 200;

    private List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF333333;
    private float lineSpaceMultiplier = 2.0f;
    /**
     * -1 makes onMeasure use its 15dp default.
     */
    private int textPadding = -1;
    /**
     * Rows shown on each side of the centre; the measured height holds 2*offset+1 rows.
     */
    private int offset = 3;
    /**
     * True by default: the wheel stops at the first and last items instead of wrapping.
     */
    private boolean cycleDisable = true;
    private boolean useWeight = false;
    private DividerConfig dividerConfig = new DividerConfig();

    // 滚动位置: item i is in the centre when scrollPos == i * itemHeight
    private int scrollPos = 0;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * lastY follows the finger on each move; downY keeps the press point, so a tap can be told
     * from a drag.
     */
    private float lastY, downY;
    /**
     * True while a finger is down, so computeScroll does not snap the wheel under it.
     */
    private boolean dragging;
    /**
     * Scaled to the device by ViewConfiguration: movement under touchSlop counts as a tap, and
     * fling speeds are in pixels per second.
     */
    private final int touchSlop, minFling, maxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        // Applies the 16sp default through the same path that later calls use.
        setTextSize(16);
    }

    public void setItems(List<String> list) {
        // the old selection stays when it still fits, otherwise it moves to the last item
        int old = getSelectedIndex();
        // The list is copied, so later changes to the caller's list do not reach the wheel; null
        // gives an empty wheel.
        items = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        // The old index is read before the swap. Index 7 with a new list of 5 items gives 4; an
        // empty list gives -1, which setSelectedIndex turns into 0.
        setSelectedIndex(Math.min(old, items.size() - 1));
        requestLayout();
    }

    public void setItems(String[] array) {
        setItems(array == null ? null : Arrays.asList(array));
    }

    public void setLineSpaceMultiplier(float multiplier) {
        // scrollPos is in pixels, so without this save and restore a new row height would leave
        // the wheel off its item.
        int index = getSelectedIndex();
        lineSpaceMultiplier = multiplier;
        setSelectedIndex(index);
        requestLayout();
    }

    // 文字左右的间距 in px, used when the wheel wraps its width; -1 means 15dp
    public void setPadding(int padding) {
        // onMeasure reads the padding, so changing it calls for a new measure pass.
        textPadding = padding;
        requestLayout();
    }

    // 文字大小 in sp
    public void setTextSize(float size) {
        int index = getSelectedIndex();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        // Restores the item saved before the resize, now at the new row height.
        setSelectedIndex(index);
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerConfig.color = color;
        invalidate();
    }

    public void setOffset(int offset) {
        // Keeps at least one row above and one below the centre.
        this.offset = Math.max(offset, 1);
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        invalidate();
    }

    // true: take the width given (a weighted share of the row) instead of wrapping the longest item
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        requestLayout();
    }

    public void setSelectedIndex(int index) {
        // A running fling or snap is stopped first, so it cannot overwrite the new position.
        scroller.forceFinished(true);
        int size = items.size();
        // An index out of range, and any index on an empty wheel, falls back to the first item.
        if (size == 0 || index < 0 || index >= size) {
            index = 0;
        }
        scrollPos = index * itemHeight();
        invalidate();
    }

    // the item in (or nearest to) the centre row
    public int getSelectedIndex() {
        int size = items.size();
        int h = itemHeight();
        if (size == 0 || h == 0) {
            return 0;
        }
        // Rounds to the nearest row: with 60px rows and scrollPos 100, 1.67 rounds to 2.
        int index = Math.round((float) scrollPos / h);
        // Without cycling the index is clamped to the list. With cycling it wraps, and the double
        // modulo keeps negatives in range: -1 with 5 items gives 4.
        return cycleDisable ? Math.max(0, Math.min(index, size - 1)) : ((index % size) + size) % size;
    }

    private int itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // the text size stands in when the font reports no metrics
        float textHeight = Math.max(fm.descent - fm.ascent, paint.getTextSize());
        // With lineSpaceMultiplier 2 and a 40px text height, each row is 80px tall.
        return (int) (textHeight * lineSpaceMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The padding is added on each side of the widest item's text width.
        int padding = textPadding < 0
                ? (int) (15 * getResources().getDisplayMetrics().density) : textPadding;
        float maxWidth = 0;
        for (String item : items) {
            maxWidth = Math.max(maxWidth, paint.measureText(item));
        }
        int wantedWidth = (int) maxWidth + 2 * padding;
        // resolveSize uses the spec size under EXACTLY, the smaller of the wanted width and the
        // limit under AT_MOST, and the wanted width under UNSPECIFIED.
        int width = resolveSize(wantedWidth, widthMeasureSpec);
        // With weights, the whole width offered by an EXACTLY or AT_MOST spec is taken, even when
        // the text is narrower.
        if (useWeight && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // An offset of 3 with 80px rows asks for 7 rows, which is 560px.
        int height = resolveSize(itemHeight() * (2 * offset + 1), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        int h = itemHeight();
        if (size == 0 || h == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // drawText places the baseline, so this shift puts the text's vertical middle on y.
        float baseShift = -(fm.ascent + fm.descent) / 2f;
        // The item at or just above the centre. floor also rounds negative positions down when
        // cycling: -30 / 60 gives -1, not 0.
        int first = (int) Math.floor((float) scrollPos / h);
        // One extra row beyond offset on each side means rows that are partly scrolled in at the
        // edges still get drawn.
        for (int k = -offset - 1; k <= offset + 1; k++) {
            int index = first + k;
            // Without cycling, rows past either end are left blank.
            if (cycleDisable && (index < 0 || index >= size)) {
                continue;
            }
            String text = items.get(((index % size) + size) % size);
            // The item whose position i*h equals scrollPos lands exactly on centerY; the others
            // sit whole rows above or below it.
            float y = centerY + index * h - scrollPos;
            // Only the row within half a row of the centre takes the focus colour.
            paint.setColor(Math.abs(y - centerY) < h / 2f ? textColorFocus : textColorNormal);
            canvas.drawText(text, centerX, y + baseShift, paint);
        }
        paint.setColor(dividerConfig.color);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // The ratio is taken from each end: 0.1 on a 300px wide view leaves 30px at each end.
        float startX = getWidth() * dividerConfig.ratio;
        float endX = getWidth() - startX;
        // The two dividers sit half a row above and half a row below the centre, framing the
        // selected row.
        canvas.drawLine(startX, centerY - h / 2f, endX, centerY - h / 2f, paint);
        canvas.drawLine(startX, centerY + h / 2f, endX, centerY + h / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty wheel leaves the touch to other views.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = downY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over a gesture that started on the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up moves the content up: 20px up adds 20 to scrollPos. clamp
                // keeps the value within the items when cycling is off.
                scrollPos = clamp(scrollPos + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Velocity is in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getYVelocity();
                // The tracker is recycled at the end of every gesture, and a new one is obtained
                // on the next event.
                velocityTracker.recycle();
                velocityTracker = null;
                int h = itemHeight();
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // 点击上下的条目: that item moves to the centre
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    // A tap 130px below the centre with 60px rows gives rows = 2 (2.17 rounded),
                    // so the item two below the current one glides to the centre.
                    snapTo(clamp((Math.round((float) scrollPos / h) + rows) * h));
                } else if (Math.abs(velocity) > minFling) {
                    // Without cycling the fling stops at the first and last items; with cycling,
                    // wide bounds (half the int limits) let it run freely.
                    int min = cycleDisable ? 0 : Integer.MIN_VALUE / 2;
                    int max = cycleDisable ? (items.size() - 1) * h : Integer.MAX_VALUE / 2;
                    // Velocity is negated because a downward finger fling (positive) moves towards
                    // lower positions.
                    scroller.fling(0, scrollPos, 0, -velocity, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    // A slow release glides to the nearest whole item.
                    snapTo(nearest());
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its current value becomes the position, and another frame is
        // requested.
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (!dragging) {
            // a finished fling comes to rest on the nearest item
            int target = nearest();
            // Once the wheel rests on its target, no further snap starts, which ends the chain of
            // frames.
            if (scrollPos != target) {
                snapTo(target);
            } else if (!cycleDisable) {
                // 循环时归一化, so scrollPos stays within one turn
                scrollPos = getSelectedIndex() * itemHeight();
            }
        }
    }

    private int nearest() {
        // Rounds to the closest whole item and then clamps it: with 60px rows, 95 becomes 120.
        return clamp(Math.round((float) scrollPos / itemHeight()) * itemHeight());
    }

    private void snapTo(int target) {
        // Starts the scroller moving by the difference from the current position; computeScroll
        // then applies its values frame by frame.
        scroller.startScroll(0, scrollPos, 0, target - scrollPos, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    private int clamp(int pos) {
        // With cycling on, every position is valid.
        if (!cycleDisable) {
            return pos;
        }
        // Without cycling, positions run from 0 to (size-1)*itemHeight; an empty list pins the
        // position to 0.
        return Math.max(0, Math.min(pos, Math.max(items.size() - 1, 0) * itemHeight()));
    }
}
