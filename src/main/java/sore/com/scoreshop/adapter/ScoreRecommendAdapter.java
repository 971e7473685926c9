/*
 * Binds ScoreRecommend items into rows of layout_recommend_list; BaseQuickAdapter calls convert
 * once per shown row with a possibly recycled holder. Each row's title shows getDes, and isSel
 * picks blue text with the selected background or light gray text with the unselected one, after
 * which padding and centring are reapplied.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import sore.com.scoreshop.R;
import sore.com.scoreshop.data.dto.ScoreRecommend;
import sore.com.scoreshop.util.ScreenUtils;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;

public class ScoreRecommendAdapter extends BaseQuickAdapter<ScoreRecommend, BaseViewHolder> {

    private Context context;

    public ScoreRecommendAdapter(Context context) {
        // The list starts empty, so no rows show until items are supplied through the base class.
        super(R.layout.layout_recommend_list, new ArrayList<ScoreRecommend>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRecommend item) {

        ((TextView) helper.getView(R.id.title)).setText(item.getDes());

        // Both branches set colour and background because holders are recycled; a row last bound
        // to a selected item would otherwise stay blue.
        if (item.isSel()) {
            ((TextView) helper.getView(R.id.title)).setTextColor(context.getResources().getColor(R.color.standard_blue));
            helper.getView(R.id.title).setBackgroundResource(R.drawable.radio_drawble_right_selected);
        } else {
            ((TextView) helper.getView(R.id.title)).setTextColor(context.getResources().getColor(R.color.light_gray));
            helper.getView(R.id.title).setBackgroundResource(R.drawable.radio_drawble_right_unselected);

        }

        // Padding is set after the background because setBackgroundResource can replace padding
        // with the drawable's own.
        setViewPadding(helper.getView(R.id.title));

    }

    public void setViewPadding(View view) {

        // Insets are given in dp and turned into pixels, with a wider right inset than the other
        // three sides; the cast requires the view to be a TextView or it throws
        // ClassCastException.
        view.setPadding(ScreenUtils.dip2px(context, 3), ScreenUtils.dip2px(context, 3), ScreenUtils.dip2px(context, 8), ScreenUtils.dip2px(context, 3));
        ((TextView) view).setGravity(Gravity.CENTER);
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
}
