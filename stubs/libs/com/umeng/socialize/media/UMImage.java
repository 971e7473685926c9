// Stand-in for Umeng share's UMImage: an image resource to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "image 0x" + Integer.toHexString(resId);
    }
}
