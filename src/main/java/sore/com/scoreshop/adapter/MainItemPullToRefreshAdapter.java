/*
 * Turns each MoneyPro product into one row of the layout_main_second_list layout. Each row shows
 * the logo, description, product name, rate with a percent sign, rate type and applicant count.
 * The adapter starts with an empty list, so rows appear only after data is added through the
 * BaseQuickAdapter base class. The item's comma-separated tag string becomes one BiaoQianView per
 * tag inside the row's tag container.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import sore.com.scoreshop.R;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;
import sore.com.scoreshop.view.BiaoQianView;

public class MainItemPullToRefreshAdapter extends BaseQuickAdapter<MoneyPro, BaseViewHolder> {
    private Context context;
    public MainItemPullToRefreshAdapter(Context context) {
        super(R.layout.layout_main_second_list , new ArrayList<MoneyPro>());
        this.context = context;
    }

    /**
     * Span that shows a short toast when clicked and draws its text gray and underlined. It takes
     * the color from the application context given by Utils, not from the adapter's context.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget){
            ToastUtils.showShortToast("事件触发了 landscapes and nedes");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.gray));
            //设置文本是否有下划线
            ds.setUnderlineText(true);
        }
    };

    @Override
    protected void convert(final BaseViewHolder helper, final MoneyPro item) {
        // convert runs for every bound row, recycled ones included, so each field is written on
        // every call; any field left unset would keep the previous item's value.
        ImageUtil.getInstance().loadRoundImage(context , helper.getView(R.id.logo) , item.getLogourl());
        ((TextView)helper.getView(R.id.des)).setText(item.getJieshao());
        ((TextView)helper.getView(R.id.title)).setText(item.getProductname());
        ((TextView)helper.getView(R.id.rate)).setText(item.getLilv() + "%");
        ((TextView)helper.getView(R.id.rate_type)).setText(item.getLilvfangshi());
        ((TextView)helper.getView(R.id.people)).setText(item.getApplycount()+ "");
        ((LinearLayout)helper.getView(R.id.biaoqian)).removeAllViews();
        // The tag container was emptied on the line above because the row view is reused; without
        // that, tags from an earlier item would pile up. A null tag string leaves the container
        // empty.
        if(item.getBiaoqian() != null){
            // split(",") keeps inner empty pieces but drops trailing ones, so "a,,b" gives three
            // views, one blank, while "a,b," gives two. A string without a comma becomes a single
            // tag.
            if(item.getBiaoqian().contains(",")){
                String[] values = item.getBiaoqian().split(",");
                for(String value : values){
                    addBianQian(helper.getView(R.id.biaoqian) , value);
                }
            }else{
                addBianQian(helper.getView(R.id.biaoqian) , item.getBiaoqian());
            }
        }
    }


    /**
     * Appends one tag view with the given text to the end of the container, so tags keep their
     * order from the source string. Each view gets DataUtils.BIAO_QIAN_MAX as its max.
     */
    private void addBianQian( LinearLayout view, String s) {
        BiaoQianView biaoQianView = new BiaoQianView(context);
        biaoQianView.setTextValue(s);
        biaoQianView.setMax(DataUtils.BIAO_QIAN_MAX);
        view.addView(biaoQianView);
    }
}
