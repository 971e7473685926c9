/*
 * Shows a row of choice tabs from TopChoose items, starting with an empty list. The item's
 * selection flag decides the look: a selected tab gets blue text and a blue bottom bar, and the
 * others get gray text and a white bar. Selection lives in the items, so a caller must update the
 * flags and refresh the adapter for a change to appear.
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
import sore.com.scoreshop.data.dto.TopChoose;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;

public class ScoreChooseAdapter extends BaseQuickAdapter<TopChoose, BaseViewHolder> {
    private Context context;
    public ScoreChooseAdapter(Context context) {
        super(R.layout.score_top_choose , new ArrayList<TopChoose>());
        this.context = context;
    }

    /**
     * Span that shows a toast when clicked and draws gray underlined text, with its color taken
     * from the application context.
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
    protected void convert(BaseViewHolder helper, TopChoose item) {
        ((TextView)helper.getView(R.id.title)).setText(item.getDes());
        // Both branches set the text color and the bar color, so a recycled tab never keeps the
        // look of the item it showed before.
        if(item.isSel()){
            ((TextView)helper.getView(R.id.title)).setTextColor(context.getResources().getColor(R.color.standard_blue));
            helper.getView(R.id.bottom).setBackgroundColor(context.getResources().getColor(R.color.standard_blue));
        }else{
            ((TextView)helper.getView(R.id.title)).setTextColor(context.getResources().getColor(R.color.light_gray));
            helper.getView(R.id.bottom).setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
