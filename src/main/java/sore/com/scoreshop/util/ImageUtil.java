/*
 * Wraps Glide image loads into ImageViews behind a single instance created eagerly. Each method
 * picks a source, a URL string or a resource id, and one display treatment: rounded corners,
 * circle crop, GIF decoding, placeholder and error images, center crop or fit center. The static
 * getImgByName separately maps a name to a local icon by keyword.
 */
package sore.com.scoreshop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import sore.com.scoreshop.R;
import sore.com.scoreshop.util.img.GlideCircleTransform;
import sore.com.scoreshop.util.img.GlideRoundTransform;

/**
 * 图片加载处理类
 */
public class ImageUtil {


    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static ImageUtil imageUtil = new ImageUtil();

    private ImageUtil() {
    }

    public static ImageUtil getInstance() {
        return imageUtil;
    }


    /**
     * 加载圆角图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadRoundImage(Context context, ImageView img, String url) {
        // The rounded-corner transform is built with the context and 5 for every load.
        Glide.with(context)
                .load(url)
                .transform(new GlideRoundTransform(context, 5))
                .into(img);
    }


    /**
     * 加载圆形图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadCircleImage(Context context, final ImageView img, String url) {
        Glide.with(context)
                .load(url)
                .transform(new GlideCircleTransform(context))
                .into(img);
    }


    /**
     * 加载gif图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadGifImage(Context context, ImageView img, String url) {
        // asGif makes Glide decode the URL as an animated GIF.
        Glide.with(context).load(url).asGif().into(img);
    }


    public void loadGifImage(Context context, ImageView img, int res) {
        // Same GIF loading, but from a bundled resource id.
        Glide.with(context).load(res).asGif().into(img);
    }

    /**
     * 加载普通图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadNormaImage(Context context, ImageView img, String url) {
        Glide.with(context)
                .load(url)
                .into(img);
    }


    public void loadNormaImage(Context context, ImageView img, int res) {
        Glide.with(context).load(res).into(img);
    }

    /**
     * 加载普通图片,带加载中和加载失败图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadNormaImage(Context context, ImageView img, String url, int placeHolder, int error) {
        // The placeholder shows while the load runs, and the error image replaces it if the load
        // fails.
        Glide.with(context).load(url).placeholder(placeHolder)
        .error(error).into(img);
    }

    /**
     * 加载CenterCrop 图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadCenterCropImage(Context context, ImageView img, String url) {
        // Scales the image to fill the view, cropping whatever overflows.
        Glide.with(context).load(url).centerCrop().into(img);
    }


    /**
     * 加载FitCenter 图片
     *
     * @param context
     * @param img
     * @param url
     */
    public void loadFitCenterImage(Context context, ImageView img, String url) {
        // Scales the image to fit wholly inside the view, keeping its proportions.
        Glide.with(context).load(url).fitCenter().into(img);
    }


    /**
     * The check for "上新" comes first, so a name containing both keywords, such as "热门上新", gets
     * repeat_icon. A null or unmatched name keeps the launcher icon.
     */
    public static int getImgByName(String name) {
        int res = R.mipmap.ic_launcher;
        if (name != null) {
            if (name.contains("上新")) {
                res = R.drawable.repeat_icon;
            } else if (name.contains("热门")) {
                res = R.drawable.ribbon_icon;
            }
        }
        return res;
    }
}
