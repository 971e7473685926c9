/*
 * Exercises the quick-loan list with its sort tabs and amount picker, and the list screen that
 * shows new platforms or hot recommendations according to its title extra. Sorted orders are not
 * written out but fetched from the server through serverList with the same sort column in
 * descending mode, so expected lists follow whatever the server data holds. One test holds replies
 * on a TestScheduler to change the sort while a page is still in flight and checks that paging
 * starts over for the new sort.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.MoneyChoose;
import sore.com.scoreshop.ui.QuickMoneyActivity;
import sore.com.scoreshop.ui.NewMoneyActivity;
import sore.com.scoreshop.view.SceneChoosePicker;
import sore.com.scoreshop.view.widget.WheelView;

/** 极速借 (job 6) with its amount picker, and the 上新平台 / 热门推荐 lists (job 7). */
public class QuickMoneyTest extends AppTest {

    /**
     * Footer text shown once paging has ended; waits pair it with a row count.
     */
    private static final String END = "没有更多数据";

    @Test
    public void quickMoneyPagesAndItsSortTabsChangeTheList() {
        QuickMoneyActivity quick = Robolectric.buildActivity(QuickMoneyActivity.class).setup().get();
        RecyclerView list = quick.findViewById(R.id.list);
        waitFor(() -> titles(list).size() >= 5);
        assertEquals(Arrays.asList("云朵借", "小满借", "竹林花", "暖阳借", "青禾贷"), titles(list).subList(0, 5));
        // Load-more goes on from page 2 until a short page ends it.
        waitFor(() -> titles(list).size() == 12 && texts(list).contains(END));
        // The default order matches the server's list by applyCount, descending, asked for as one
        // page of 12.
        assertEquals(serverList("applyCount", 12), titles(list));

        RecyclerView sorts = quick.findViewById(R.id.top_choose).findViewById(R.id.rv);
        tapRow(sorts, "放款快");
        // Only the first five are compared, as later pages of the new sort may still be loading.
        waitFor(() -> titles(list).size() >= 5 && titles(list).subList(0, 5).equals(serverList("fangKuanShiJian", 5)));
        TextView fast = sorts.getChildAt(1).findViewById(R.id.title);
        // The chosen tab, child 1 of the strip, takes the standard_blue text colour.
        assertEquals(context().getResources().getColor(R.color.standard_blue), fast.getCurrentTextColor());
        tapRow(sorts, "利率低");
        waitFor(() -> titles(list).size() >= 5 && titles(list).subList(0, 5).equals(serverList("liLv", 5)));
    }

    @Test
    public void theAmountPickerAppliesOnCompleteAndCancelKeepsThePreviousChoice() {
        QuickMoneyActivity quick = Robolectric.buildActivity(QuickMoneyActivity.class).setup().get();
        RecyclerView list = quick.findViewById(R.id.list);
        waitFor(() -> titles(list).size() == 12 && texts(list).contains(END));
        quick.findViewById(R.id.search_top).performClick();
        // Confirming amount index 1 leaves three products.
        pick(1, R.id.tv_complete);
        waitFor(() -> titles(list).size() == 3);
        assertEquals(Arrays.asList("星光借", "橙子速贷", "松果钱包"), titles(list));
        settle();
        // Request count after settling, the baseline a cancelled pick must leave unchanged.
        int asked = requests("applyMoney/list");

        ShadowLooper.idleMainLooper();
        quick.findViewById(R.id.search_top).performClick();
        // The wheel is found in the latest popup window and still selects the confirmed index 1.
        WheelView wheel = shadowOf((Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.wheel_view_device);
        assertEquals(1, wheel.getSelectedIndex());
        // Scrolling to index 5 and cancelling must neither reload the list nor move the wheel, as
        // the reopen below checks.
        pick(5, R.id.tv_cancle);
        settle();
        assertEquals(Arrays.asList("星光借", "橙子速贷", "松果钱包"), titles(list));
        assertEquals(asked, requests("applyMoney/list"));
        ShadowLooper.idleMainLooper();
        quick.findViewById(R.id.search_top).performClick();
        assertEquals(1, wheel.getSelectedIndex());

        // The three-list scene with a list missing reports nothing: that wheel is empty.
        List<Object> reported = new ArrayList<>();
        // A picker built with its second list null; confirming it must not call the listener.
        SceneChoosePicker<MoneyChoose> three = new SceneChoosePicker<>(quick, MockRespository.getMoneyChoose(), null, MockRespository.getMoneyChoose());
        three.setOnChooseDeviceAirAndTempListener((device, air, temp) -> reported.add(device));
        three.openPopWindow();
        pick(0, R.id.tv_complete);
        assertEquals(Collections.emptyList(), reported);
    }

    @Test
    public void aSortChosenWhileAPageLoadsStartsOverOnItsOwnPages() {
        // Replies wait on this scheduler and arrive only when triggerActions runs, so the test
        // decides when each page comes back.
        TestScheduler io = holdRequests();
        QuickMoneyActivity quick = Robolectric.buildActivity(QuickMoneyActivity.class).setup().get();
        RecyclerView list = quick.findViewById(R.id.list);
        io.triggerActions();
        // Page 1 shown to its end asks for page 2, and another sort is chosen before its reply.
        waitFor(() -> titles(list).size() == 5);
        // The page-2 request of the default sort is still held when the new sort is chosen.
        tapRow(quick.findViewById(R.id.top_choose).findViewById(R.id.rv), "放款快");
        // Each poll releases whatever is held, the old page-2 reply included; the list must still
        // end as exactly the 12 products of the new sort.
        waitFor(() -> {
            io.triggerActions();
            return titles(list).size() == 12 && texts(list).contains(END);
        });
        assertEquals(serverList("fangKuanShiJian", 12), titles(list));
    }

    @Test
    public void newMoneyListsNewPlatformsByIdAndRecommendationsByApplications() {
        NewMoneyActivity fresh = Robolectric.buildActivity(NewMoneyActivity.class,
                new Intent().putExtra("title", "上新平台")).setup().get();
        RecyclerView list = fresh.findViewById(R.id.rv_list);
        // The title extra sets both the header text and which list is loaded.
        assertEquals("上新平台", ((TextView) fresh.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> titles(list).size() == 12 && texts(list).contains(END));
        assertEquals(Arrays.asList("小满借", "枫叶贷", "海豚快借", "松果钱包", "暖阳借", "蓝鲸贷", "竹林花", "星光借",
                "麦穗金", "橙子速贷", "云朵借", "青禾贷"), titles(list));

        NewMoneyActivity hot = Robolectric.buildActivity(NewMoneyActivity.class,
                new Intent().putExtra("title", "热门推荐")).setup().get();
        RecyclerView hotList = hot.findViewById(R.id.rv_list);
        waitFor(() -> titles(hotList).size() == 12 && texts(hotList).contains(END));
        assertEquals(Arrays.asList("云朵借", "小满借", "竹林花", "暖阳借", "青禾贷", "星光借", "海豚快借", "橙子速贷",
                "松果钱包", "麦穗金", "蓝鲸贷", "枫叶贷"), titles(hotList));
    }

    /** The products the server lists first for the sort the screen sends (descending). */
    private List<String> serverList(String sort, int size) {
        List<String> names = new ArrayList<>();
        try {
            // One request whose pageSize is size returns the first size products in server order;
            // any failure fails the test.
            for (JsonElement p : post("applyMoney/list", "orderColunm", sort, "orderMode", "desc", "pageNumber", "1",
                    "pageSize", "" + size).getAsJsonArray("data")) {
                names.add(p.getAsJsonObject().get("productname").getAsString());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return names;
    }
}
