/*
 * Shows exchangeable products with name, points price and logo, starting with an empty list.
 * Tapping a row opens ProductDetailActivity with the product id. The exchange button runs
 * loadDuiHuan, which needs a complete consignee record on the stored user. When the record is
 * complete, it shows a loading dialog on the hosting BaseActivity and sends integralExchange with
 * the stored user name and token, on an IO thread. The result is delivered on the main thread,
 * where the dialog is dismissed and the server's message is shown.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.ScorePro;
import sore.com.scoreshop.ui.ProductDetailActivity;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.PreferencesUtil;
import sore.com.scoreshop.util.ToastUtils;
import sore.com.scoreshop.util.Utils;

public class ScoreProductAdapter extends BaseQuickAdapter<ScorePro, BaseViewHolder> {
    private Context context;
    public ScoreProductAdapter(Context context) {
        super(R.layout.layout_score_product , new ArrayList<ScorePro>());
        this.context = context;
    }

    /**
     * Span that shows a short toast when clicked and draws gray underlined text, using the
     * application context for the color.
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
    protected void convert(BaseViewHolder helper, final ScorePro item) {
        ((TextView)helper.getView(R.id.title)).setText(item.getGoodsname());
        ((TextView)helper.getView(R.id.price)).setText(""+ item.getIntegral());

        // The listener captures this bind's item and sends its id as a string, e.g. 7 becomes "7".
        helper.getView(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext , ProductDetailActivity.class);
                intent.putExtra("id" , ""+item.getId());
                mContext.startActivity(intent);
            }
        });

        // Each tap starts its own exchange request; nothing here blocks a second tap while one is
        // running.
        helper.getView(R.id.duihuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDuiHuan("" + item.getId());
            }
        });
        ImageUtil.getInstance().loadNormaImage(context , helper.getView(R.id.logo) , item.getLogourl());
    }

    /**
     * An exchange needs a consignee name, phone and address. If there is no user or any is null or
     * empty, a toast asks for an address, the detail screen opens and no request is sent.
     */
    private void loadDuiHuan(final String id) {
        // DataUtils.getUser is called anew for every test. The user null check comes first, so the
        // later getters are never called on a null user, and the chain of || stops at the first
        // failing test.
        if(null == DataUtils.getUser(mContext) || null == DataUtils.getUser(mContext).getConsigneeName() || null == DataUtils.getUser(mContext).getConsigneePhone() ||
                null == DataUtils.getUser(mContext).getConsigneeAddress() || "".equals(DataUtils.getUser(mContext).getConsigneeName())
                || "".equals(DataUtils.getUser(mContext).getConsigneePhone()) || "".equals(DataUtils.getUser(mContext).getConsigneeAddress())){
            Toast.makeText(mContext , "请添加收货地址" , Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext , ProductDetailActivity.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
            return;
        }
        ((BaseActivity)mContext).showLoading("加载中" , (BaseActivity)mContext);
        // mContext is cast to BaseActivity here and in both callbacks, so the adapter must be
        // hosted by a BaseActivity, or the cast throws ClassCastException. The name and token come
        // from preferences with "" as the default. Work runs on the IO scheduler, and results are
        // observed on the main thread so the toast and dialog calls run on the UI thread.
        RetrofitFactory.getInstance()
                .integralExchange(PreferencesUtil.getData(mContext,"uname", "").toString(),
        PreferencesUtil.getData(mContext,"token", "").toString(),
        id)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext) {
            // On success the server's string is shown as-is in a toast after the dialog is closed.
            @Override
            protected void onHandleSuccess(String str) {
                ((BaseActivity)mContext).dismissLoading();
                Toast.makeText(mContext , str , Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onHandleError(String msg) {
                // The base handling of the message runs first, then the dialog is closed, so both
                // handled outcomes dismiss the loading dialog.
                super.onHandleError(msg);
                ((BaseActivity)mContext).dismissLoading();
            }
        });
    }
}
