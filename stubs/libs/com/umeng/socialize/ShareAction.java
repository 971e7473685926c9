// Stand-in for Umeng share's ShareAction: open() shows a share board listing the display platforms
// and reports the tapped one; share() shares the media to the chosen platform. No QQ or WeChat app
// exists here, so a share to a platform with its keys set succeeds at once.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = nameOf(displayList[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap does nothing here when no board listener is set, whereas Umeng's
                        // own share board then shares straight to the tapped platform.
                        if (boardListener != null) {
                            SnsPlatform snsPlatform = new SnsPlatform();
                            snsPlatform.mPlatform = displayList[which];
                            boardListener.onclick(snsPlatform, displayList[which]);
                        }
                    }
                })
                .show();
    }

    public void share() {
        // Without a listener this returns at once and shares nothing, unlike Umeng, which still
        // sends the share; onCancel is never called here.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (platform == null || media == null) {
            callback.onError(platform, new IllegalStateException("没有分享平台或内容"));
        } else if (!PlatformConfig.isConfigured(platform)) {
            callback.onError(platform, new IllegalStateException(nameOf(platform) + "未配置"));
        } else {
            if (Config.DEBUG) {
                android.util.Log.d("ShareAction", "share " + media + " to " + platform);
            }
            callback.onResult(platform);
        }
    }

    private static String nameOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            default:
                return "微信朋友圈";
        }
    }
}
