/*
 * Covers the points mall against the server. The ScoreActivity and ScoreFragment lists are
 * filtered by category and point range, and goods are exchanged both from the list and from
 * ProductDetailActivity. An address is added through AddressActivity, and the exchange records are
 * shown with their logistics dialogs. Point balances are read back from the server with user(), so
 * each exchange is checked by the points it removes. Helpers lay out the list before reading rows,
 * find a row by its text, and read the latest dialog's texts after a layout pass.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sore.com.scoreshop.fragments.ScoreFragment;
import sore.com.scoreshop.ui.AddressActivity;
import sore.com.scoreshop.ui.ProductDetailActivity;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.ui.main.ScoreActivity;
import sore.com.scoreshop.util.PreferencesUtil;

/** The points mall tab (job 12), a product's exchange with its address (job 13) and the exchange records (job 14). */
public class MallTest extends AppTest {

    /**
     * A user name the tests log in with directly on the server; its detail screen starts with no
     * address.
     */
    private static final String NO_ADDRESS_USER = "13700137000";

    @Test
    public void mallTabFiltersGoodsAndExchanges() throws Exception {
        String token = login();
        ScoreActivity mall = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.rv_list);
        // Waits for both the goods and the header showing 120 points.
        waitFor(() -> goods(mall, list).size() > 0 && texts(list).contains("我的积分:120"));
        assertEquals(Arrays.asList("帆布购物袋", "折叠雨伞", "保温杯", "移动电源", "蓝牙耳机", "护眼台灯"), goods(mall, list));
        // A short first page ends the paging.
        assertEquals(Arrays.asList("没有更多数据"), texts(list.getChildAt(list.getChildCount() - 1)));
        // Opened again, the mall starts from its first page.
        ScoreActivity again = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView againList = again.findViewById(R.id.rv_list);
        // A second screen loads the same six goods rather than continuing from the first screen's
        // page.
        waitFor(() -> goods(again, againList).size() == 6);

        // The category picker lives in the list's score_top header.
        tapRow((RecyclerView) mall.findViewById(R.id.score_top).findViewById(R.id.rv), "虚拟商品");
        waitFor(() -> goods(mall, list).contains("手机话费5元"));
        assertEquals(Arrays.asList("手机话费5元", "手机话费10元", "视频会员月卡", "外卖满减红包", "电影票兑换券", "读书会员年卡"), goods(mall, list));
        // The point-range picker in score_choose narrows the virtual goods to three.
        tapRow((RecyclerView) mall.findViewById(R.id.score_choose).findViewById(R.id.rv), "0-200分");
        waitFor(() -> goods(mall, list).size() == 3);
        assertEquals(Arrays.asList("手机话费5元", "手机话费10元", "外卖满减红包"), goods(mall, list));

