package sore.com.scoreshop.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.util.DataUtils;

/**
 * Opens a product's application page (extra "url") in a WebView and records the application of
 * product "proId" with the server (type "2", 注册第三方借款加2分).
 */
public class RegWebActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.web)
    WebView web;

    private String url;
    private String proId;

    @Override
    public int getView() {
        return R.layout.activity_reg_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        url = getIntent().getStringExtra("url");
        proId = getIntent().getStringExtra("proId");
        tvTitle.setText("申请借款");

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView, not in a browser.
        web.setWebViewClient(new WebViewClient());
        if (url != null) {
            web.loadUrl(url);
        }
        addIntegral();
    }

    public void addIntegral() {
        RetrofitFactory.getInstance().addIntegral(DataUtils.getUserName(this), proId, "2", DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(String s) {
                    }

                    // The page stays usable when the points are not given (e.g. already recorded).
                    @Override
                    protected void onHandleError(String msg) {
                    }
                });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
