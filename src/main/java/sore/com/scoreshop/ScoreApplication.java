/*
 * Sets up app-wide Umeng services for push and sharing. The social platform keys are set in an
 * instance initializer, which runs during construction, before onCreate. onCreate stores the
 * instance for getInstance, enables debug output, registers for push and initializes the share
 * API. getInstance returns null until onCreate has run.
 */
package sore.com.scoreshop;

import android.app.Application;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

public class ScoreApplication extends Application {

    private static ScoreApplication scoreApplication;

    {
        // Runs in the constructor, so these keys are in place before UMShareAPI.get is called in
        // onCreate.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scoreApplication = this;
        Config.DEBUG = true;

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);

        PushAgent.getInstance(this).setDebugMode(true);

        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.e("deviceToken", "--" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("deviceToken", "--onFailure");
            }
        });
        //友盟分享的初始化
        UMShareAPI.get(this);
    }

    /**
     * Returns the instance recorded in onCreate.
     */
    public static ScoreApplication getInstance() {
        return scoreApplication;
    }

    public static void showLoading(String msg){

    }
}
