package sore.com.scoreshop.net.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sore.com.scoreshop.MainActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductDetailActivity;
import sore.com.scoreshop.ui.main.PersonalActivity;
import sore.com.scoreshop.ui.main.ScoreActivity;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    private Context mContext;
    private static final String TAG = "BaseObserver";

    protected BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> value) {
        if (value.getCode().equals("1")) {//错误
            onHandleError(value.getMessage());
        } else if (value.getCode().equals("3")) {
            if (!(mContext instanceof MainActivity) && !(mContext instanceof ScoreActivity) && !(mContext instanceof PersonalActivity) && !(mContext instanceof ProductDetailActivity)) {
                ((Activity) mContext).finish();
            }
            if (!(mContext instanceof PersonalActivity) && !(mContext instanceof ScoreActivity) && !(mContext instanceof ProductDetailActivity)) {
                Intent i = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(i);
            }
            T t = value.getData();
            onHandleSuccess(t);
        } else {
            T t = value.getData();
            onHandleSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "error:" + e.toString());
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");

    }

    protected abstract void onHandleSuccess(T t);

    protected void onHandleError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

}
