/*
 * Shows the user's personal page and keeps it in step with the login state, which is held in the
 * shared static Const.user and in the stored "user", "uname" and "token" preferences. init and
 * onResume call getInfo, which first paints from the stored user JSON and then asks the server
 * using the stored name and token. A reply saves the user and repaints, while an error or an empty
 * reply shows the logged-out view. hasLogin and noLogin switch which views are visible, and the
 * click handler opens the score, record and about screens or logs out.
 */
package sore.com.scoreshop.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.User;
import sore.com.scoreshop.ui.AboutActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.ui.ScoreListActivity;
import sore.com.scoreshop.util.Const;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.PreferencesUtil;

public class PersonalActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.iv_id)
    TextView ivId;
    @Bind(R.id.iv_name)
    TextView ivName;
    @Bind(R.id.iv_no_login)
    TextView ivNoLogin;
    @Bind(R.id.lin_login)
    LinearLayout linLogin;
    @Bind(R.id.iv_score)
    ImageView ivScore;
    @Bind(R.id.rel_score)
    RelativeLayout relScore;
    @Bind(R.id.iv_get)
    ImageView ivGet;
    @Bind(R.id.rel_get)
    RelativeLayout relGet;
    @Bind(R.id.iv_dai)
    ImageView ivDai;
    @Bind(R.id.rel_dai)
    RelativeLayout relDai;
    @Bind(R.id.iv_login)
    ImageView ivLogin;
    @Bind(R.id.rel_login)
    RelativeLayout relLogin;
    @Bind(R.id.lin_info)
    LinearLayout linInfo;
    /**
     * Requests still on their way; cleared when the views are unbound, so no reply reaches them.
     */
    private CompositeDisposable requests = new CompositeDisposable();


    public PersonalActivity() {
    }


    @Override
    public int getView() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder. Until this runs they are null, so
        // anything that touches views must come later.
        ButterKnife.bind(this);
    }

    /**
     * Picks the view from Const.user alone. hasLogin still re-reads the stored JSON and can fall
     * back to noLogin.
     */
    public void isLogin() {
        if (Const.user == null) {
            noLogin();
        } else {
            hasLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed before the views are unbound, so a late reply can't reach
        // hasLogin or noLogin while the fields are null.
        requests.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        //检查是否登陆
        getInfo();
    }

    /**
     * lin_login is bound here but has no case, so its tap does nothing through this method.
     * noLogin and hasLogin set its own listener instead.
     */
    @OnClick({R.id.lin_login, R.id.rel_score, R.id.rel_get, R.id.rel_dai, R.id.rel_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_score://积分
                // The score and record screens need a login; without one, the login screen opens
                // instead.
                if (DataUtils.isLogin(PersonalActivity.this)) {
                    Intent iScore = new Intent(PersonalActivity.this, ScoreListActivity.class);
                    startActivity(iScore);
                } else {
                    Intent iScore = new Intent(PersonalActivity.this, LoginActivity.class);
                    startActivity(iScore);
                }
                break;
            case R.id.rel_get://兑换记录
                if (DataUtils.isLogin(PersonalActivity.this)) {
                    Intent iScore = new Intent(PersonalActivity.this, ProductRecordActivity.class);
                    startActivity(iScore);
                } else {
                    Intent iScore = new Intent(PersonalActivity.this, LoginActivity.class);
                    startActivity(iScore);
                }
                break;
            case R.id.rel_dai:
                Intent about = new Intent(PersonalActivity.this, AboutActivity.class);
                startActivity(about);
                break;
            case R.id.rel_login://退出登录
                //清空token和用户数据
                Const.user = null;
                MobclickAgent.onProfileSignOff();
                // The stored user becomes the empty string. getInfo's check treats that as logged
                // out and skips the cached parse.
                PreferencesUtil.saveData(PersonalActivity.this, "user", "");
                PreferencesUtil.saveData(PersonalActivity.this, "uname", "");
                PreferencesUtil.saveData(PersonalActivity.this, "token", "");
                noLogin();
                break;
        }
    }

    /**
     * Turns the header row into a link to the login screen and hides the info and logout rows.
     */
    private void noLogin() {
        linLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PersonalActivity.this, LoginActivity.class);
                startActivity(i);
            }
        });
        ivNoLogin.setVisibility(View.VISIBLE);
        linInfo.setVisibility(View.GONE);
        relLogin.setVisibility(View.GONE);
    }

    private void hasLogin() {
        // Reads the stored JSON again rather than using Const.user, so callers must save first. An
        // empty stored string parses to null and lands in the else branch.
        Const.user = new Gson().fromJson(PreferencesUtil.getData(PersonalActivity.this, "user", "").toString(), User.class);
        ivId.setText("");
        ivId.setVisibility(View.GONE);
        if (Const.user != null) {
            ivName.setText("手机号:" + Const.user.getUserName());
            linLogin.setOnClickListener(null);
            ivNoLogin.setVisibility(View.GONE);
            linInfo.setVisibility(View.VISIBLE);
            relLogin.setVisibility(View.VISIBLE);
        } else {
            noLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getInfo();
    }

    /**
     * Runs in two steps. First comes a cached paint when a user is stored, where a parse error
     * shows the logged-out view. Then a server request goes out every time, even after logout,
     * when the name and token are empty.
     */
    public void getInfo() {
        if (!PreferencesUtil.getData(PersonalActivity.this, "user", "").equals("")) {
            try {
                Const.user = new Gson().fromJson(PreferencesUtil.getData(PersonalActivity.this, "user", "").toString(), User.class);
                hasLogin();
            } catch (Exception e) {
                noLogin();
            }
        }

        RetrofitFactory.getInstance().selectUserInfo(PreferencesUtil.getData(PersonalActivity.this, "uname", "").toString(), PreferencesUtil.getData(PersonalActivity.this, "token", "").toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>(PersonalActivity.this, requests) {
            @Override
            protected void onHandleSuccess(User user) {
                // A null user shows the logged-out view but leaves the stored data in place.
                if (user == null) {
                    noLogin();
                } else {
                    // Saved before hasLogin is called, because hasLogin parses the stored copy.
                    Const.user = user;
                    PreferencesUtil.saveData(PersonalActivity.this, "user", new Gson().toJson(user));
                    hasLogin();
                }
            }

            @Override
            protected void onHandleError(String msg) {
                // The stored user and token stay as they were, so the next resume paints the
                // logged-in view from cache again before this request fails.
                noLogin();
            }
        });
    }
}
