/*
 * Shows a paged, pull-to-refresh list of MoneyPro items and opens GetMoneyActivity for a tapped
 * row. The "title" extra picks which of two queries fills the list. A swipe down calls onRefresh
 * and scrolling to the end calls onLoadMoreRequested, and each path reaches a fetch method that
 * requests the current page. On the main thread the response then replaces or extends the
 * adapter's rows. The fields page, isCanLoadMore and dataList are shared by all these paths, and
 * dataList mirrors the adapter so a click position can be turned into an id.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.MainItemPullToRefreshAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.view.MyItemOnlyBottomDecoration;

public class NewMoneyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept equal to the adapter's rows: it is cleared and refilled on refresh and appended to on
     * load-more, so a click position indexes the same item in both.
     */
    private List<MoneyPro> dataList = new ArrayList<>();
    private MainItemPullToRefreshAdapter pullToRefreshAdapter;
    /**
     * Sent as the page size with every request, and also the threshold that decides whether
     * another page may exist.
     */
    private int size = 10;
    /**
     * One-based page to request next. onRefreshView resets it to 1 and only a successful response
     * advances it, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set by every successful response, and false once a response has fewer than size rows.
     * loadMoreView then shows the end state instead of making a request.
     */
    private boolean isCanLoadMore = true;
    private String title;

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void init() {

        // The title both labels the screen and chooses the query. A null extra selects the second
        // query, since equals is called on the literal.
        title=getIntent().getStringExtra("title");

        tvTitle.setText(title);
        initAdapter();

    }


    private void initAdapter() {
        dataList.clear();
        // The null check means setup runs only once. The first load is started inside it through
        // onRefreshView.
        if (pullToRefreshAdapter == null) {
            pullToRefreshAdapter = new MainItemPullToRefreshAdapter(this);
            // Registers this activity as the load-more listener bound to rv; the adapter then
            // calls onLoadMoreRequested.
            pullToRefreshAdapter.setOnLoadMoreListener(this, rv);
            pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN); //设置cell的进入动画
            swipeLayout.setOnRefreshListener(this);  //刷新数据时择用setEnabled()禁用这个功能
            swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189)); //设置android菊花动画的颜色
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.addItemDecoration(new MyItemOnlyBottomDecoration(1));
            rv.setAdapter(pullToRefreshAdapter);
            rv.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent i=new Intent(NewMoneyActivity.this,GetMoneyActivity.class);
                    // Reads the id from dataList, relying on it holding the adapter's rows in the
                    // same order; the id is passed as a string extra.
                    i.putExtra("id",""+ dataList.get(position).getId());
                    startActivity(i);
                }
            });
            onRefreshView();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreView();
    }

    @Override
    public void onRefresh() {
        onRefreshView();
    }


    @Override
    public int getView() {
        return R.layout.activity_new_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through NewMoneyActivity$$ViewBinder and wires the back click.
        ButterKnife.bind(this);


    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * 刷新Data
     */
    private void onRefreshView() {
        // A refresh always restarts at page 1. Load-more stays off until the response or error
        // handler turns it back on.
        page = 1;
        pullToRefreshAdapter.setEnableLoadMore(false);
        if ("上新平台".equals(title)) {
            getNewProductsData(true);
        } else {
            getTuiJianProductsData(true);
        }

    }

    /**
     * 加载更多
     */
    private void loadMoreView() {
        //暂时把刷新功能停止
        swipeLayout.setEnabled(false);  //true表示开启下拉刷新, 禁用这个功能使得等待网络的时候数据不会被刷新
        // If the last response was short, no request is made, and swipe refresh is re-enabled here
        // because no callback will do it.
        if (isCanLoadMore) {

            if ("上新平台".equals(title)) {
                getNewProductsData(false);
            } else {
                getTuiJianProductsData(false);
            }

        } else {
            //数据全部加载完毕
            swipeLayout.setEnabled(true);
            pullToRefreshAdapter.loadMoreEnd();
        }
    }

    /**
     * 获取网络数据
     */
    public void getNewProductsData(final boolean isNewData) {
        if (isNewData) {
            showLoading("加载中", this);
        }

        // The request matches getTuiJianProductsData except for the field passed after "desc":
        // here it is "id". It runs on the IO scheduler, and results return on the main thread so
        // the handlers can touch views.
        RetrofitFactory.getInstance().applyMoneyList("", "", "", "" + page, "desc", "", "id", "" + size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MoneyPro>>(this) {
                    @Override
                    protected void onHandleSuccess(final List<MoneyPro> pros) {

                        dismissLoading();
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        pullToRefreshAdapter.setEnableLoadMore(true);
                        // page is advanced before the size check. Example with size 10: a first
                        // refresh returning 10 rows leaves page 2 with more allowed. Returning 7
                        // rows leaves page 2, sets isCanLoadMore false and calls loadMoreEnd.
                        page++;
                        if (pros.size() >= size) {
                            isCanLoadMore = true;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreComplete();
                        } else {
                            //如果不够一页,显示没有更多数据布局
                            isCanLoadMore = false;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreEnd();
                        }

                        // For a refresh, dataList is cleared and the adapter's rows are replaced;
                        // both then receive pros, which keeps them equal.
                        if (isNewData) {
                            dataList.clear();
                            pullToRefreshAdapter.setNewData(pros);
                        } else {
                            pullToRefreshAdapter.addData(pros);
                        }
                        dataList.addAll(pros);
                    }


                    @Override
                    protected void onHandleError(String msg) {

                        // Base handling runs first, then the dialog, the swipe state and the
                        // load-more state are restored. page is unchanged, so a retry requests the
                        // same page.
                        super.onHandleError(msg);

                        dismissLoading();
                        pullToRefreshAdapter.setEnableLoadMore(true);
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        pullToRefreshAdapter.loadMoreFail();
                    }
                });

    }


    /**
     * 获取网络推荐产品数据
     */
    public void getTuiJianProductsData(final boolean isNewData) {
        // The loading dialog is shown only for a refresh; load-more requests open none.
        if (isNewData) {
            showLoading("加载中", this);
        }

        // Same request as getNewProductsData except that "applyCount" is passed after "desc".
        RetrofitFactory.getInstance().applyMoneyList("", "", "", "" + page, "desc", "", "applyCount", "" + size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MoneyPro>>(this) {
                    @Override
                    protected void onHandleSuccess(final List<MoneyPro> pros) {

                        dismissLoading();
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        pullToRefreshAdapter.setEnableLoadMore(true);
                        // Same paging rule: page is advanced on every success, and a response
                        // shorter than size ends loading more.
                        page++;
                        if (pros.size() >= size) {
                            isCanLoadMore = true;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreComplete();
                        } else {
                            //如果不够一页,显示没有更多数据布局
                            isCanLoadMore = false;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreEnd();
                        }

                        if (isNewData) {
                            dataList.clear();
                            pullToRefreshAdapter.setNewData(pros);
                        } else {
                            pullToRefreshAdapter.addData(pros);
                        }
                        dataList.addAll(pros);
                    }


                    @Override
                    protected void onHandleError(String msg) {

                        super.onHandleError(msg);

                        dismissLoading();
                        swipeLayout.setEnabled(true);
                        pullToRefreshAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                        // Swipe and load-more are re-enabled before loadMoreFail so the user can
                        // retry either way.
                        pullToRefreshAdapter.loadMoreFail();
                    }
                });

    }




}
