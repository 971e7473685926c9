/*
 * Builds a compound view that inflates a title layout into itself and exposes that layout's
 * TextView. All three constructors route through init, so titleTv is set before setTextValue,
 * setMax or getTitleTv can run. Those methods read titleTv directly and depend on that earlier
 * setup.
 */
package sore.com.scoreshop.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sore.com.scoreshop.R;

public class BiaoQianView extends LinearLayout {

    private TextView titleTv;
    private Context mContext;
    private View mContentView;

    public BiaoQianView(Context context) {
        super(context);
        init(context);
    }

    public BiaoQianView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BiaoQianView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Keeps the context so that initView can get the layout inflater from it.
     */
    public void init(Context context){
        this.mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so findViewById searches the new children.
        mContentView = mLayoutInflater.inflate(R.layout.view_biaoqian, this);
        titleTv = (TextView) mContentView.findViewById(R.id.title);
    }


    public void setTextValue(String title) {
        titleTv.setText(title);
    }

    public void setMax(int max){
        // Caps the title's width at max ems.
        titleTv.setMaxEms(max);
    }

    public TextView getTitleTv() {
        return titleTv;
    }


}
