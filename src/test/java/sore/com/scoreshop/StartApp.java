/*
 * Runs the app under Robolectric against a StubServer and prints the visible text of the home tab.
 * The server's address goes into the scoreshop.baseUrl system property before the first activity
 * is built. The home activity is started by hand from the current tab's intent, and the main
 * looper is pumped for about five seconds so replies can arrive. The decor view is then laid out
 * at 1080 by 20000 pixels, and print() walks it depth first, printing each banner as a count of
 * its images.
 */
package sore.com.scoreshop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import stubserver.StubServer;

/**
 * The README's start command: plays the host's part. Starts the API stand-in on a free loopback
 * port, points the app at it, launches MainTabActivity and prints what the home tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        // Set before MainTabActivity is built, so anything that reads the property during setup
        // sees the server's address.
        System.setProperty("scoreshop.baseUrl", server.baseUrl());
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Robolectric's TabHost records the tabs without starting them: start the current one.
        TabHost tabHost = (TabHost) tabs.findViewById(android.R.id.tabhost);
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(((ShadowTabHost) Shadow.extract(tabHost)).getCurrentTabSpec());
        Intent intent = tab.getContentAsIntent();
        // The tab's intent names its activity only by class name, so the class is loaded by
        // reflection and checked to be an Activity before it is built.
        Class<? extends Activity> homeClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(homeClass, intent).setup().get();
        // 100 rounds of draining the main looper with a 50 ms pause, about five seconds, give
        // background replies time to be posted back and handled.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        View root = home.getWindow().getDecorView();
        // The exact 20000-pixel height gives tall lists room to lay out their rows, so their texts
        // exist to be printed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        System.out.println("== " + tabHost.getCurrentTabTag() + " (" + home.getClass().getSimpleName() + ") from " + server.baseUrl());
        print(root);
        server.stop();
    }

    /**
     * A hidden view skips its whole subtree; a TextView prints its trimmed text on one line, and
     * empty text prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Banner) {
            int images = 0;
            // Counts ImageViews at any depth inside the banner instead of printing its children.
            for (View v : descendants((ViewGroup) view)) {
                images += v instanceof ImageView ? 1 : 0;
            }
            System.out.println("[banner: " + images + " images]");
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println(text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /**
     * Returns every view below group in depth-first pre-order, leaving out group itself.
     */
    private static java.util.List<View> descendants(ViewGroup group) {
        java.util.List<View> all = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            all.add(v);
            if (v instanceof ViewGroup) {
                all.addAll(descendants((ViewGroup) v));
            }
        }
        return all;
    }
}
