// Stand-in for Umeng share's PlatformConfig: keeps the app keys of the QQ and WeChat platforms;
// ShareAction shares only to a platform whose keys are set.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String qqId;
    private static String qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            return qqId != null && qqKey != null;
        }
        return weixinId != null && weixinSecret != null;
    }
}
