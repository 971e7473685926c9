/*
 * Shows whether the user has already shared to two targets labelled qq and weixin, and returns a
 * share flag to the caller. init first labels both entries from the isQQ and isWeiXin extras.
 * isShare then asks the server for the same status and relabels both when it answers, so a
 * successful reply replaces what the extras showed. The get button returns isShare set to "1" with
 * result code 1; the close image finishes without setting a result.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.CanJiaSu;
import sore.com.scoreshop.util.DataUtils;

public class ShareActivity extends BaseActivity {


    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.get_btn)
    Button getBtn;
    @Bind(R.id.weixin)
    TextView weixin;
    @Bind(R.id.qq)
    TextView qq;


    private String isWeiXin;
    private String isQQ;

    @Override
    public void init() {
        isQQ = getIntent().getStringExtra("isQQ");
        isWeiXin = getIntent().getStringExtra("isWeiXin");
        showWeiQQ(isQQ,isWeiXin);
        isShare();
    }

    /**
     * Only the exact string "1" counts as shared; null or any other value shows the plain label.
     * QQ comes first in both this method and the server callback.
     */
    private void showWeiQQ(String isQQ,String isWeiXin) {
        //参数为"1"时表示已分享，显示“已分享”
        if (isQQ !=null && isQQ.equals("1")) {
            qq.setText("QQ空间(已分享)");
        } else {
            qq.setText("QQ空间");
        }
        if (isWeiXin !=null && isWeiXin.equals("1")) {
            weixin.setText("微信朋友圈(已分享)");
        } else {
            weixin.setText("微信朋友圈");
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_btn,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_btn:
                Intent intent = new Intent();
                // This value is always "1"; the caller tells this path apart from closing by
                // result code 1.
                intent.putExtra("isShare", "1");
                setResult(1, intent);
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void isShare() {

        // Sends the stored user name and token; the request runs on the io scheduler and its
        // callbacks run on the main thread, where the labels can be changed.
        RetrofitFactory.getInstance()
                .getJiaSuMa(DataUtils.getUserName(this), DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CanJiaSu>(this) {
                    @Override
                    protected void onHandleSuccess(CanJiaSu canJiaSu) {
                        ShareActivity.this.showWeiQQ(canJiaSu.getQq(),canJiaSu.getWx());

                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // On failure the labels keep the text set from the extras; the loading
                        // indicator is dismissed and a network error toast is shown.
                        ShareActivity.this.dismissLoading();
                        Toast.makeText(ShareActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