        row(list, "手机话费10元").findViewById(R.id.duihuan).performClick();
        waitFor(() -> "兑换成功，消耗100积分，请等待客服处理".equals(ShadowToast.getTextOfLatestToast()));
        // 120 − 100 = 20 points left after the exchange.
        assertEquals(20, user(PHONE, token).get("integral").getAsInt());
    }

    @Test
    public void exchangeFromTheListWithoutAUserOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin_score).performClick();
        // list is assigned inside a loop, so the never-reassigned goodsList is the copy the
        // lambdas below can capture.
        RecyclerView list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScoreFragment) {
                list = fragment.getView().findViewById(R.id.rv_list);
            }
        }
        RecyclerView goodsList = list;
        // The mall tab loads without login.
        waitFor(() -> goods(main, goodsList).contains("帆布购物袋"));
        tapRow((RecyclerView) goodsList.findViewById(R.id.score_top).findViewById(R.id.rv), "虚拟商品");
        waitFor(() -> goods(main, goodsList).contains("手机话费5元"));
        assertFalse(goods(main, goodsList).contains("帆布购物袋"));

        row(goodsList, "手机话费5元").findViewById(R.id.duihuan).performClick();
        // Without a user, exchange shows the address toast and opens the product's detail with its
        // id.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void detailAddsAddressThenExchanges() throws Exception {
        String token = server.login(NO_ADDRESS_USER);
        // Stores the server's token and the name under the preference keys "token" and "uname",
        // without going through the login screen.
        PreferencesUtil.saveData(context(), "token", token);
        PreferencesUtil.saveData(context(), "uname", NO_ADDRESS_USER);
        ProductDetailActivity detail = open("1");
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The detail shows 50, the exchanged count and an address prompt.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("50", "已兑换312份", "请先添加收货地址")));

        // Tapping the address row starts AddressActivity for result.
        click(detail, R.id.address_rel);
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, request.intent).setup().get();
        type(address, R.id.receiver, "李四");
        type(address, R.id.phone, NO_ADDRESS_USER);
        type(address, R.id.address, "上海市浦东新区世纪大道100号");
        click(address, R.id.get_btn);
        waitFor(address::isFinishing);
        // The server stores the new address before the detail screen gets the result.
        assertEquals("上海市浦东新区世纪大道100号", user(NO_ADDRESS_USER, token).get("consigneeAddress").getAsString());
        // Delivers AddressActivity's result to the detail screen by hand.
        shadowOf(detail).receiveResult(request.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The receiver line joins name and phone with three spaces.
        assertEquals("李四   " + NO_ADDRESS_USER, ((TextView) detail.findViewById(R.id.info_receiver_tv)).getText().toString());

        click(detail, R.id.get_btn);
        // A successful exchange shows a dialog instead of a toast.
        waitFor(() -> dialogTexts().contains("兑换成功"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("兑换成功", "恭喜你,兑换成功!", "确定"), dialogTexts());
        // This user has 30 points left after the exchange.
        assertEquals(30, user(NO_ADDRESS_USER, token).get("integral").getAsInt());
    }

    @Test
    public void addressNeedsEveryField() throws Exception {
        String token = login();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        type(address, R.id.receiver, "李四");
        type(address, R.id.phone, "13900001111");
        // Receiver and phone are filled, but the address is left empty.
        click(address, R.id.get_btn);
        assertEquals("请填入数据", ShadowToast.getTextOfLatestToast());
        // settle lets any request the click might send complete before the checks.
        settle();
        assertFalse(address.isFinishing());
        // consigneeName is still "张三" on the server, so nothing was saved.
        assertEquals("张三", user(PHONE, token).get("consigneeName").getAsString());
    }

    @Test
    public void exchangeNeedsAnAddressAndEnoughPoints() throws Exception {
        // Without login, exchange stops at the address check.
        ProductDetailActivity withoutUser = open("1");
        click(withoutUser, R.id.get_btn);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        String token = login();
        ProductDetailActivity tooDear = open("5");
        // Waits for the user's address to load, so the click reaches the points check.
        waitFor(() -> ((TextView) tooDear.findViewById(R.id.address_tv)).getText().length() > 0);
        click(tooDear, R.id.get_btn);
        // With 120 points, being 480 short means this product costs 600.
        waitFor(() -> "积分不足，还差480积分".equals(ShadowToast.getTextOfLatestToast()));
        // A refused exchange leaves the balance at 120.
        assertEquals(120, user(PHONE, token).get("integral").getAsInt());
    }

    @Test
    public void recordsListAndShowLogistics() {
        login();
        ProductRecordActivity records = Robolectric.buildActivity(ProductRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv);
        // Waits for more than one item, so more than the footer has loaded.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        layout(records);
        // Each record row shows its name, points, status and a logistics button; the footer comes
        // last.
        assertEquals(Arrays.asList("手机话费10元", "100", "提交兑换申请", "查看物流", "帆布购物袋", "180", "客服处理完毕", "查看物流",
                "没有更多数据"), texts(list));

        // A record with logistics shows its carrier and tracking number.
        row(list, "帆布购物袋").findViewById(R.id.wuliu).performClick();
        waitFor(() -> dialogTexts().contains("物流信息"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("物流信息", "承运人：顺丰速运", "物流单号：SF1024587766", "确定"), dialogTexts());
        // Dismissed so that the next dialog becomes the latest.
        ShadowDialog.getLatestDialog().dismiss();
        row(list, "手机话费10元").findViewById(R.id.wuliu).performClick();
        waitFor(() -> dialogTexts().contains("暂无物流信息"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("物流信息", "暂无物流信息", "确定"), dialogTexts());
        ShadowDialog.getLatestDialog().dismiss();
        // The second argument is split at the comma, carrier before and tracking number after; a
        // trailing comma leaves the number empty.
        records.showInfoDialog(1, "顺丰速运,");
        assertEquals(Arrays.asList("物流信息", "承运人：顺丰速运", "物流单号：", "确定"), dialogTexts());

        // A refresh that fails stops the spinner.
        server.stop();
        SwipeRefreshLayout swipe = records.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true);
        // onRefresh is called directly, since the spinner animation is not played.
        records.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    /**
     * Opens the detail screen for id and returns once tv_title has text.
     */
    private ProductDetailActivity open(String id) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra("id", id)).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private JsonObject user(String name, String token) throws Exception {
        // Returns the data object selectUserInfo gives for the name and token.
        return post("login/selectUserInfo", "userName", name, "token", token).getAsJsonObject("data");
    }

    /** The names of the goods rows shown. */
    private List<String> goods(Activity activity, RecyclerView list) {
        // Lays out first so the RecyclerView has child rows; only rows with the duihuan button
        // count as goods.
        layout(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.duihuan) != null) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Returns the first shown row whose texts include text, failing with that text if none does.
     */
    private View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private List<String> dialogTexts() {
        // With no dialog shown yet, an empty list comes back so waitFor can keep polling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return new ArrayList<>();
        }
        View root = dialog.getWindow().getDecorView();
        // Measures at 1080 wide and up to 4000 tall, then lays out at the measured height so the
        // dialog's views are sized before their texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return texts(root);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Runs queued main-thread tasks before clicking.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }
}
