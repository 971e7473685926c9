/*
 * Exercises the daily sign-in screen against the server that post() talks to. open() builds
 * SignActivity and waits until the log list has an adapter and the total shows 120. Each test then
 * taps the sign button and checks the total, the monthly count, the log rows and the points that
 * points() reads back from the server. The second test opens two screens so that one signs in
 * while the other still shows the unsigned state.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.stream.Collectors;

import sore.com.scoreshop.ui.SignActivity;

/** Daily sign-in (job 17) and its once-a-day rule. */
public class SignTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, then this waits for the loaded
     * data, since both tests assume a total of 120 before any sign-in.
     */
    private ActivityController<SignActivity> open() {
        ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class).setup();
        SignActivity activity = controller.get();
        ListView log = activity.findViewById(R.id.list);
        waitFor(() -> log.getAdapter() != null && total(activity).equals("120"));
        return controller;
    }

    private static String total(SignActivity activity) {
        return ((TextView) activity.findViewById(R.id.score_all_tv)).getText().toString();
    }

    private static String month(SignActivity activity) {
        return ((TextView) activity.findViewById(R.id.score_month_tv)).getText().toString();
    }

    private int points(String token) throws Exception {
        // Reads the points the server recorded, not the screen's copy, so the assertions catch a
        // total shown but never saved.
        return post("login/selectUserInfo", "userName", PHONE, "token", token).getAsJsonObject("data").get("integral").getAsInt();
    }

    @Test
    public void signingInAddsOnePointAndLogsIt() throws Exception {
        String token = login();
        SignActivity activity = open().get();
        ListView log = activity.findViewById(R.id.list);
        layout(activity);
        // Date rows (four digits, then a dash) are dropped so the expected list does not depend on
        // the day; the eight texts are four entries, each an amount and its description.
        assertEquals(Arrays.asList("+1", "签到加1分", "+3", "分享app加3分", "+1", "签到加1分", "+2", "注册第三方借款加2分"),
                texts(log).stream().filter(t -> !t.matches("\\d{4}-.*")).collect(Collectors.toList()));
        int monthBefore = Integer.parseInt(month(activity));

        activity.findViewById(R.id.sign_action).performClick();
        // 121 is 120 plus the one sign-in point, and a count of 5 means the new entry has joined
        // the four old ones.
        waitFor(() -> total(activity).equals("121") && log.getCount() == 5);
        layout(activity);
        assertEquals(Arrays.asList("+1", "签到加1分"), texts(log.getChildAt(0)).subList(0, 2));
        // The new entry is at the top, and its third text starts with today's date in the
        // yyyy-MM-dd form that LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), texts(log.getChildAt(0)).get(2).substring(0, 10));
        assertEquals(String.valueOf(monthBefore + 1), month(activity));
        assertEquals(121, points(token));

        // Once signed, a second tap sends nothing.
        ShadowLooper.idleMainLooper();
        // The looper was drained first so the first tap's work has finished; a null latest toast
        // shows this tap produced no refusal either.
        activity.findViewById(R.id.sign_action).performClick();
        settle();
        assertEquals(121, points(token));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondSignInTheSameDayIsRefused() throws Exception {
        String token = login();
        // A sign-in screen opened before signing in on another one.
        ActivityController<SignActivity> first = open();
        SignActivity other = open().get();
        other.findViewById(R.id.sign_action).performClick();
        waitFor(() -> total(other).equals("121"));

        // Pause and resume makes the stale screen show 121; its button still fires, and the answer
        // is the refusal toast with the points left at 121.
        first.pause().resume();
        waitFor(() -> total(first.get()).equals("121"));
        first.get().findViewById(R.id.sign_action).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals(121, points(token));
    }
}
