/*
 * Covers the about, order detail and WeChat callback screens, an hour and minute wheel picker
 * driven by synthetic touches, replies arriving after their screen is destroyed, and a stored
 * token the server rejects. Touches are built by touch, which keeps downTime in a field so every
 * event of one gesture shares the down time set by its ACTION_DOWN; drag chains these into a
 * gesture, then frames draws by hand so the wheels' animations run to rest. The token test sets
 * the screens that answer a rejected token by opening login against the personal centre, which
 * stays and shows its prompt.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import sore.com.scoreshop.ui.AboutActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.OrderDetailActivity;
import sore.com.scoreshop.ui.SignActivity;
import sore.com.scoreshop.ui.main.MainIndexActivity;
import sore.com.scoreshop.ui.main.MoneyActivity;
import sore.com.scoreshop.ui.main.PersonalActivity;
import sore.com.scoreshop.util.PreferencesUtil;
import sore.com.scoreshop.view.widget.TimePickerView;
import sore.com.scoreshop.view.widget.WheelView;
import sore.com.scoreshop.wxapi.WXEntryActivity;

/** About, order detail and WeChat callback screens (job 19), the time picker (job 20), a wrong token. */
public class ScreensTest extends AppTest {

    @Test
    public void aReplyAfterItsScreenIsGoneIsDropped() {
        login();
        // On a device an error thrown in a reply's callback ends the app; here it is collected.
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors it cannot deliver to a subscriber to this handler; collecting them
        // keeps the run going so they can be asserted on.
        RxJavaPlugins.setErrorHandler(crashes::add);
        TestScheduler io = holdRequests();
        for (Class<? extends Activity> screen : Arrays.asList(MainIndexActivity.class, MoneyActivity.class,
                PersonalActivity.class, MainActivity.class)) {
            // Each screen is started and torn down while its requests are held, so every reply
            // lands after its screen is destroyed.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        }
        // Releases all held replies at once.
        io.triggerActions();
        settle();
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void aboutOrderDetailAndWeChatCallbackOpen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("袋袋", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());

        ShadowLooper.idleMainLooper();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        assertEquals("订单详情", ((TextView) order.findViewById(R.id.tv_title)).getText().toString());
        order.findViewById(R.id.back).performClick();
        assertTrue(order.isFinishing());

        // With no WeChat here, its callback screen has nothing to show and closes.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void timePickerWheelsSelectHourAndMinute() {
        // A bare activity hosts the picker so only its own layout is measured and drawn.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TimePickerView picker = new TimePickerView(host);
        host.setContentView(picker);
        layout(host);
        assertEquals("00", picker.getSelHour());
        assertEquals("00", picker.getSelMin());
        // Child 0 is the hour wheel and child 2 the minute wheel; child 1 is skipped.
        WheelView hours = (WheelView) picker.getChildAt(0);
        WheelView minutes = (WheelView) picker.getChildAt(2);
        // Taken as one row's pixel height, with seven rows over the wheel's height.
        int row = hours.getHeight() / 7;

        // Finger up by two rows moves the hour from 00 to 02.
        drag(hours, -2 * row);
        assertEquals("02", picker.getSelHour());
        // Down by three rows from 02 wraps past 00: 2 − 3 = −1, which is 23 on a 24-hour wheel.
        drag(hours, 3 * row);
        assertEquals("23", picker.getSelHour());
        // A tap on the row below the centre brings it to the centre.
        touch(minutes, MotionEvent.ACTION_DOWN, minutes.getHeight() / 2 + row, 0);
        touch(minutes, MotionEvent.ACTION_UP, minutes.getHeight() / 2 + row, 50);
        frames(minutes);
        // Moving the minute wheel leaves the hour wheel where it was.
        assertEquals("01", picker.getSelMin());
        assertEquals("23", picker.getSelHour());

        // The second call, with 24 and 60, is ignored, so 07:45 from the first stays selected.
        picker.setSelected(7, 45);
        picker.setSelected(24, 60);
        assertEquals("07", picker.getSelHour());
        assertEquals("45", picker.getSelMin());
    }

    /** A drag by dy pixels (negative: finger up), held still before lifting. */
    private void drag(WheelView wheel, int dy) {
        // Starts at the centre, moves a quarter of dy in each of the first four steps, then holds
        // at dy for four more, 100 ms apart, before lifting at 800 ms.
        int y = wheel.getHeight() / 2;
        touch(wheel, MotionEvent.ACTION_DOWN, y, 0);
        for (int step = 1; step <= 8; step++) {
            touch(wheel, MotionEvent.ACTION_MOVE, y + dy * Math.min(step, 4) / 4, 100 * step);
        }
        touch(wheel, MotionEvent.ACTION_UP, y + dy, 800);
        frames(wheel);
    }

    /** Robolectric draws no frames: draw the picker as the screen would while its wheels settle. */
    private void frames(View wheel) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1000, Bitmap.Config.ARGB_8888));
        // Forty frames of 16 ms advance about 640 ms of looper time, each followed by a draw of
        // the wheel's parent so its wheels redraw.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ((View) wheel.getParent()).draw(canvas);
        }
    }

    /**
     * Down time of the current gesture, set on ACTION_DOWN and reused by every later event until
     * the next down.
     */
    private long downTime;

    private void touch(View view, int action, float y, long at) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // Event time is the down time plus at milliseconds, x is the view's horizontal centre and
        // the meta state is 0.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain hands out pooled events, so each is recycled once dispatched.
        event.recycle();
    }

    @Test
    public void wrongTokenSendsToLoginExceptFromThePersonalCentre() {
        PreferencesUtil.saveData(context(), "uname", PHONE);
        // A stored token that the server does not accept.
        PreferencesUtil.saveData(context(), "token", "0123456789abcdef");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        settle();
        // The sign screen closes itself on the rejected token.
        assertTrue(sign.isFinishing());
        // Both of its requests on start get a "3": each opens login.
        assertEquals(LoginActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // Reads off any further started activities; every one must be login, however many there
        // are.
        for (Intent next; (next = shadowOf(sign).getNextStartedActivity()) != null; ) {
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }

        // The personal centre stays open and shows the login prompt instead of the cached user.
        PreferencesUtil.saveData(context(), "user", "{\"userName\":\"" + PHONE + "\",\"integral\":\"120\"}");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        View account = personal.findViewById(R.id.lin_login);
        waitFor(() -> texts(account).equals(Collections.singletonList("点击登录")));
        assertFalse(personal.isFinishing());
        // The centre starts no login screen.
        assertEquals(null, shadowOf(personal).getNextStartedActivity());
    }
}
