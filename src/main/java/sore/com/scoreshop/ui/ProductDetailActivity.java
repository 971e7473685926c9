/*
 * Shows one points-shop product, chosen by the "id" extra of the launching intent, together with
 * the user's delivery address, and lets the user redeem it. init starts three steps: it requests
 * the product details, resets the address area to its empty state, then requests the user info,
 * which may fill the address in. The haveAddress flag, shared by these paths, decides whether
 * getOK sends the redeem request. Tapping the address row opens the address or login screen for a
 * result, and onActivityResult feeds the outcome back into the same display methods. Network calls
 * subscribe on the io scheduler and handle results on the main thread.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.ScorePro;
import sore.com.scoreshop.net.response.User;
import sore.com.scoreshop.util.Const;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.PreferencesUtil;
import sore.com.scoreshop.view.MaterialDialog;

public class ProductDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.logo_img)
    ImageView logoImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.score_tv)
    TextView scoreTv;
    @Bind(R.id.have_change_tv)
    TextView haveChangeTv;
    @Bind(R.id.carriage_tv)
    TextView carriageTv;
    @Bind(R.id.dispatch)
    TextView dispatch;
    @Bind(R.id.info_receiver_tv)
    TextView infoReceiverTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.info_address_lin)
    LinearLayout infoAddressLin;
    @Bind(R.id.address_rel)
    RelativeLayout addressRel;
    @Bind(R.id.get_btn)
    Button getBtn;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.attention)
    TextView attention;
    /**
     * Set to true only by haveAddress() after it accepts three non-null, non-empty strings, and
     * set to false by noAddress(). getOK reads it to block redeeming without an address.
     */
    private boolean haveAddress = false;
    MaterialDialog mMaterialDialog;
    /**
     * Starts as "" but init overwrites it with the intent extra, which is null when the launcher
     * sent no "id".
     */
    private String id = "";
    private String nickName;
    private String phone;
    private String address;
    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int LOGIN_ADD=0;
    private static final int ADDRESS_ADD=1;
    @Override
    public void init() {
        // This id is passed both to the detail request and to the redeem request.
        id = getIntent().getStringExtra("id");
        getDetail();
        // Runs straight away, while both requests are still in flight. The address area therefore
        // starts empty, and a later getInfo success can fill it in.
        noAddress();
        getInfo();

    }

    @Override
    public int getView() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. Until this call they stay null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.get_btn, R.id.address_rel, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_btn:
                getOK();
                break;
            case R.id.address_rel:
                // A logged-in user picks an address. Otherwise the user logs in first, and the
                // LOGIN_ADD result reloads the user info.
                if (DataUtils.isLogin(this)) {
                    Intent i = new Intent(this, AddressActivity.class);
                    startActivityForResult(i,ADDRESS_ADD);
                } else {
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivityForResult(i,LOGIN_ADD);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // The result code is not checked. Any non-null data from the address screen replaces the
        // shown address, and null data leaves it as it was.
        if(requestCode == ADDRESS_ADD && data!=null){
            nickName = data.getStringExtra("nickname");
            phone = data.getStringExtra("phone");
            address = data.getStringExtra("address");
            haveAddress(nickName,phone,address);
        }
        // getInfo runs for every return from login, even a cancelled one, and uses whatever
        // credentials are stored at that moment.
        if(requestCode == LOGIN_ADD){
            getInfo();
        }
    }

    /**
     * addressTv keeps its old text but is hidden together with infoAddressLin.
     */
    private void noAddress() {
        haveAddress = false;
        infoReceiverTv.setText(getResources().getString(R.string.no_address));
        infoAddressLin.setVisibility(View.GONE);
    }

    private void haveAddress(String nickName, String phone, String address) {
        // A null or empty part falls back to the empty state. For example, nickname "A", phone ""
        // and address "B" calls noAddress, because the phone is empty.
        if (nickName == null || phone == null || address == null) {
            noAddress();
            return;
        }
        if ("".equals(nickName) || "".equals(phone) || "".equals(address)) {
            noAddress();
            return;
        }
        haveAddress = true;
        // The name and phone share one line, separated by three spaces.
        infoReceiverTv.setText(nickName + "   " + phone);
        infoAddressLin.setVisibility(View.VISIBLE);
        addressTv.setText(address);
    }

    public void getDetail() {
        // The loading indicator is dismissed in both callbacks below.
        showLoading("加载中", this);
        RetrofitFactory.getInstance().toIntegralDetails(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ScorePro>(this) {
            @Override
            protected void onHandleSuccess(ScorePro scorePro) {
                dismissLoading();
                ImageUtil.getInstance().loadNormaImage(ProductDetailActivity.this,
                        logoImg, scorePro.getImgurl());
                tvTitle.setText(scorePro.getGoodsname());
                // Concatenating with "" turns the value into a string. setText with a bare int
                // would instead be read as a resource id.
                scoreTv.setText("" + scorePro.getIntegral());
                // With a redeemed count of 12, this puts the count between the fixed prefix and
                // suffix, giving "已兑换12份".
                haveChangeTv.setText("已兑换" + scorePro.getDuihuancount()+"份");
                desTv.setText(scorePro.getGoodsdetail());
                attention.setText(scorePro.getAttentiondetail());
            }

            @Override
            protected void onHandleError(String msg) {
                // The base observer handles the error first, then the indicator is dismissed.
                super.onHandleError(msg);
                dismissLoading();
            }
        });
    }

    public void getOK() {
        // Without a confirmed address, only a toast is shown and no request is sent.
        if (!haveAddress) {
            Toast.makeText(this, "请添加收货地址", Toast.LENGTH_SHORT).show();
        } else {
            showLoading("加载中", this);
            // The username and token come from preferences, each with a "" default, and are sent
            // with the product id.
            RetrofitFactory.getInstance().integralExchange(PreferencesUtil.getData(this, "uname", "").toString(),
                    PreferencesUtil.getData(this,"token","").toString(),id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(this) {
                @Override
                protected void onHandleSuccess(String s) {
                    dismissLoading();
                    // On success only the confirmation dialog opens. The shown details, such as
                    // the redeemed count, are not reloaded.
                    showDialog();
                }

                @Override
                protected void onHandleError(String msg) {
                    super.onHandleError(msg);
                    dismissLoading();
                }
            });
        }
    }

    public void getInfo() {
        // No loading indicator is shown for this call, and it runs again after every return from
        // login.
        RetrofitFactory.getInstance().selectUserInfo(PreferencesUtil.getData(this,"uname","").toString(),PreferencesUtil.getData(this,"token","").toString()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>(this) {
                    @Override
                    protected void onHandleSuccess(User user) {
                        // A null user clears the address area.
                        if (user == null) {
                            noAddress();
                        } else {
                            // The user is kept in the static Const.user and saved as JSON under
                            // the "user" preference before its consignee fields are shown.
                            Const.user = user;
                            PreferencesUtil.saveData(ProductDetailActivity.this,"user",new Gson().toJson(user));
                            haveAddress(user.getConsigneeName(),user.getConsigneePhone(),user.getConsigneeAddress());
                        }
                    }

                    // Errors are ignored, and the base handler is not called, so the address area
                    // keeps the state noAddress left.
                    @Override
                    protected void onHandleError(String msg) {

                    }

                });
    }

    private void showDialog() {
        // The dialog is created once and reused. The title, message and button are set again each
        // time it opens.
        if (mMaterialDialog == null) {
            mMaterialDialog = new MaterialDialog(this);
        }
        mMaterialDialog
                .setTitle("兑换成功")
                .setMessage("恭喜你,兑换成功!")

                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();

                    }
                });




        mMaterialDialog.show();
    }

}
