/*
 * Signs a user in with a phone number and a code. Tapping the code link opens ValidateCodeActivity
 * for a result; when it returns code 1, checkAndSendCode requests a code and a worker thread
 * drives a 60-second countdown on the link through handler. The login button proceeds only when
 * the agreement checkbox is ticked. It then sends both fields and, on success, stores the returned
 * token and the user name in preferences and closes the screen.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.util.PreferencesUtil;

/**
 * 直接登录模块
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.user_name_et)
    EditText userNameEt;
    @Bind(R.id.upwd_et)
    EditText upwdEt;
    @Bind(R.id.get_cert_tv)
    TextView getCertTv;
    @Bind(R.id.sel_ck)
    CheckBox selCk;
    @Bind(R.id.agree_tv)
    TextView agreeTv;
    @Bind(R.id.proto_tv)
    TextView protoTv;
    @Bind(R.id.get_btn)
    Button getBtn;
    /**
     * Request code for ValidateCodeActivity; onActivityResult acts only on results carrying it.
     */
    public static final int CERT_CODE = 1;

    /**
     * Created on the thread building the activity, so its messages run there and may touch
     * getCertTv. msg.what carries the seconds left, and any negative value ends the countdown by
     * re-enabling the link and restoring its text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 0) {
                getCertTv.setEnabled(true);
                getCertTv.setText("点我获取");
            } else {
                getCertTv.setText(msg.what + "秒");
            }
        }
    };

    @Override
    public void init() {
        // The agreement box starts ticked, so login proceeds unless the user unticks it.
        selCk.setChecked(true);
    }

    @Override
    public int getView() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_btn, R.id.back, R.id.get_cert_tv, R.id.agree_tv, R.id.proto_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_btn:
                login();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.get_cert_tv:
                // isNull shows a toast and returns true when the phone field is empty, so the
                // verification screen opens only once a number is entered.
                if (!isNull()) {
                    Intent iCert = new Intent(LoginActivity.this, ValidateCodeActivity.class);
                    startActivityForResult(iCert, CERT_CODE);
                }
                break;
            case R.id.agree_tv:
                if (selCk.isChecked()) {
                    selCk.setChecked(false);
                } else {
                    selCk.setChecked(true);
                }
                break;
            case R.id.proto_tv:
                Intent iProto = new Intent(this, ProtoActivity.class);
                startActivity(iProto);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only the "code" extra matters. It defaults to 0 when absent,
        // so only an explicit 1 sends the code and starts the countdown.
        if (requestCode == CERT_CODE && data != null) {
            int code = data.getIntExtra("code", 0);
            if (code == 1) {
                checkAndSendCode();

                // Disabled first so the link cannot be tapped during the countdown; the handler
                // enables it again.
                getCertTv.setEnabled(false);
                //60秒倒计时
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Sends 59, 58 and so on down to 0, then -1, one per second. That is 61
                        // messages, with the -1 arriving about 60 seconds after the first and
                        // re-enabling the link. Any exception ends the loop early.
                        int i = 59;
                        while (i > -2) {
                            try {
                                handler.sendEmptyMessage(i);
                                Thread.sleep(1000);
                                i--;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }).start();
            }
        }
    }

    private void checkAndSendCode() {
        // Re-checks the phone field, so an empty number sends nothing. The request gets the
        // number, the result of MD5Utils.md5Password on that same number, and the literal "1".
        if (!isNull()) {
            RetrofitFactory.getInstance().checkAndSendCode(
                    userNameEt.getText().toString(),
                    MD5Utils.md5Password(userNameEt.getText().toString()),
                    "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(LoginActivity.this) {
                        @Override
                        protected void onHandleSuccess(String s) {
                            if (s != null) {
                                Toast.makeText(LoginActivity.this, "Token:" + s, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private boolean isNull() {
        boolean b = false;
        if (TextUtils.isEmpty(userNameEt.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            b = true;
        }
        return b;
    }

    /**
     * 不注册直接登录
     */
    public void login() {
        // If the agreement box is unticked, a toast is shown and no request is sent.
        if (selCk.isChecked()) {
            showLoading("正在登陆", LoginActivity.this);
            // The password-field text is the first argument and the phone number the second.
            RetrofitFactory.getInstance().loginAndReg(upwdEt.getText().toString(),
                    userNameEt.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(LoginActivity.this) {
                        @Override
                        protected void onHandleSuccess(String s) {
                            // Records the sign-in with analytics under the phone number. It then
                            // saves the reply as "token" and the number as "uname" before closing
                            // the dialog and the screen.
                            MobclickAgent.onProfileSignIn(userNameEt.getText().toString());
                            PreferencesUtil.saveData(LoginActivity.this, "token", s);
                            PreferencesUtil.saveData(LoginActivity.this, "uname", userNameEt.getText().toString());
                            dismissLoading();
                            finish();
                        }

                        @Override
                        protected void onHandleError(String msg) {
                            super.onHandleError(msg);
                            dismissLoading();
                        }
                    });

        } else {
            Toast.makeText(this, "请阅读并同意袋袋协议", Toast.LENGTH_SHORT).show();
        }
    }
}
