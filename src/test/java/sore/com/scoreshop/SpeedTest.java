/*
 * Drives the speed-code flow: the offer list loads, and claiming without a share starts
 * ShareActivity for a result. The test builds that activity from the captured intent, feeds its
 * result back and picks 微信朋友圈 from the share dialog. Once the points rise to 123 and the server
 * reports the share, the prompt returns marked as shared and is closed. The claim then empties the
 * offer list, and the 我的加速码 tab lists the codes, whose 立即使用 opens GetMoneyActivity. The helpers
 * read rows only after layout() and find them by their product text.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.ui.ShareActivity;
import sore.com.scoreshop.ui.SpeedActivity;

/** Speed codes (job 18): a share unlocks them, then 我的加速码 lists them. */
public class SpeedTest extends AppTest {

    /**
     * The eight products, in the order the list must show both as offers and as owned codes.
     */
    private static final String[] OFFERING = {"青禾贷", "云朵借", "麦穗金", "星光借", "蓝鲸贷", "暖阳借", "海豚快借", "小满借"};

    @Test
    public void shareUnlocksTheCodesThenTheyCanBeUsed() throws Exception {
        String token = login();
        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        RecyclerView list = speed.findViewById(R.id.list);
        waitFor(() -> names(speed, list).equals(Arrays.asList(OFFERING)));

        // Without a share, 立即领取 opens the share prompt.
        tapButton(list, "青禾贷", "立即领取");
        // Robolectric records started activities without launching them, so the request is taken
        // from the queue and ShareActivity is built by hand from its intent.
        IntentForResult prompt = waitForResultRequest(speed);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, prompt.intent).setup().get();
        settle();
        assertEquals(Arrays.asList("分享到QQ空间或微信朋友圈，即可领取加速码", "QQ空间", "微信朋友圈", "立即分享"),
                texts(share.getWindow().getDecorView()));
        share.findViewById(R.id.get_btn).performClick();
        // Hands the share screen's result code and data back to SpeedActivity, as the system would
        // once it finished.
        shadowOf(speed).receiveResult(prompt.intent, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());

        // The share board: tap 微信朋友圈.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Four entries are expected, the fourth (index 3) being 微信朋友圈.
        assertEquals(4, board.getListView().getCount());
        assertEquals("微信朋友圈", board.getListView().getItemAtPosition(3).toString());
        shadowOf(board).clickOnItem(3);
        // Polls the server until the share reward has raised the total to 123; the next line then
        // expects the wx flag to read 1.
        waitFor(() -> points(token) == 123);
        assertEquals("1", post("applyMoney/getJiaSuMa", "userName", PHONE, "token", token).getAsJsonObject("data").get("wx").getAsString());

        // The prompt comes back marked shared; the user closes it and claims.
        IntentForResult again = waitForResultRequest(speed);
        ShareActivity shared = Robolectric.buildActivity(ShareActivity.class, again.intent).setup().get();
        settle();
        assertTrue(texts(shared.getWindow().getDecorView()).contains("微信朋友圈(已分享)"));
        shared.findViewById(R.id.iv_close).performClick();
        // A closed prompt comes back as RESULT_CANCELED with no data; the looper is drained before
        // the claim tap that follows.
        shadowOf(speed).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        tapButton(list, "青禾贷", "立即领取");
        // A successful claim leaves no offer row, so the wait ends on an empty name list.
        waitFor(() -> names(speed, list).isEmpty());

        // Switches lists by tapping the 我的加速码 row in the top chooser's inner rv list.
        tapRow(speed.findViewById(R.id.top_choose).findViewById(R.id.rv), "我的加速码");
        waitFor(() -> names(speed, list).equals(Arrays.asList(OFFERING)));
        tapButton(list, "小满借", "立即使用");
        Intent use = shadowOf(speed).getNextStartedActivity();
        assertEquals(GetMoneyActivity.class.getName(), use.getComponent().getClassName());
        // The code row for 小满借 is expected to pass id "12" to GetMoneyActivity.
        assertEquals("12", use.getStringExtra("id"));
    }

    /**
     * Wraps any failure in an AssertionError so the method can be called inside a waitFor
     * condition without a try block.
     */
    private int points(String token) {
        try {
            return post("login/selectUserInfo", "userName", PHONE, "token", token).getAsJsonObject("data").get("integral").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private IntentForResult waitForResultRequest(Activity activity) {
        // peek leaves the request queued so the get below still returns it; the assert fails if
        // anything but ShareActivity was requested.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** The product names the list shows. */
    private List<String> names(Activity activity, RecyclerView list) {
        // Lays out first so the children match the current adapter data; rows without a title view
        // are skipped, so an empty list gives an empty result.
        layout(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                names.add(texts(title).get(0));
            }
        }
        return names;
    }

    /**
     * Takes the first attached row whose texts include the product, checks that its btn shows the
     * expected label and clicks it; only laid-out children are searched, and a product with no row
     * fails the test.
     */
    private void tapButton(RecyclerView list, String product, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (texts(row).contains(product)) {
                View button = row.findViewById(R.id.btn);
                assertEquals(label, texts(button).get(0));
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + product);
    }
}
