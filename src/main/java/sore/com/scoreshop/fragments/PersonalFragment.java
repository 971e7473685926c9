/*
 * Shows the signed-in user's account page or a signed-out prompt, and signs the user out. getInfo
 * runs on each view creation and each resume. It first shows any user cached as JSON in
 * preferences, then asks the server for fresh info with the stored name and token. A reply
 * replaces the global Const.user and the cache, while a failure or a null reply shows the
 * signed-out layout. noLogin and hasLogin switch the visible views and the login row's click
 * handling between the two states.
 */
package sore.com.scoreshop.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.User;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.ui.ScoreListActivity;
import sore.com.scoreshop.util.Const;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.PreferencesUtil;

public class PersonalFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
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


    public PersonalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        ButterKnife.bind(this, view);
        // onResume also calls getInfo, so the first showing of the fragment sends two info
        // requests.
        getInfo();
        return view;
    }

    public void isLogin() {
        if (Const.user == null) {
            noLogin();
        } else {
            hasLogin();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requests.clear();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lin_login, R.id.rel_score, R.id.rel_get, R.id.rel_dai, R.id.rel_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_score:
                // The score list and the product records open only when DataUtils reports a login;
                // otherwise the login screen opens instead.
                if (DataUtils.isLogin(getActivity())) {
                    Intent iScore = new Intent(getActivity(), ScoreListActivity.class);
                    startActivity(iScore);
                } else {
                    Intent iScore = new Intent(getActivity(), LoginActivity.class);
                    startActivity(iScore);
                }
                break;
            case R.id.rel_get:
                if (DataUtils.isLogin(getActivity())) {
                    Intent iScore = new Intent(getActivity(), ProductRecordActivity.class);
                    startActivity(iScore);
                } else {
                    Intent iScore = new Intent(getActivity(), LoginActivity.class);
                    startActivity(iScore);
                }
                break;
            case R.id.rel_login:
                // Sign-out clears the global user, tells the analytics agent and blanks the three
                // stored keys, so the next getInfo finds no cached user and sends an empty name
                // and token.
                Const.user = null;
                MobclickAgent.onProfileSignOff();
                PreferencesUtil.saveData(getActivity(), "user", "");
                PreferencesUtil.saveData(getActivity(), "uname", "");
                PreferencesUtil.saveData(getActivity(), "token", "");
                noLogin();
                break;
        }
    }

    private void noLogin() {
        // Setting a listener here replaces the one the binder attached, so in the signed-out state
        // a tap on the login row opens the login screen directly instead of going through onClick.
        linLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                startActivity(i);
            }
        });
        ivNoLogin.setVisibility(View.VISIBLE);
        linInfo.setVisibility(View.GONE);
        relLogin.setVisibility(View.GONE);
    }

    private void hasLogin() {
        // Const.user is re-read from the cached JSON rather than taken from the caller; Gson gives
        // null for the empty string stored after sign-out, which leads to the noLogin branch.
        Const.user = new Gson().fromJson(PreferencesUtil.getData(getActivity(), "user", "").toString(), User.class);
        // The id text is always emptied and hidden, whatever the user holds.
        ivId.setText("");
        ivId.setVisibility(View.GONE);
        if (Const.user != null) {
            ivName.setText("手机号:" + Const.user.getUserName());
            // Removing the listener makes the login row do nothing while signed in.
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
     * 更新个人信息
     */
    public void getInfo() {
        // The cached JSON is parsed here and again inside hasLogin; a parse failure in either is
        // caught and shows the signed-out layout.
        if (!PreferencesUtil.getData(getActivity(),"user", "").equals("")){
            try {
                Const.user = new Gson().fromJson(PreferencesUtil.getData(getActivity(),"user", "").toString(), User.class);
                hasLogin();
            }catch (Exception e){
                noLogin();
            }
        }
        // The request is sent whether or not anything is cached, using empty strings when no name
        // or token is stored.
        RetrofitFactory.getInstance().selectUserInfo(PreferencesUtil.getData(getActivity(),"uname", "").toString(), PreferencesUtil.getData(getActivity(),"token", "").toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>(getActivity(), requests) {
                    @Override
                    protected void onHandleSuccess(User user) {
                        // A null user from the server counts as signed out, but the cached
                        // preferences are left as they were.
                        if (user==null){
                            noLogin();
                        }else{
                            Const.user=user;
                            // Saving comes before hasLogin because hasLogin reads the user back
                            // from this preference rather than from the reply.
                            PreferencesUtil.saveData(getActivity(),"user",new Gson().toJson(user));
                            hasLogin();
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // An error only changes the views; Const.user and the stored keys stay, so
                        // the next getInfo shows the cached user first again.
                        noLogin();
                    }
                });
    }
}
