/*
 * Renders each MainListItem as a section with a title, an icon and a nested non-scrolling list of
 * MoneyPro rows built by MainSecondAdapter from the item's main items. Tapping the section's outer
 * layout opens NewMoneyActivity with a "title" extra chosen from the section title. Icons for the
 * "上新" and "热门" sections come only from a local image looked up by title. Other sections load the
 * item's title icon URL and pass that title-based image twice as extra arguments.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.data.dto.MainListItem;
import sore.com.scoreshop.ui.NewMoneyActivity;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;
import sore.com.scoreshop.view.widget.NoScrollListView;

public class MainPullToRefreshAdapter extends BaseQuickAdapter<MainListItem, BaseViewHolder> {
    private Context context;
    public MainPullToRefreshAdapter(Context context, List<MainListItem> data) {
        super(R.layout.layout_main_list, data);
        this.context = context;
    }

    /**
     * Span that shows a short toast when clicked and draws gray, underlined text, using the
     * application context's resources for the color.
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
    protected void convert(final BaseViewHolder helper, final MainListItem item) {
        ((TextView)helper.getView(R.id.title)).setText(item.getTitle());
        helper.getView(R.id.out_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact title "上新" sends "上新平台". Every other title, "热门" and any
                // unexpected title included, sends "热门推荐".
                if("上新".equals(item.getTitle())){
                    Intent intent = new Intent(mContext , NewMoneyActivity.class);
                    intent.putExtra("title" , "上新平台");
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext , NewMoneyActivity.class);
                    intent.putExtra("title" , "热门推荐");
                    mContext.startActivity(intent);
                }
            }
        });
        // Exact string match on the title: "热门" goes to the local-only branch, while "热门推荐" or a
        // null title goes to the URL branch.
        if("上新".equals(item.getTitle()) || "热门".equals(item.getTitle())){
            ImageUtil.getInstance().loadNormaImage(context , helper.getView(R.id.icon) , ImageUtil.getImgByName(item.getTitle()));
        }else{
            ImageUtil.getInstance().loadNormaImage(context , helper.getView(R.id.icon) , item.getTitleIcon(), ImageUtil.getImgByName(item.getTitle()), ImageUtil.getImgByName(item.getTitle()));
        }
        // A fresh MainSecondAdapter is set on every bind, so a recycled section view always lists
        // the current item's products, not those of the item it showed before.
        NoScrollListView listView = helper.getView(R.id.main_list);
        listView.setAdapter(new MainSecondAdapter(context , item.getMainItems()));
    }
}
