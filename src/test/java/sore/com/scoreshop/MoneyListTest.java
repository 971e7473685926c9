/*
 * Drives the loan list screen and its search screen through Robolectric, checking product order
 * across pages, the filters the search screen hands back, and how many list requests paging makes.
 * Each test builds a screen, waits until the rows reach a count and the end footer appears, then
 * compares row titles. The search flow always runs the same way: tap search_top, build
 * SearchActivity from the captured intent, choose filters, tap search, and feed its result code
 * and intent back to the screen that asked, which then reloads its list.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import sore.com.scoreshop.fragments.MoneyFragment;
import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.ui.SearchActivity;
import sore.com.scoreshop.ui.main.MoneyActivity;

/** The loan list tab with its search filters (jobs 4 and 5) and the end of paging. */
public class MoneyListTest extends AppTest {

    /**
     * Text the list shows as its last row once no more pages will load; waits pair it with a row
     * count so they stop only after paging has ended, not between two pages.
     */
    private static final String END = "没有更多数据";

    @Test
    public void loanListPagesLoadsMoreAndAppliesTheSearch() {
        MoneyActivity money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        RecyclerView list = money.findViewById(R.id.list);
        // The first page arrives asynchronously, so the test polls until at least five rows are
        // bound before reading the first five titles.
        waitFor(() -> titles(list).size() >= 5);
        assertEquals(Arrays.asList("云朵借", "小满借", "竹林花", "暖阳借", "青禾贷"), titles(list).subList(0, 5));
        // Reaching the end of the list loads the next pages until a short one.
        waitFor(() -> titles(list).size() == 12 && texts(list).contains(END));
        assertEquals(Arrays.asList("云朵借", "小满借", "竹林花", "暖阳借", "青禾贷", "星光借", "海豚快借", "橙子速贷",
                "松果钱包", "麦穗金", "蓝鲸贷", "枫叶贷"), titles(list));

        money.findViewById(R.id.search_top).performClick();
        // The search screen is started for a result, so its request intent is kept here and passed
        // back to receiveResult later as the key of that request.
        ShadowActivity.IntentForResult asked = shadowOf(money).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        search.findViewById(R.id.rb_student).performClick();
        search.findViewById(R.id.search).performClick();
        // Robolectric passes no result between separately built activities, so the search screen's
        // result code and intent are handed back by hand, which starts the filtered reload.
        shadowOf(money).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Six matches in pages of five come as a full page and then a page of one, and that short
        // page ends paging.
        waitFor(() -> titles(list).size() == 6 && texts(list).contains(END));
        assertEquals(Arrays.asList("青禾贷", "橙子速贷", "星光借", "暖阳借", "松果钱包", "小满借"), titles(list));
        tapRow(list, "星光借");
        // The row tap opens a screen whose intent carries the product id as a string extra.
        assertEquals("5", shadowOf(money).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void searchReturnsTheChosenFilters() {
        // Built without an intent, as here only what the search screen itself returns is checked.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.rb_own).performClick();
        TextView amount = search.findViewById(R.id.tv_money);
        amount.performClick();
        // The result intent carries the chosen wheel indexes as strings, 3 and 2 below, not the
        // range and term texts shown on screen, while the profession goes back as its label.
        pick(3, R.id.tv_complete);
        assertEquals("2000-5000", amount.getText().toString());
        // Idled so that the click on the term field that follows is accepted.
        ShadowLooper.idleMainLooper();
        TextView term = search.findViewById(R.id.tv_time);
        term.performClick();
        pick(2, R.id.tv_complete);
        assertEquals("14天", term.getText().toString());
        ((EditText) search.findViewById(R.id.et_search)).setText("贷");
        ShadowLooper.idleMainLooper();
        search.findViewById(R.id.search).performClick();

        // Tapping search finishes the screen with its result already set.
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("个体户", result.getStringExtra("profession"));
        assertEquals("3", result.getStringExtra("eDuFanWei"));
        assertEquals("2", result.getStringExtra("daiKuanShiJian"));
        assertEquals("贷", result.getStringExtra("productName"));
    }

    @Test
    public void aPageShorterThanThePageSizeEndsLoadingMore() {
        // Here the loan list is a fragment tab inside MainActivity rather than an activity of its
        // own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.lin_money).performClick();
        Fragment tab = null;
        // Keeps the last fragment that is a MoneyFragment among those the manager holds.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof MoneyFragment ? fragment : tab;
        }
        RecyclerView list = tab.getView().findViewById(R.id.list);
        // 12 products in pages of 5: the third page has 2 and ends it.
        waitFor(() -> titles(list).size() == 12 && texts(list).contains(END));
        // Settling and reading the titles once more gives the footer a chance to ask for another
        // page; the count of three then shows the short third page (5 + 5 + 2 = 12) stopped
        // paging.
        settle();
        titles(list);
        assertEquals(3, requests("applyMoney/list"));

        // Exactly one full page (5 names hold 借): one more request finds nothing and ends it.
        tab.getView().findViewById(R.id.search_top).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("借");
        search.findViewById(R.id.search).performClick();
        shadowOf(main).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> titles(list).size() == 5 && texts(list).contains(END));
        assertEquals(Arrays.asList("云朵借", "星光借", "暖阳借", "海豚快借", "小满借"), titles(list));
        settle();
        titles(list);
        // Two requests on top of the earlier three, the full page and the empty one after it: 3 +
        // 2 = 5.
        assertEquals(5, requests("applyMoney/list"));

        // A new view of the same fragment shows the same list.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(Arrays.asList("云朵借", "星光借", "暖阳借", "海豚快借", "小满借"), titles(tab.getView().findViewById(R.id.list)));
    }
}
