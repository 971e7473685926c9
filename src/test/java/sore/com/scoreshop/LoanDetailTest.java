/*
 * Opens GetMoneyActivity with a product id extra and waits for the name field to fill from the
 * server. It then checks the shown details, labels, conditions, materials and star icons. The
 * apply button is tried three ways: without login, logged in with the server stopped, and logged
 * in with the server up, where it leads to RegWebActivity. The points() helper asks the server for
 * the user's integral, so the test can see that the application is credited only once.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.RegWebActivity;

/** A loan product's detail (job 8) and its application page (job 9). */
public class LoanDetailTest extends AppTest {

    /**
     * Builds the detail screen for id and returns only after name_tv is non-empty, laying it out
     * so child views exist for texts().
     */
    private GetMoneyActivity open(String id) {
        GetMoneyActivity activity = Robolectric.buildActivity(GetMoneyActivity.class,
                new Intent(context(), GetMoneyActivity.class).putExtra("id", id)).setup().get();
        TextView name = activity.findViewById(R.id.name_tv);
        waitFor(() -> name.getText().length() > 0);
        layout(activity);
        return activity;
    }

    @Test
    public void detailShowsProductAndAsksLoginBeforeApplying() {
        GetMoneyActivity activity = open("1");
        View root = activity.getWindow().getDecorView();
        List<String> shown = texts(root);
        // The assertion message lists every shown text, so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("青禾贷", "500-3000元",
                "15230人申请成功  成功率：85%", "利率(日)", "0.05", "速度(分钟)", "10", "期限(天)", "7-30",
                "小额短期，新用户首借秒批", "4.0")));
        assertEquals(Arrays.asList("新口子", "秒到账"), texts(activity.findViewById(R.id.biaoqian)));
        assertEquals(Arrays.asList("年满18周岁", "有二代身份证", "有本人银行卡"), texts(activity.findViewById(R.id.tiaojian)));
        assertEquals(Arrays.asList("身份证", "银行卡", "手机号实名认证"), texts(activity.findViewById(R.id.cailiao)));
        // The rating bar's children are ImageViews; a rating of 4.0 expects four selected stars,
        // then one plain.
        ViewGroup stars = activity.findViewById(R.id.ratingBar);
        List<Integer> starIcons = new ArrayList<>();
        for (int i = 0; i < stars.getChildCount(); i++) {
            starIcons.add(shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList(R.drawable.star_icon_sel, R.drawable.star_icon_sel, R.drawable.star_icon_sel,
                R.drawable.star_icon_sel, R.drawable.star_icon), starIcons);

        // Without login, apply opens LoginActivity.
        activity.findViewById(R.id.apply).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyingWithoutTheDetailDoesNothing() {
        login();
        // With the server stopped the detail never loads, so apply must start no screen.
        server.stop();
        GetMoneyActivity detail = Robolectric.buildActivity(GetMoneyActivity.class,
                new Intent(context(), GetMoneyActivity.class).putExtra("id", "1")).setup().get();
        // settle lets the failed request finish before the click.
        settle();
        detail.findViewById(R.id.apply).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void applyingOpensThePageAndGivesTwoPointsOnce() {
        String token = login();
        // Runs the whole flow twice under one login.
        for (int time = 0; time < 2; time++) {
            GetMoneyActivity detail = open("1");
            detail.findViewById(R.id.apply).performClick();
            Intent intent = shadowOf(detail).getNextStartedActivity();
            assertEquals(RegWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("1", intent.getStringExtra("proId"));

            RegWebActivity page = Robolectric.buildActivity(RegWebActivity.class, intent).setup().get();
            // The page loads the server's apply path for the product id.
            assertEquals(server.baseUrl() + "apply/1", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
            // The first visit records the application; the second finds it recorded.
            waitFor(() -> points(token) == 122);
            // settle lets a possible second credit arrive; 122 must still hold afterwards, so the
            // second visit adds nothing.
            settle();
            assertEquals(122, points(token));
        }
    }

    /**
     * Wraps post's checked exceptions in AssertionError so the call works inside the waitFor
     * lambda.
     */
    private int points(String token) {
        try {
            return post("login/selectUserInfo", "userName", PHONE, "token", token).getAsJsonObject("data").get("integral").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
