/*
 * Checks the app's two tab shells. MainTabActivity is a TabHost whose tabs each launch one
 * Activity; MainActivity holds four fragments in one container and hides all but one. The four
 * arrays share their indexing, so TAGS[i], TAB_SCREENS[i], ICONS[i] and SELECTED[i] describe one
 * tab. assertBar checks every tab's icon, label and color against those arrays for a chosen index,
 * and indicators returns the TabHost's indicator views in TAGS order.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.fragments.MainFragment;
import sore.com.scoreshop.fragments.MoneyFragment;
import sore.com.scoreshop.fragments.PersonalFragment;
import sore.com.scoreshop.fragments.ScoreFragment;
import sore.com.scoreshop.ui.main.MainIndexActivity;
import sore.com.scoreshop.ui.main.MoneyActivity;
import sore.com.scoreshop.ui.main.PersonalActivity;
import sore.com.scoreshop.ui.main.ScoreActivity;

/** App start with the tab host (job 1) and MainActivity's fragment tabs (job 2). */
public class MainTabTest extends AppTest {

    /**
     * Tab tags, which are also the label texts, in bar order.
     */
    private static final String[] TAGS = {"主页", "借贷", "积分商城", "个人中心"};
    private static final Class<?>[] TAB_SCREENS = {MainIndexActivity.class, MoneyActivity.class, ScoreActivity.class, PersonalActivity.class};
    private static final int[] ICONS = {R.drawable.home_icon, R.drawable.money_icon, R.drawable.bag_icon, R.drawable.people_icon};
    private static final int[] SELECTED = {R.drawable.home_ico_sel, R.drawable.money_icon_sel, R.drawable.bag_icon_sel, R.drawable.people_icon_sel};

    @Test
    public void appStartsOnTheTabHostAndTheTabsSwitchAndRestyle() {
        // The instance ScoreApplication keeps is the application Robolectric runs.
        assertSame(context(), ScoreApplication.getInstance());
        MainTabActivity app = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The permissions not yet granted are asked for in one request: a second one would be dropped.
        assertEquals(10, shadowOf(app).getLastRequestedPermission().requestedPermissions.length);
        TabHost host = app.findViewById(android.R.id.tabhost);
        ShadowTabHost tabs = Shadow.extract(host);
        // The chosen tab is kept in a static: whichever it is, the bar shows it.
        assertBar(indicators(tabs), host.getCurrentTab());
        // Visits every tab, ending on 0; each click must switch the tab, load the matching
        // Activity intent and restyle the bar.
        for (int tab : new int[]{1, 2, 3, 0}) {
            indicators(tabs).get(tab).performClick();
            assertEquals(tab, host.getCurrentTab());
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs.getCurrentTabSpec());
            assertEquals(TAB_SCREENS[tab].getName(), spec.getContentAsIntent().getComponent().getClassName());
            assertBar(indicators(tabs), tab);
        }
        // A new start comes back on the last chosen tab.
        indicators(tabs).get(2).performClick();
        // A new MainTabActivity reads the stored choice.
        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ShadowTabHost againTabs = Shadow.extract(again.findViewById(android.R.id.tabhost));
        assertBar(indicators(againTabs), 2);
        // Clicking tab 0 leaves the stored choice on the home tab again.
        indicators(againTabs).get(0).performClick();
    }

    @Test
    public void mainActivityShowsOneFragmentTabAtATime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity makes the same single request for ten permissions as the tab host.
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in R.id.container count; four are expected.
            if (fragment.getId() == R.id.container) {
                fragments.add(fragment);
            }
        }
        assertEquals(4, fragments.size());
        ViewGroup container = main.findViewById(R.id.container);
        // The fragment tabs in click order, paired by index with the fragment class and title each
        // must show.
        int[] tabs = {R.id.lin_money, R.id.lin_score, R.id.lin_own, R.id.lin_main};
        Class<?>[] shown = {MoneyFragment.class, ScoreFragment.class, PersonalFragment.class, MainFragment.class};
        String[] titles = {"借贷", "积分商城", "个人中心", "主页"};
        List<View> bar = new ArrayList<>();
        // Bar views in TAGS order, so assertBar can index them like the arrays.
        for (int id : new int[]{R.id.lin_main, R.id.lin_money, R.id.lin_score, R.id.lin_own}) {
            bar.add(main.findViewById(id));
        }
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : fragments) {
                // Each fragment must be hidden exactly when its class differs from the expected
                // one; the simple name labels any failure.
                assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() != shown[i], fragment.isHidden());
            }
            // The first text in the container is the shown fragment's title.
            assertEquals(titles[i], texts(container).get(0));
            // tabs[i] sits at bar index (i + 1) % 4: lin_money (i = 0) is index 1, and lin_main (i
            // = 3) is index 0.
            assertBar(bar, (i + 1) % 4);
        }
    }

    /**
     * Looks up each tab's indicator view by tag, in TAGS order.
     */
    private static List<View> indicators(ShadowTabHost tabs) {
        List<View> views = new ArrayList<>();
        for (String tag : TAGS) {
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs.getSpecByTag(tag));
            views.add(spec.getIndicatorAsView());
        }
        return views;
    }

    /** Only the chosen tab has its selected icon and the blue label; the others are plain and gray. */
    private void assertBar(List<View> bar, int chosen) {
        for (int i = 0; i < bar.size(); i++) {
            ViewGroup tab = (ViewGroup) bar.get(i);
            // Each tab view has the icon as child 0 and the label as child 1.
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView label = (TextView) tab.getChildAt(1);
            assertEquals(TAGS[i], label.getText().toString());
            assertEquals(i == chosen ? SELECTED[i] : ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // The expected color is resolved from resources: blue for the chosen tab, gray
            // otherwise.
            int color = context().getResources().getColor(i == chosen ? R.color.standard_blue : R.color.gray);
            assertEquals(color, label.getCurrentTextColor());
        }
    }
}
