/*
 * Binds JiaSu products into rows of layout_main_speend_money_list: rounded logo, description,
 * name, rate with a percent sign, rate type, and a strip of tag views built from the
 * comma-separated biaoqian string. The flag set at construction or through setFlag decides the row
 * button: "2" gives a red button that passes the item to GetSpeedListener, "1" an orange button
 * that passes it to UseSpeedListener. Listeners are read at click time, so they may be set after
 * rows are bound, and a missing one makes the click do nothing.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import sore.com.scoreshop.R;
import sore.com.scoreshop.net.response.JiaSu;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;
import sore.com.scoreshop.view.BiaoQianView;

public class SpeedMoneyPullToRefreshAdapter extends BaseQuickAdapter<JiaSu, BaseViewHolder> {

    private String flag;//1使用速贷 2领取速贷
    private Context context;
    private GetSpeedListener getSpeedListener;
    private UseSpeedListener useSpeedListener;


    public SpeedMoneyPullToRefreshAdapter(Context context, String flag) {
        // The list starts empty; rows appear once items are given through the base class.
        super(R.layout.layout_main_speend_money_list, new ArrayList<JiaSu>());
        this.context = context;
        this.flag = flag;

    }

    @Override
    protected void convert(BaseViewHolder helper, final JiaSu item) {
        ImageUtil.getInstance().loadRoundImage(context, helper.getView(R.id.logo), item.getLogourl());
        ((TextView) helper.getView(R.id.des)).setText(item.getJieshao());
        ((TextView) helper.getView(R.id.title)).setText(item.getProductname());
        ((TextView) helper.getView(R.id.rate)).setText(item.getLilv() + "%");
        ((TextView) helper.getView(R.id.rate_type)).setText(item.getLilvfangshi());


        ((LinearLayout) helper.getView(R.id.biaoqian)).removeAllViews();

        // The tag strip was emptied just above because holders are recycled; without that, tags of
        // earlier items would pile up. A null biaoqian leaves the strip empty.
        if (item.getBiaoqian() != null) {
            // split drops trailing empty parts, so "a,b," yields two tags, while ",a" yields an
            // empty first tag and then "a".
            if (item.getBiaoqian().contains(",")) {
                String[] bs = item.getBiaoqian().split(",");
                for (String str : bs) {
                    addBianQian(helper.getView(R.id.biaoqian), str);
                }
            } else {

                addBianQian(helper.getView(R.id.biaoqian), item.getBiaoqian());

            }
        }


        // flag must not be null. Any value other than "1" or "2" leaves the button's text,
        // background and listener as the last bound item left them.
        if (flag.equals("2")) {
            ((Button) helper.getView(R.id.btn)).setText("立即领取");
            helper.getView(R.id.btn).setBackgroundResource(R.drawable.btn_drawble_red_corner);
            // item is final so the click handler reports the product this row was bound to, not
            // whatever the holder shows later.
            helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getSpeedListener != null) {
                        getSpeedListener.getSpeed(item);
                    }

                }
            });
        } else if (flag.equals("1")) {
            ((Button) helper.getView(R.id.btn)).setText("立即使用");
            helper.getView(R.id.btn).setBackgroundResource(R.drawable.btn_drawble_orange_corner);
            helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (useSpeedListener != null) {
                        useSpeedListener.useSpeed(item);
                    }

                }
            });
        }

    }


    /**
     * Receives the product whose button was clicked when flag is "2".
     */
    public interface GetSpeedListener {

        void getSpeed(JiaSu item);

    }

    public void setGetSpeedListener(GetSpeedListener getSpeedListener) {
        this.getSpeedListener = getSpeedListener;
    }

    /**
     * Receives the product whose button was clicked when flag is "1".
     */
    public interface UseSpeedListener {

        void useSpeed(JiaSu item);

    }

    public void setUseSpeedListener(UseSpeedListener useSpeedListener) {
        this.useSpeedListener = useSpeedListener;
    }


    /**
     * Each call appends one BiaoQianView, so tags appear in string order, each capped by
     * DataUtils.BIAO_QIAN_MAX.
     */
    private void addBianQian(LinearLayout view, String biaoqian) {
        BiaoQianView biaoQianView = new BiaoQianView(context);

        biaoQianView.setTextValue(biaoqian);
        biaoQianView.setMax(DataUtils.BIAO_QIAN_MAX);

        view.addView(biaoQianView);
    }


    /**
     * A span that draws its text gray and underlined and shows a short toast when clicked.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

            ToastUtils.showShortToast("事件触发了 landscapes and nedes");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.gray));
            ds.setUnderlineText(true);
        }
    };

    /**
     * Only rows bound after this call get the new button; rows already shown keep theirs until
     * rebound.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
