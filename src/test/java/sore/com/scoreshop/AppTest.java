package sore.com.scoreshop;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sore.com.scoreshop.util.PreferencesUtil;
import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh API stand-in for each test on one loopback port (RetrofitFactory
 * reads scoreshop.baseUrl once), and helpers to wait for replies and read the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PHONE = "13800138000";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        if (System.getProperty("scoreshop.baseUrl") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("scoreshop.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        server = StubServer.start(new URL(System.getProperty("scoreshop.baseUrl")).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** The app's requests start on the io scheduler: from here on they go out only at its triggerActions(). */
    protected TestScheduler holdRequests() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        return io;
    }

    /** ButterKnife ignores clicks until a runnable the last click posted has run: run it before the next test. */
    @After
    public void enableClicks() {
        ShadowLooper.idleMainLooper();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies come on io threads). */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Lets pending replies arrive when nothing visible is awaited. */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs PHONE in through the server's SMS-code flow and stores the token as LoginActivity does. */
    protected String login() {
        String token = server.login(PHONE);
        PreferencesUtil.saveData(context(), "token", token);
        PreferencesUtil.saveData(context(), "uname", PHONE);
        return token;
    }

    /** A form POST to the API stand-in, as the app sends them. */
    protected JsonObject post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JsonParser().parse(reply).getAsJsonObject();
    }

    /** Lays the activity's window out on a tall screen, so every list row exists. */
    protected View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root;
    }

    /** Every visible, non-empty text under the view, in layout order. */
    protected List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return all;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                all.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** Taps the list row showing the text: a finger's DOWN and UP at its centre (BaseQuickAdapter item taps). */
    protected void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Product titles shown in the laid-out list's rows, in order (tags left out). */
    protected List<String> titles(View list) {
        layout((Activity) list.getContext());
        List<String> titles = new ArrayList<>();
        collectTitles(list, titles);
        return titles;
    }

    private void collectTitles(View view, List<String> titles) {
        if (view.getId() == R.id.title) {
            titles.addAll(texts(view));
        } else if (view instanceof ViewGroup && view.getId() != R.id.biaoqian) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /** In the open SceneChoosePicker popup: turns the wheel to the index, then taps the button (tv_complete / tv_cancle). */
    protected void pick(int index, int button) {
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((sore.com.scoreshop.view.widget.WheelView) popup.findViewById(R.id.wheel_view_device)).setSelectedIndex(index);
        popup.findViewById(button).performClick();
    }

    /** Requests the app has sent to the path so far (OkHttp's log). */
    protected int requests(String path) {
        int count = 0;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("Retrofit")) {
            count += item.msg.contains("--> POST ") && item.msg.contains("/" + path + " ") ? 1 : 0;
        }
        return count;
    }
}
