// Stand-in for the banner library's Banner: shows its images one at a time through an
// ImageLoaderInterface and, while auto-play runs, moves to the next one every delay ms. Each image
// is a child view; only the current one is visible. Circle style adds a row of dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Banner, which pages through a ViewPager the user can swipe, this one stacks
 * its pages and has no touch handling, so only auto-play or start() changes the page.
 */
public class Banner extends FrameLayout {

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private ImageLoaderInterface<?> imageLoader;
    private ViewPager.PageTransformer transformer;
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private LinearLayout indicator;
    private int current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.size());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            this.transformer = transformer.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // A transformer that cannot be built throws here, while the library's Banner only logs
            // an error and carries on.
            throw new IllegalArgumentException("Cannot create " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /**
     * Makes one view per image with the image loader, shows the first, and starts auto-play if it
     * is on.
     */
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        pages.clear();
        if (imageLoader != null) {
            for (Object path : images) {
                View page = makePage(imageLoader, path);
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                pages.add(page);
            }
        }
        addIndicator();
        show(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        if (autoPlay && pages.size() > 1) {
            handler.postDelayed(next, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }

    private <V extends View> V makePage(ImageLoaderInterface<V> loader, Object path) {
        V view = loader.createImageView(getContext());
        loader.displayImage(getContext(), path, view);
        return view;
    }

    private void addIndicator() {
        indicator = null;
        if (bannerStyle != BannerConfig.CIRCLE_INDICATOR || pages.size() < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (8 * density);
        int gap = (int) (3 * density);
        indicator = new LinearLayout(getContext());
        for (int i = 0; i < pages.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            indicator.addView(new View(getContext()), lp);
        }
        // Any gravity other than CENTER puts the dots at the start here, while the library also
        // places them on the right for its RIGHT setting.
        int horizontal = indicatorGravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal);
        lp.bottomMargin = size;
        addView(indicator, lp);
    }

    private void show(int item) {
        current = item;
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i);
            page.setVisibility(i == item ? VISIBLE : INVISIBLE);
            if (transformer != null) {
                transformer.transformPage(page, i - item);
            }
            if (indicator != null) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == item ? Color.WHITE : 0x88FFFFFF);
                indicator.getChildAt(i).setBackground(dot);
            }
        }
    }
}
