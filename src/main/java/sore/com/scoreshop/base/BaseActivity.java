/*
 * Base for the app's activities: onCreate sets the layout from getView, binds ButterKnife fields,
 * tells the push agent the app started, and only then calls init, so subclasses can use bound
 * views inside init. It also offers an Rx transformer that runs work on the io scheduler and
 * delivers results on the main thread under a lifecycle binding, a lazily created loading dialog,
 * a runtime permission request, a share board, and analytics page tracking paired across onResume
 * and onPause.
 */
package sore.com.scoreshop.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import sore.com.scoreshop.R;
import sore.com.scoreshop.ScoreApplication;
import sore.com.scoreshop.util.NetUtils;

public abstract class BaseActivity extends AppCompatActivity {

	private static final String TAG = "BaseActivity";
	protected PromptDialog promptDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getView must return a layout resource id; binding has to follow setContentView because
		// it looks the views up in that hierarchy.
		setContentView(getView());
		ButterKnife.bind(this);
		PushAgent.getInstance(this).onAppStart();
		init();
	}

	public abstract int getView();

	public abstract void init();

	/**
	 * Returns a transformer meant for Observable.compose, wrapping the given lifecycle transformer
	 * so one call sets threading and disposal.
	 */
	protected <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle) {

		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> observable) {
				// subscribeOn moves upstream work to the io scheduler, observeOn hands results
				// back to the main thread, and the lifecycle transformer comes last so delivery
				// stops when the bound lifecycle event fires.
				return observable.subscribeOn(Schedulers.io())
						.doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(Disposable disposable) throws Exception {
								// Runs when a subscriber attaches; with no network it only shows a
								// toast, and the request still proceeds.
								if (!NetUtils.isNetworkAvailable(ScoreApplication.getInstance())) {
									Toast.makeText(ScoreApplication.getInstance(),"网络连接异常",Toast.LENGTH_SHORT).show();
								}
							}
						})
						.observeOn(AndroidSchedulers.mainThread())
						.compose(lifecycle);
			}
		};
	}

	/*
	 * @Description 显示请求加载框
	 * @param msg 加载框的内容
	 * @param activity 要显示的Activity
	 */
	public void showLoading(String msg, Activity activity) {
		// The dialog is made once, for the first activity passed in, and reused by every later
		// call even if a different activity is given.
		if(promptDialog==null){
			promptDialog=new PromptDialog(activity);
		}
		promptDialog.showLoading(msg);
	}

	/*
	 * @Description 关闭请求加载框
	 */
	public void dismissLoading() {
		// Safe to call before any loading was shown, since nothing happens when no dialog exists.
		if(promptDialog!=null){
			promptDialog.dismiss();
		}
	}

	protected void requestShare(){

		// Runtime permission checks exist from API 23; below that, permissions are granted at
		// install time.
		if (Build.VERSION.SDK_INT >= 23) {
			String[] mPermissionList = new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
					Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
					Manifest.permission.WRITE_APN_SETTINGS };
			// Every permission not yet granted goes into one request with code 123: a request made
			// while another is pending is dropped.
			List<String> missing = new ArrayList<>();
			for (String mPermission : mPermissionList) {

				// checkSelfPermission is an API 23 method, so it is only reached inside the
				// version check.
				if(checkSelfPermission(mPermission) != PackageManager.PERMISSION_GRANTED) {
					missing.add(mPermission);
				}
			}
			if (!missing.isEmpty()) {
				// The outcome comes back to onRequestPermissionsResult with request code 123.
				ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 123);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// No result is handled here; subclasses must override to react to code 123.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Opens a share board with four platforms; picking one builds a web link with a title,
	 * description and thumbnail and shares it to that platform, reporting the outcome to
	 * shareListener. The title parameter is not used.
	 */
	protected void share(final String title,final UMShareListener shareListener) {
		new ShareAction(BaseActivity.this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				// For QQ and Qzone the short name is the title and the long text the description;
				// for the WeChat targets these two strings swap roles.
				if (snsPlatform.mPlatform == SHARE_MEDIA.QQ || snsPlatform.mPlatform == SHARE_MEDIA.QZONE) {
					UMWeb web = new UMWeb("http://app.loanshare.example/applyMoney/daidai");
					web.setTitle("袋袋");
					web.setDescription("借钱免利息，秒下款，分分钟到账，加速码领取专属借款通道！");
					web.setThumb(new UMImage(BaseActivity.this, R.mipmap.share_logo));
					// A second ShareAction is needed because the board only reports the choice;
					// this one carries the media and the chosen platform.
					new ShareAction(BaseActivity.this).withMedia(web)
							.setPlatform(share_media)
							.setCallback(shareListener)
							.share();
				} else if (snsPlatform.mPlatform == SHARE_MEDIA.WEIXIN || snsPlatform.mPlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
					UMWeb web = new UMWeb("http://app.loanshare.example/applyMoney/daidai");
					web.setTitle("借钱免利息，秒下款，分分钟到账，加速码领取专属借款通道！");
					web.setDescription("袋袋");
					web.setThumb(new UMImage(BaseActivity.this, R.mipmap.share_logo));
					new ShareAction(BaseActivity.this).withMedia(web)
							.setPlatform(share_media)
							.setCallback(shareListener)
							.share();
				}
			}
		}).open();
	}

	/**
	 * The no-argument overload does nothing here, leaving subclasses to override it.
	 */
	public void share(){

	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟统计页面跳转，页面名称参数设置为当前Activity名称
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the onResume call so analytics can measure the time spent on each page.
		MobclickAgent.onPause(this);
	}

}
