/*
 * An EditText that shows a clear icon in its right compound-drawable slot and removes it again.
 * The icon appears only while the field has focus and holds text. Both the text watcher and
 * onFocusChanged keep that rule through setClearIconVisible. onTouchEvent reads that slot to
 * decide whether a tap clears the text.
 */
package sore.com.scoreshop.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText showing a clear icon on the right while it has focus and text; tapping the icon
 * empties it.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    /**
     * Set in onFocusChanged, so that typing in an unfocused field never shows the icon.
     */
    private boolean mHasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // 图标大小跟文字一致
        int size = (int) (getTextSize() * 1.2f);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // before the icon is used.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while the field has no focus leaves the icon as it was.
                if (mHasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mHasFocus = focused;
        // On gaining focus, the icon shows only if text is already there; on losing focus it is
        // always hidden.
        setClearIconVisible(focused && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot (index 2) changes, so left, top and bottom drawables set elsewhere
        // are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing, so a tap clears the text only while
        // the icon is visible.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 点在右侧图标区域内则清空
            int left = getWidth() - getTotalPaddingRight();
            // The hit band runs from where the right compound area starts (the total padding
            // includes the icon) to the inner edge of the plain right padding.
            int right = getWidth() - getPaddingRight();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        // The event still goes to EditText, so cursor and focus handling carry on as usual.
        return super.onTouchEvent(event);
    }
}
