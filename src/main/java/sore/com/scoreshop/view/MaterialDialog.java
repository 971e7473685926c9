package sore.com.scoreshop.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple dialog built in code: a title, a message area (or a view put in its place with
 * setContentView) and one positive button on the right. The setters can be chained, and the same
 * instance can be shown again after dismiss().
 */
public class MaterialDialog {

    private AlertDialog mDialog;
    private TextView mTitleView;
    private TextView mMessageView;
    private FrameLayout mContentLayout;
    private Button mPositiveButton;

    public MaterialDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density + 0.5f);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 3);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mContentLayout = new FrameLayout(context);
        mContentLayout.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mContentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageView = new TextView(context);
        mMessageView.setTextSize(15);
        mMessageView.setTextColor(Color.parseColor("#666666"));
        mContentLayout.addView(mMessageView);

        mPositiveButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        mPositiveButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        root.addView(mPositiveButton, buttonParams);

        mDialog = new AlertDialog.Builder(context).setView(root).create();
    }

    public MaterialDialog setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Shows the message in the content area, replacing a view set by setContentView.
     */
    public MaterialDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        setContentView(mMessageView);
        return this;
    }

    /**
     * The button does not dismiss by itself when a listener is given; the listener decides.
     */
    public MaterialDialog setPositiveButton(CharSequence text, final View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Puts the view in the message area in place of the message.
     */
    public MaterialDialog setContentView(View view) {
        mContentLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContentLayout.addView(view);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
