/*
 * Runs the sign-in screen: total score, monthly score, a list of past logs and a sign button. init
 * sets the title, shows the locally stored score, starts the button's gif and calls getSign.
 * getSign loads a SignList from the server, fills the list and monthly score, calls getInfo and
 * sets isSign, which decides the button image and whether a tap does anything. A tap while isSign
 * is false calls sign, which posts addIntegral and on success calls getSign again, so the button
 * and logs follow the server's answer. getInfo also runs on every resume and stores the fetched
 * User in Const.user and in preferences.
 */
package sore.com.scoreshop.ui;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.TimeAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.SignList;
import sore.com.scoreshop.net.response.User;
import sore.com.scoreshop.util.Const;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.PreferencesUtil;

public class SignActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.score_all_tv)
    TextView scoreAllTv;
    @Bind(R.id.score_month_tv)
    TextView scoreMonthTv;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.sign_action)
    ImageView signAction;
    private TimeAdapter timeAdapter;
    /**
     * Starts false, so a tap before getSign answers still sends a sign request; afterwards it
     * mirrors signList.isSignIn().
     */
    private boolean isSign = false;

    @Override
    public void init() {
        tvTitle.setText("签到");
        // The locally stored score is shown at once and is replaced when getInfo's response
        // arrives.
        scoreAllTv.setText(DataUtils.getScore(this));
        ImageUtil.getInstance().loadGifImage(this, signAction, R.drawable.sign_icon_gif);
        getSign();
    }

    @Override
    public int getView() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate, which must have already set the content view for
        // the ids to resolve.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the total score each time the screen returns to the foreground; on first show
        // getSign's success also calls getInfo, so two user requests can be made.
        getInfo();
    }

    @OnClick({R.id.back, R.id.sign_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign_action:
                // Once the server reports the user as signed, taps on the button are ignored.
                if(!isSign){
                    sign();
                }
                break;
        }
    }

    public void getSign() {
        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // callbacks below can touch views directly.
        RetrofitFactory.getInstance().IsSignIn(DataUtils.getUserName(this),DataUtils.getToken(this) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignList>(this) {
                    @Override
                    protected void onHandleSuccess(SignList signList) {
                        if (signList != null) {
                            // A new adapter is built on each response, replacing the whole list
                            // rather than appending.
                            timeAdapter=new TimeAdapter(SignActivity.this,signList.getLogs());
                            list.setAdapter(timeAdapter);
                            // Prefixing with "" turns the value into a String, so the CharSequence
                            // overload of setText is used.
                            scoreMonthTv.setText("" + signList.getMonthIntegral());
                            getInfo();
                            // Set before the image is chosen so onClick's guard and the image
                            // agree.
                            isSign = signList.isSignIn();
                            if (signList.isSignIn()) {
                               // 设置成图片
                                Glide.with(SignActivity.this).load(R.drawable.sign_after).placeholder(R.drawable.sign_after).into(signAction);
                            }else {
                                // When not signed, the animated gif is loaded again, restoring the
                                // unsigned look after a reload.
                                ImageUtil.getInstance().loadGifImage(SignActivity.this, signAction, R.drawable.sign_icon_gif);
                            }
                        }
                    }
                    @Override
                    protected void onHandleError(String msg) {
                        // Error handling is left to BaseObserver's default behaviour.
                        super.onHandleError(msg);
                    }
                });
    }

    public void getInfo() {
        // Reads the name and token straight from preferences under "uname" and "token", with "" as
        // the default when a key is missing.
        RetrofitFactory.getInstance()
                .selectUserInfo(PreferencesUtil.getData(this, "uname", "").toString(), PreferencesUtil.getData(SignActivity.this, "token", "").toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>(this) {
                    @Override
                    protected void onHandleSuccess(User user) {
                        if (user != null) {
                            // 保存用户
                            Const.user=user;
                            // Const.user is shared state, so other screens reading it see this
                            // fresh copy.
                            scoreAllTv.setText(Const.user.getIntegral());
                            // A JSON copy of the same user is kept in preferences under the key
                            // "user".
                            PreferencesUtil.saveData(SignActivity.this, "user", new Gson().toJson(user));
                        }
                    }

                    // Errors are dropped, leaving the score already on screen unchanged.
                    @Override
                    protected void onHandleError(String msg) {
                    }
                });
    }
    public void sign() {
        // Posts addIntegral with "1" as its third argument (addScore in SpeedActivity passes "3");
        // on success getSign re-fetches, which updates isSign and swaps the button image.
        RetrofitFactory.getInstance().addIntegral(DataUtils.getUserName(this),"","1",DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getSign();
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                    }
                });
    }
}
