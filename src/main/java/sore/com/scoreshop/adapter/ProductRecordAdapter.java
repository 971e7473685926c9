/*
 * Lists a user's exchange records, one ChangeRecord per row of list_pro_record, starting empty.
 * Each row shows the goods name, the points spent, a status text and a logo. Its logistics button
 * hands the record id to the hosting ProductRecordActivity through getWuLiu.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import sore.com.scoreshop.R;
import sore.com.scoreshop.net.response.ChangeRecord;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;

public class ProductRecordAdapter extends BaseQuickAdapter<ChangeRecord, BaseViewHolder> {
    private Context context;
    public ProductRecordAdapter(Context context) {
        super(R.layout.list_pro_record , new ArrayList<ChangeRecord>());
        this.context = context;
    }

    /**
     * Span that shows a toast on click and draws gray underlined text, with the color taken from
     * the application context.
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
    protected void convert(final BaseViewHolder helper, final ChangeRecord item) {
        ((TextView)helper.getView(R.id.title)).setText(item.getGoodsname());
        ((TextView)helper.getView(R.id.score)).setText("" + item.getIntegral());
        // Default status text. Only state "1" switches it to "客服处理完毕"; any other state value keeps
        // this text.
        String flag = "提交兑换申请";
        if(item.getState().equals("1")) flag = "客服处理完毕";
        ((TextView)helper.getView(R.id.flag)).setText(flag);

        // The tap reaches getWuLiu only when the adapter was built with a ProductRecordActivity
        // context; with any other context the button does nothing.
        helper.getView(R.id.wuliu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof ProductRecordActivity){
                    ((ProductRecordActivity)context).getWuLiu(item.getId());
                }
            }
        });

        // The logo is loaded last, after the texts and the listener are set.
        ImageUtil.getInstance().loadNormaImage(context , helper.getView(R.id.logo) , item.getLogourl());

    }
}
