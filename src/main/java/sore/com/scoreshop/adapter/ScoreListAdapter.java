/*
 * Shows a score ranking, one Score per row, starting empty. Each row shows the 1-based rank, the
 * points and the user name. The rank is not stored on the item; it is found by searching the
 * adapter's data for an entry with the same points and name.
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
import sore.com.scoreshop.net.response.Score;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;

public class ScoreListAdapter extends BaseQuickAdapter<Score, BaseViewHolder> {
    private Context context;
    public ScoreListAdapter(Context context) {
        super(R.layout.item_score_list , new ArrayList<Score>());
        this.context = context;
    }

    /**
     * Span that shows a toast on click and draws gray underlined text using the application
     * context's colors.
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

    /**
     * Rank is getPosition + 1, so the third entry shows "3". Two entries with the same score and
     * name both show the earlier rank. An item that is not found in the data shows "1".
     */
    @Override
    protected void convert(BaseViewHolder helper, Score item) {
        ((TextView)helper.getView(R.id.left_tv)).setText("" + (getPosition(item)+ 1));
        ((TextView)helper.getView(R.id.score_tv)).setText("" + item.getIntegral());
        ((TextView)helper.getView(R.id.uname)).setText("" + item.getUsername());
    }

    // Index of the entry with the same score and user name, or 0 if none matches
    private int getPosition(Score score) {
        // Linear scan on every bind, so binding n rows costs about n² comparisons.
        for(int i = 0 ; i < mData.size() ; i++){
            if(score.getIntegral() == mData.get(i).getIntegral() && score.getUsername().equals(mData.get(i).getUsername())){
                return i;
            }
        }
        return 0;
    }
}
