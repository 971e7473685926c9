/*
 * Shows a paged, filterable product list. getProductsData requests one page using the current
 * filter fields and page number, then either replaces or appends the rows. init, pull-to-refresh
 * and a returned search each reset the page to 1 and replace the list, while load-more appends the
 * next page. The static PAGE counter, the isCanLoadMore flag and the moneyPros copy are the state
 * these paths share. Tapping an item opens GetMoneyActivity with that product's id.
 */
package sore.com.scoreshop.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.MainItemPullToRefreshAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.ui.SearchActivity;

public class MoneyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    //请求贷款列表参数的默认常量，网络接口所需
    private static int PAGE = 1;
    /**
     * SIZE is the page size sent with every request and the threshold for more: a page with at
     * least SIZE rows keeps load-more going. PAGE above is static, so all instances share it, and
     * each first-page path resets it to 1.
     */
    private static final int SIZE = 5;
    /**
     * Request code for the search screen, matched again in onActivityResult.
     */
    private static final int SEARCH_CODE = 0;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.search_top)
    TextView searchTop;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MainItemPullToRefreshAdapter pullToRefreshAdapter;
    /**
     * Filter and sort fields sent with each request. The defaults sort by applyCount descending
     * with no filters, and a search result overwrites all six.
     */
    private String profession = "";
    private String orderMode = "desc";
    private String eDuFanWei = "";
    private String orderColunm = "applyCount";
    private String productName = "";
    private String daiKuanShiJian = "";
    /**
     * Becomes false once a page comes back short; onLoadMoreRequested then ends paging without
     * sending a request.
     */
    private boolean isCanLoadMore = true;
    /**
     * Mirrors the adapter's rows in the same order and is used to map a tapped position to a
     * product id.
     */
    private List<MoneyPro> moneyPros = new ArrayList<>();
    /**
     * Requests still on their way; cleared when the views are unbound, so no reply reaches them.
     */
    private CompositeDisposable requests = new CompositeDisposable();

    @Override
    public int getView() {
        return R.layout.fragment_money;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(pullToRefreshAdapter);
        initAdapter();
        PAGE = 1;
        getProductsData(true);
    }

    private void initAdapter() {
        pullToRefreshAdapter = new MainItemPullToRefreshAdapter(this);
        pullToRefreshAdapter.setOnLoadMoreListener(this, list);// 加载更多
        pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//为列表增加动画
        list.setAdapter(pullToRefreshAdapter);
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(MoneyActivity.this, GetMoneyActivity.class);
                i.putExtra("id",(moneyPros.get(position).getId()) + "");
                MoneyActivity.this.startActivity(i);
            }
        });
    }

    @OnClick(R.id.search_top)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_top:
                // 跳转到搜索页面
                Intent intent = new Intent(this, SearchActivity.class);
                startActivityForResult(intent, SEARCH_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the search screen's result, and only when it carries data, is used. The new filters
        // take effect by restarting at page 1 and replacing the list.
        if (requestCode == SEARCH_CODE&&data!=null) {
            profession = data.getStringExtra("profession");
            orderMode = data.getStringExtra("orderMode");
            eDuFanWei = data.getStringExtra("eDuFanWei");
            orderColunm = data.getStringExtra("orderColunm");
            productName = data.getStringExtra("productName");
            daiKuanShiJian = data.getStringExtra("daiKuanShiJian");
            PAGE = 1;
            getProductsData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requests.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh and a load-more do not run
        // together. Every outcome turns it back on.
        swipeLayout.setEnabled(false);
        if (isCanLoadMore) {
            getProductsData(false);
        } else {
            swipeLayout.setEnabled(true);
            pullToRefreshAdapter.loadMoreEnd();
        }
    }

    /**
     * Page number and size are sent as strings. On success PAGE advances whether the page replaced
     * the list or extended it.
     */
    public void getProductsData(final boolean isNewData) {
        RetrofitFactory.getInstance()
                .applyMoneyList(productName, daiKuanShiJian, profession, PAGE + "", orderMode, eDuFanWei,
                        orderColunm, SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MoneyPro>>(this, requests) {

                    @Override
                    protected void onHandleSuccess(List<MoneyPro> pros) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        PAGE++;// 默认页数+1
                        // For example, page 1 returning 5 rows leaves load-more on and PAGE at 2.
                        // If page 2 then returns 3 rows, isCanLoadMore becomes false, PAGE becomes
                        // 3 and the adapter shows its end state.
                        if (pros.size() >= SIZE) {
                            isCanLoadMore = true;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreComplete();
                        } else {
                            isCanLoadMore = false;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreEnd();
                        }

                        // A replacing load clears moneyPros first, so it stays aligned with the
                        // adapter when both receive the same rows.
                        if (isNewData) {
                            moneyPros.clear();
                            pullToRefreshAdapter.setNewData(pros);
                        } else {
                            pullToRefreshAdapter.addData(pros);
                        }
                        moneyPros.addAll(pros);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        Toast.makeText(MoneyActivity.this, R.string.network_err,Toast.LENGTH_LONG).show();
                        // On failure PAGE is left unchanged, so the next load-more retries the
                        // same page.
                        pullToRefreshAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page with the current filters.
        PAGE = 1;
        getProductsData(true);
    }
}
