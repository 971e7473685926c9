/*
 * Shows a paged list of loan products fetched from the server. The top chooser picks the sort
 * field, a popup picker sets an amount filter, and a swipe refresh reloads from page 1. Scrolling
 * to the end loads the next page. page, flag, money and isCanLoadMore are shared by the pickers,
 * the refresh and load-more callbacks and getProductsData. dataList mirrors the adapter's rows, so
 * an item tap can find its product id.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.MainItemPullToRefreshAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.MoneyChoose;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.view.MyItemDecoration;
import sore.com.scoreshop.view.SceneChoosePicker;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class QuickMoneyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.search_top)
    TextView searchTop;
    @Bind(R.id.top_choose)
    ScoreTopChoosePicker topChoose;
    @Bind(R.id.list)
    RecyclerView rv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Holds the same rows as the adapter, in the same order, so a tap at a position can read that
     * product's id. It is cleared and refilled in step with setNewData and addData.
     */
    private List<MoneyPro> dataList = new ArrayList<>();
    /**
     * Page requests on their way; cleared when a new list is asked for, so an old page can't land in it.
     */
    private CompositeDisposable pageRequests = new CompositeDisposable();

    /**
     * Sort field sent with each request; it becomes the flags entry at the position picked in the
     * top chooser.
     */
    private String flag = FLAG_REMEN;

    /**
     * Amount filter sent with each request; empty until a choice is made in the scene picker, then
     * that choice's flag.
     */
    private String money = "";

    private static final String FLAG_REMEN = "applyCount";//热门
    private static final String FLAG_SPEED = "fangKuanShiJian";//放款速度
    private static final String FLAG_LILV = "liLv";//利率

    /**
     * Indexed by the top chooser's position: 0 sorts by applyCount, 1 by fangKuanShiJian, 2 by
     * liLv.
     */
    private static final String[] flags = new String[]{FLAG_REMEN,FLAG_SPEED,FLAG_LILV};

    /**
     * Rows asked for per page; a reply with fewer rows than this is taken as the last page.
     */
    private int size = 5;

    /**
     * Next page to request; set to 1 for a new list and raised by one after each successful reply.
     */
    private int page = 1;

    /**
     * Set to false once a short page arrives, so load-more then ends instead of sending another
     * request.
     */
    private boolean isCanLoadMore = true;

    private MainItemPullToRefreshAdapter pullToRefreshAdapter;

    private SceneChoosePicker<MoneyChoose> sceneChoosePicker;

    /**
     * Last amount option chosen; it is used to preselect that option when the picker opens again.
     */
    private MoneyChoose moneyChoose;

    private String order="desc";
    @Override
    public void init() {
        tvTitle.setText("极速借");
        topChoose.setDataList(MockRespository.getTopMoneyChoose());
        topChoose.setLayoutManager(new GridLayoutManager(this,3));
        initAdapter();
        topChoose.setOnChangeListener(new ScoreTopChoosePicker.OnChangeListener() {
            @Override
            public void onChange(int position) {
                // A new sort field starts the list over, from page 1, as new data.
                flag = flags[position];
                page = 1;
                getProductsData(true);
            }
        });
        if(sceneChoosePicker==null){
            sceneChoosePicker = new SceneChoosePicker<>(this,MockRespository.getMoneyChoose());
        }
        sceneChoosePicker.setOnChooseDeviceResultListener(new SceneChoosePicker.OnChooseDeviceResultListener() {
            @Override
            public void complete(Object resultDevice) {
                if(resultDevice instanceof MoneyChoose){
                    moneyChoose = (MoneyChoose)resultDevice;
                    page = 1;
                    money = moneyChoose.getFlag();
                    getProductsData(true);
                }
            }
        });

        // First load, using the default sort field applyCount and no amount filter.
        getProductsData(true);
    }

    private void initAdapter(){
        if(pullToRefreshAdapter == null){
            pullToRefreshAdapter = new MainItemPullToRefreshAdapter(this);
            // Makes onLoadMoreRequested run when rv is scrolled to the end of the list.
            pullToRefreshAdapter.setOnLoadMoreListener(this, rv);
            pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.addItemDecoration(new MyItemDecoration());
            rv.setAdapter(pullToRefreshAdapter);
            rv.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent i = new Intent(QuickMoneyActivity.this,GetMoneyActivity.class);
                    // position indexes dataList, which matches the adapter rows; the id is passed
                    // on as a string extra.
                    i.putExtra("id",""+dataList.get(position).getId());
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_quick_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_top, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_top:
                if(sceneChoosePicker==null){
                    sceneChoosePicker = new SceneChoosePicker<>(this,MockRespository.getMoneyChoose());
                }
                // Reopens the picker with the previous choice selected.
                if(moneyChoose!=null){
                    sceneChoosePicker.setDefaultDeviceSelected(moneyChoose.getValue());
                }
                sceneChoosePicker.openPopWindow();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off while a page loads, so a refresh cannot start at the same time; the
        // success handler, the error handler or the else branch turns it back on.
        swipeLayout.setEnabled(false);
        if(isCanLoadMore){
            getProductsData(false);
        }else {
            swipeLayout.setEnabled(true);
            pullToRefreshAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is off during the refresh so that both cannot run at once; either handler
        // turns it on again.
        pullToRefreshAdapter.setEnableLoadMore(false);
        getProductsData(true);
    }


    /**
     * With isNewData true, shows the loading dialog, drops pending page requests and replaces the
     * list with the reply; callers set page to 1 first. With false, appends the next page.
     */
    public void getProductsData(final boolean isNewData) {
        if (isNewData) {
            showLoading("加载中", this);
            pageRequests.clear();
        }
        // All arguments go as strings. On the first load they are three empty strings, page "1",
        // order "desc", money "", flag "applyCount" and size "5".
        RetrofitFactory.getInstance()
                .applyMoneyList("","","", ""+page,order,money,flag,""+size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MoneyPro>>(this, pageRequests) {
                    @Override
                    protected void onHandleSuccess(List<MoneyPro> moneyPros) {
                        dismissLoading();
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        pullToRefreshAdapter.setEnableLoadMore(true);
                        // Advanced before the size check, so the next load-more asks for the
                        // following page.
                        page++;
                        // Example: page 1 returns 5 rows, so page becomes 2 and load-more goes on.
                        // If page 2 returns 3 rows, isCanLoadMore turns false and loadMoreEnd
                        // shows the end of the list.
                        if (moneyPros.size() >= size) {
                            isCanLoadMore = true;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreComplete();
                        } else {
                            isCanLoadMore = false;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreEnd();
                        }
                        // A new list replaces both the adapter's rows and dataList, so positions
                        // stay aligned.
                        if (isNewData) {
                            dataList.clear();
                            pullToRefreshAdapter.setNewData(moneyPros);
                        } else {
                            pullToRefreshAdapter.addData(moneyPros);
                        }
                        dataList.addAll(moneyPros);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        dismissLoading();
                        swipeLayout.setEnabled(true);
                        pullToRefreshAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                        // page is not raised on an error, so the next try asks for the same page
                        // again.
                        pullToRefreshAdapter.loadMoreFail();
                    }
                });
    }
}
