/*
 * Adapts an RxJava Observer to ApiService's BaseEntity replies, so callers implement
 * onHandleSuccess and may override onHandleError. Code "1" goes to the error path with the server
 * message, "3" may close the screen and open login but still passes the data on, and any other
 * code counts as success. Given a CompositeDisposable, onSubscribe adds the subscription so
 * clearing it drops pending replies.
 */
package sore.com.scoreshop.net.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import sore.com.scoreshop.MainActivity;
import sore.com.scoreshop.R;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductDetailActivity;
import sore.com.scoreshop.ui.main.PersonalActivity;
import sore.com.scoreshop.ui.main.ScoreActivity;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    private Context mContext;
    private CompositeDisposable requests;
    private static final String TAG = "BaseObserver";

    protected BaseObserver(Context context) {
        this.mContext = context;
    }

    /**
     * The request joins requests, so clearing them drops its reply if it has not come yet.
     */
    protected BaseObserver(Context context, CompositeDisposable requests) {
        this(context);
        this.requests = requests;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (requests != null) {
            requests.add(d);
        }
    }

    @Override
    public void onNext(BaseEntity<T> value) {
        if (value.getCode().equals("1")) {//错误
            onHandleError(value.getMessage());
        } else if (value.getCode().equals("3")) {
            // Finishes the screen unless it is the main, score, personal or product-detail screen,
            // and opens login unless it is one of the last three; from MainActivity login opens
            // but the screen stays.
            if (!(mContext instanceof MainActivity) && !(mContext instanceof ScoreActivity) && !(mContext instanceof PersonalActivity) && !(mContext instanceof ProductDetailActivity)) {
                ((Activity) mContext).finish();
            }
            if (!(mContext instanceof PersonalActivity) && !(mContext instanceof ScoreActivity) && !(mContext instanceof ProductDetailActivity)) {
                Intent i = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(i);
            }
            onHandleSuccess(value.getData());
        } else {
            onHandleSuccess(value.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "error:" + e.toString());
        // Transport or parsing failures reach onHandleError with a fixed network-error text, not
        // the exception message.
        onHandleError(mContext.getString(R.string.network_err));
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
