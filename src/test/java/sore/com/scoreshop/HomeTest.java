/*
 * Exercises the home screen MainIndexActivity, and the same content in MainFragment inside
 * MainActivity, against the server held in the inherited server field. Tests wait for the section
 * list to fill, then click its headers, product rows and shortcuts. After each click, next() reads
 * the Activity it started from the application's shadow. next() pops one started intent per call,
 * so clicks and next calls must pair up in order. One test stops and restarts the server to check
 * how pull-to-refresh handles failed and repeated loads. withText and pull are the lookup and
 * refresh helpers.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sore.com.scoreshop.fragments.MainFragment;
import sore.com.scoreshop.ui.BorrowMoneyActivity;
import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.NewMoneyActivity;
import sore.com.scoreshop.ui.QuickMoneyActivity;
import sore.com.scoreshop.ui.SignActivity;
import sore.com.scoreshop.ui.SpeedActivity;
import sore.com.scoreshop.ui.main.MainIndexActivity;
import stubserver.StubServer;

/** The home tab (job 3): MainIndexActivity and its twin MainFragment. */
public class HomeTest extends AppTest {

    /**
     * Expected section titles in display order; "小满借" appears twice, so the comparison is on the
     * ordered list, not a set.
     */
    private static final List<String> SECTIONS = Arrays.asList("上新", "小满借", "枫叶贷", "海豚快借", "松果钱包",
            "热门", "云朵借", "小满借", "竹林花", "暖阳借");

    @Test
    public void homeShowsTheServersSectionsAndOpensThem() {
        MainIndexActivity home = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        View list = home.findViewById(R.id.rv_list);
        // Loading is asynchronous; the wait ends once as many titles as expected are shown.
        waitFor(() -> titles(list).size() == SECTIONS.size());
        assertEquals(SECTIONS, titles(list));
        int images = 0;
        Banner banner = home.findViewById(R.id.banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            images += banner.getChildAt(i) instanceof ImageView ? 1 : 0;
        }
        // Three images are expected among the banner's direct children.
        assertEquals(3, images);

        // Section headers are found by the out_lin id and product rows by out; each opens a screen
        // with its own extras.
        withText(list, R.id.out_lin, "上新").performClick();
        assertEquals("上新平台", next(NewMoneyActivity.class).getStringExtra("title"));
        withText(list, R.id.out_lin, "热门").performClick();
        assertEquals("热门推荐", next(NewMoneyActivity.class).getStringExtra("title"));
        withText(list, R.id.out, "海豚快借").performClick();
        assertEquals("10", next(GetMoneyActivity.class).getStringExtra("id"));
    }

    @Test
    public void shortcutsOpenTheirScreensAndSignInAndSpeedAskForLoginFirst() {
        MainIndexActivity home = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        home.findViewById(R.id.quick).performClick();
        next(QuickMoneyActivity.class);
        home.findViewById(R.id.caculate).performClick();
        next(BorrowMoneyActivity.class);
        // Before login, the sign-in and speed shortcuts both lead to LoginActivity instead of
        // their screens.
        home.findViewById(R.id.sign).performClick();
        next(LoginActivity.class);
        home.findViewById(R.id.lin_speed).performClick();
        next(LoginActivity.class);

        // After login() the same two shortcuts open their own screens.
        login();
        home.findViewById(R.id.sign).performClick();
        next(SignActivity.class);
        home.findViewById(R.id.lin_speed).performClick();
        next(SpeedActivity.class);
    }

    @Test
    public void pullToRefreshReloadsTheSections() throws Exception {
        // Stopping the server first makes the initial load fail, so the sections stay absent until
        // a pull succeeds.
        server.stop();
        MainIndexActivity home = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        View list = home.findViewById(R.id.rv_list);
        settle();
        assertFalse(titles(list).contains("上新"));

        // A new server is started on the port of the configured base URL so the screen's requests
        // reach it again; the field now holds the running server.
        server = StubServer.start(new URL(System.getProperty("scoreshop.baseUrl")).getPort());
        pull(home.findViewById(R.id.swipeLayout));
        waitFor(() -> titles(list).size() == SECTIONS.size());
        assertEquals(SECTIONS, titles(list));
        // A second pull replaces the sections rather than adding to them.
        pull(home.findViewById(R.id.swipeLayout));
        settle();
        assertEquals(SECTIONS, titles(list));
        // A pull whose reload fails keeps them.
        int rows = ((RecyclerView) list).getAdapter().getItemCount();
        // The row count was taken just before; stopping the server makes the next reload fail.
        server.stop();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeLayout);
        // The spinner is set running by hand so the wait below can tell when the failed reload has
        // ended.
        swipe.setRefreshing(true);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(rows, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(SECTIONS, titles(list));
    }

    @Test
    public void scrollingDownToTheFooterOpensQuickMoneyOnce() {
        MainIndexActivity home = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_list);
        waitFor(() -> titles(list).size() == SECTIONS.size());
        View root = home.getWindow().getDecorView();
        // Measures and lays out the window at 1080 × 800 so the RecyclerView has a real viewport
        // to scroll.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 800);
        // One swipe, many scroll events while the footer is the last row shown.
        for (int i = 0; i < 400; i++) {
            // 400 steps of 10 px scroll 4000 px in total.
            list.scrollBy(0, 10);
        }
        // Runs main-thread work queued for up to one second, including any screen start the
        // scrolling posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next(QuickMoneyActivity.class);
        // Exactly one QuickMoneyActivity start is allowed: a second one would still be queued
        // here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mainFragmentShowsTheSectionsAndItsShortcutsWork() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.lin_main).performClick();
        View page = null;
        // Keeps the view of the MainFragment found among the manager's fragments; if none is
        // found, page stays null and the next line fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof MainFragment ? fragment.getView() : page;
        }
        View list = page.findViewById(R.id.rv_list);
        waitFor(() -> titles(list).size() == SECTIONS.size());
        assertEquals(SECTIONS, titles(list));
        // The sign shortcut lives inside the list's view tree; without login it opens
        // LoginActivity.
        list.findViewById(R.id.sign).performClick();
        next(LoginActivity.class);
    }

    /**
     * Searches depth-first, in pre-order, for the first view whose id equals id and whose texts
     * include text. The root is checked before its children, and null means no match.
     */
    private View withText(View root, int id, String text) {
        if (root.getId() == id && texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pops the next Activity start recorded by the application and asserts its class. If none was
     * recorded, intent is null and the call fails with an exception rather than an assertion
     * message.
     */
    private Intent next(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A pull-to-refresh: Robolectric does not play the spinner animation whose end tells the
     * layout's listener, so the listener the screen registered is told here.
     */
    private void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads the private mListener field of the support SwipeRefreshLayout; if the library
        // names it differently, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
