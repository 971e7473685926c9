/*
 * Shows RecomendItem rows in layout_recommend_list, filling each row's title with the item's
 * description. The data is fixed when the adapter is built: the constructor passes the list
 * returned by MockRespository.getRecomends() to the base class, so nothing is fetched later.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import sore.com.scoreshop.R;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.RecomendItem;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;

public class RecommendAdapter extends BaseQuickAdapter<RecomendItem, BaseViewHolder> {
    private Context context;
    public RecommendAdapter(Context context) {
        super(R.layout.layout_recommend_list, MockRespository.getRecomends());
        this.context = context;
    }

    /**
     * Span that shows a short toast when clicked and draws gray underlined text using the
     * application context's color resources.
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
    protected void convert(BaseViewHolder helper, RecomendItem item) {
        ((TextView)helper.getView(R.id.title)).setText(item.getDes());
    }
}
