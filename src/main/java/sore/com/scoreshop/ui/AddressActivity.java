/*
 * Address form screen: get_btn sends receiver, phone and address, together with the saved token
 * and uname, through RetrofitFactory.integralAddress. The request runs on the io scheduler and is
 * handled on the main thread. On success, the texts go back to the caller as Intent extras and the
 * screen closes; on error, loading is dismissed and the form stays open.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import sore.com.scoreshop.util.PreferencesUtil;
import sore.com.scoreshop.util.Utils;

public class AddressActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.receiver)
    EditText receiver;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.get_btn)
    Button getBtn;

    @Override
    public void init() {
        tvTitle.setText("收货地址");

    }

    @Override
    public int getView() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Both ids share this handler; get_btn stops with a toast if Utils.isEmpty reports any of the
     * three fields, so getOK only runs with all three filled.
     */
    @OnClick({R.id.back, R.id.get_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_btn:
                if (Utils.isEmpty(receiver.getText().toString()) || Utils.isEmpty(phone.getText().toString()) || Utils.isEmpty(address.getText().toString())) {
                    Toast.makeText(this, "请填入数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                getOK();
                break;

        }
    }

    public void getOK() {
        showLoading("保存中", this);
        // Arguments go in the order address, receiver, phone, token, uname; token and uname come
        // from PreferencesUtil with "" as the default before toString.
        RetrofitFactory.getInstance().integralAddress(address.getText().toString(),receiver.getText().toString(),phone.getText().toString(), PreferencesUtil.getData(this, "token", "").toString(), PreferencesUtil.getData(this, "uname", "").toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(String s) {
                        dismissLoading();
                        // Extras are read from the EditTexts at success time, so edits made while
                        // the request was pending are what the caller gets; receiver's text goes
                        // under the key "nickname".
                        Intent i = new Intent();
                        i.putExtra("nickname", receiver.getText().toString());
                        i.putExtra("phone", phone.getText().toString());
                        i.putExtra("address", address.getText().toString());

                        // Result code 0 has the same value as Activity.RESULT_CANCELED, so the
                        // caller must check for 0 to read these extras.
                        setResult(0, i);
                        finish();


                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        dismissLoading();
                    }
                });
    }
}
