/*
 * Checks the personal centre, both as its own activity and as a tab of MainActivity, through
 * logged-out, logged-in and logged-out-again states, plus the points ranking it opens. Taps go
 * through tap, which returns the class of the activity the tap started, or null, so the tests
 * compare classes rather than intents. Login state lives in preferences: login() writes it before
 * a screen is built or resumed, and logging out must blank the token, uname and user keys.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import sore.com.scoreshop.ui.AboutActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.ui.ScoreListActivity;
import sore.com.scoreshop.ui.main.PersonalActivity;
import sore.com.scoreshop.util.PreferencesUtil;

/** The personal centre (job 15), its fragment twin, and the points ranking it opens (job 16). */
public class PersonalTest extends AppTest {

    @Test
    public void personalCentreFollowsLoginAndLogsOut() {
        // The controller is kept so the activity can later be paused and resumed, which makes it
        // read the login state again.
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();
        View account = activity.findViewById(R.id.lin_login);
        settle();
        assertEquals(Collections.singletonList("点击登录"), texts(account));
        assertEquals(View.GONE, activity.findViewById(R.id.rel_login).getVisibility());
        // While logged out, the account row, the points entry and the records entry all lead to
        // login.
        assertEquals(LoginActivity.class, tap(activity, R.id.lin_login));
        assertEquals(LoginActivity.class, tap(activity, R.id.rel_score));
        assertEquals(LoginActivity.class, tap(activity, R.id.rel_get));

        // Back from logging in, the centre shows the phone and its entries.
        login();
        // Pausing and resuming makes the centre pick up the login written just above.
        controller.pause().resume();
        waitFor(() -> texts(account).equals(Collections.singletonList("手机号:" + PHONE)));
        assertEquals(ScoreListActivity.class, tap(activity, R.id.rel_score));
        assertEquals(ProductRecordActivity.class, tap(activity, R.id.rel_get));
        assertEquals(AboutActivity.class, tap(activity, R.id.rel_dai));
        // Once logged in, the account row starts nothing.
        assertEquals(null, tap(activity, R.id.lin_login));

        // The logout row starts nothing either, but clears the stored login.
        assertEquals(null, tap(activity, R.id.rel_login));
        for (String key : Arrays.asList("token", "uname", "user")) {
            // With ? as the default, a pass means each key is stored as an empty string rather
            // than removed.
            assertEquals(key, "", PreferencesUtil.getData(context(), key, "?"));
        }
        assertEquals(Collections.singletonList("点击登录"), texts(account));
        assertEquals(View.GONE, activity.findViewById(R.id.rel_login).getVisibility());
        assertEquals(LoginActivity.class, tap(activity, R.id.lin_login));
    }

    @Test
    public void personalTabOfMainActivityShowsThePhoneAndLogsOut() {
        login();
        // login() runs before the activity is built, so the tab sees a logged-in state from its
        // start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin_own).performClick();
        View account = main.findViewById(R.id.lin_login);
        // isShown is also awaited, as the tab's views exist before the tab is on screen.
        waitFor(() -> account.isShown() && texts(account).equals(Collections.singletonList("手机号:" + PHONE)));

        assertEquals(ScoreListActivity.class, tap(main, R.id.rel_score));
        assertEquals(null, tap(main, R.id.rel_login));
        assertEquals("", PreferencesUtil.getData(context(), "token", "?"));
        assertEquals(Collections.singletonList("点击登录"), texts(account));
        assertEquals(LoginActivity.class, tap(main, R.id.lin_login));
        // MainActivity keeps the last tab in a static field: leave it on the home tab.
        main.findViewById(R.id.lin_main).performClick();
    }

    @Test
    public void rankingShowsUsersWithMyPointsAndRank() {
        login();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.rel_score).performClick();
        ScoreListActivity ranking = Robolectric.buildActivity(ScoreListActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        View list = ranking.findViewById(R.id.rv);
        // The ranking loads asynchronously; the third user's masked phone appearing means every
        // row is bound.
        waitFor(() -> texts(layout(ranking)).contains("137****7000"));
        // A header with the user's own points, 120, and rank, 2, then rank, masked phone and
        // points for each user, highest points first.
        assertEquals(Arrays.asList(PHONE, "我的积分：", "120", "我的排名：", "2",
                "1", "139****9000", "350", "2", "138****8000", "120", "3", "137****7000", "80"), texts(list));
    }

    /** Taps the view and returns the class of the screen it opened, if any. */
    private Class<?> tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        ShadowLooper.idleMainLooper();
        // Started intents queue up, so earlier ones are read off here until one with a component
        // is found.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // MainActivity asks for permissions on start.
            next = shadowOf(activity).getNextStartedActivity();
        }
        // No intent left means the tap started nothing.
        if (next == null) {
            return null;
        }
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A started class missing from the test classpath fails the test.
            throw new AssertionError(e);
        }
    }
}
