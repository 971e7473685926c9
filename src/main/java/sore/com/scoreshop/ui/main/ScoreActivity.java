/*
 * Shows the points store as a paged two-column product grid under a header that holds the user's
 * points, a goods-type switch, a points-range filter and a link to exchange records. Filter
 * changes and pull-to-refresh go through setNewData, which restarts at page one. The adapter's
 * load-more calls fetch the next page with the same filters. Each successful reply advances PAGE
 * and uses the page's size to decide whether more pages exist, and each resume re-fetches the user
 * to refresh the points text.
 */
package sore.com.scoreshop.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.ScoreProductAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.ScorePro;
import sore.com.scoreshop.net.response.User;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.util.Const;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.PreferencesUtil;
import sore.com.scoreshop.view.MyItemDecoration;
import sore.com.scoreshop.view.ScoreChoosePicker;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class ScoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ScoreProductAdapter scoreProductAdapter;
    /**
     * Page size sent to the server, and the count a page must reach before another page is tried.
     */
    private static final int SIZE = 10;
    /**
     * The next page to load. Only setNewData resets it to 1.
     */
    private int PAGE = 1;
    /**
     * Mirror of the items shown: cleared with each fresh list and extended by every page.
     */
    private List<ScorePro> dataList = new ArrayList<>();
    /**
     * Page requests on their way; cleared when a new list is asked for, so an old page can't land in it.
     */
    private CompositeDisposable pageRequests = new CompositeDisposable();
    /**
     * Points-range filter: empty for all, otherwise the picker position as text, so position 3
     * sends "3".
     */
    private String jiFenFanWei = "";
    private String goodsType = "1";
    private String orderColunm = "";
    private String orderMode = "";
    /**
     * Becomes false once a page comes back short; load-more then ends without a request.
     */
    private boolean isCanLoadMore = true;
    /**
     * Points text in the header, set by addHeadView and rewritten by getInfo's reply.
     */
    private TextView scoreTv;

    @Override
    public int getView() {
        return R.layout.fragment_score;
    }


    /**
     * Needs scoreProductAdapter to exist, so init calls initAdapter first. The header is inflated
     * against the list's parent for its layout params but is not attached, since the adapter adds
     * it.
     */
    private void addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.head_main_score, (ViewGroup) rvList.getParent(), false);
        ((ScoreTopChoosePicker) headView.findViewById(R.id.score_top)).setOnChangeListener(new ScoreTopChoosePicker.OnChangeListener() {
            @Override
            public void onChange(int position) {
                if (position == 0) {
                    goodsType = "1";
                } else {
                    goodsType = "2";
                }
                setNewData();
            }
        });
        scoreTv = ((TextView) headView.findViewById(R.id.score));
        // If getScore throws, the text shows zero points.
        try {
            scoreTv.setText("我的积分:" + DataUtils.getScore(ScoreActivity.this));
        } catch (Exception e) {
            scoreTv.setText("我的积分:0");
        }
        ((ScoreChoosePicker) headView.findViewById(R.id.score_choose)).setOnItemClick(new ScoreChoosePicker.OnItemClick() {
            @Override
            public void OnClick(int position) {
                if (position == 0) {
                    jiFenFanWei = "";
                } else {
                    jiFenFanWei = position + "";
                }
                setNewData();
            }
        });
        headView.findViewById(R.id.pro_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record list needs a login; without one, the login screen opens instead.
                if (DataUtils.isLogin(ScoreActivity.this)) {
                    Intent i = new Intent(ScoreActivity.this, ProductRecordActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(ScoreActivity.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });
        scoreProductAdapter.addHeaderView(headView);
    }

    @Override
    public void init() {
        tvTitle.setText("积分商城");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //两列网格列表
        rvList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        rvList.addItemDecoration(new MyItemDecoration());
        // The adapter is set up before the header, and the header before the first load, which
        // replaces the list because isNewData is true.
        initAdapter();
        addHeadView();
        getProductsData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is blocked while a page loads, so a pull can't reset PAGE mid-request. Both
        // reply paths and the no-more branch turn it back on.
        swipeLayout.setEnabled(false);
        //true为可以加载数据,false不可以加载数据
        if (isCanLoadMore) {
            getProductsData(false);
        } else {
            swipeLayout.setEnabled(true);
            scoreProductAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        setNewData();
    }

    public void setNewData() {
        // PAGE must be reset before getProductsData, which reads it when building the request. For
        // example, after three pages PAGE is 4, and this asks for page 1 again.
        PAGE = 1;
        pageRequests.clear();
        getProductsData(true);
    }

    private void initAdapter() {
        scoreProductAdapter = new ScoreProductAdapter(this);
        scoreProductAdapter.setOnLoadMoreListener(this, rvList);
        scoreProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(scoreProductAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getInfo();
    }

    /**
     * Refreshes Const.user, the stored user JSON and the points text. Errors are ignored, so the
     * old text stays.
     */
    public void getInfo() {
        RetrofitFactory.getInstance().selectUserInfo(PreferencesUtil.getData(this, "uname", "").toString(), PreferencesUtil.getData(this, "token", "").toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>(this) {
            @Override
            protected void onHandleSuccess(User user) {
                if (user != null) {
                    Const.user = user;
                    PreferencesUtil.saveData(ScoreActivity.this, "user", new Gson().toJson(user));
                    try {
                        scoreTv.setText("我的积分:" + DataUtils.getScore(ScoreActivity.this));
                    } catch (Exception e) {
                        scoreTv.setText("我的积分:0");
                    }
                }
            }

            @Override
            protected void onHandleError(String msg) {
            }
        });
    }

    public void getProductsData(final boolean isNewData) {
        // Sends the current filters with PAGE and SIZE as strings. orderColunm and orderMode go
        // out as the empty text they start with.
        RetrofitFactory.getInstance().integralList(jiFenFanWei, goodsType, PAGE + "", orderColunm, orderMode, SIZE + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ScorePro>>(this, pageRequests) {
                    @Override
                    protected void onHandleSuccess(List<ScorePro> pros) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        // Advanced on every success. The first load asks for page 1 and leaves
                        // PAGE at 2, so the next load-more asks for page 2.
                        PAGE++;
                        // A full page of 10 means more may follow, while 7 items ends the list. If
                        // the last page holds exactly 10, one more request returns fewer items and
                        // ends it then.
                        if (pros.size() >= SIZE) {
                            isCanLoadMore = true;
                            scoreProductAdapter.setEnableLoadMore(true);
                            scoreProductAdapter.loadMoreComplete();
                        } else {
                            isCanLoadMore = false;
                            // Load-more stays enabled in both branches so the adapter can show its
                            // end footer.
                            scoreProductAdapter.setEnableLoadMore(true);
                            scoreProductAdapter.loadMoreEnd();
                        }
                        // A fresh list replaces the adapter data, and a later page is appended.
                        if (isNewData) {
                            dataList.clear();
                            scoreProductAdapter.setNewData(pros);
                        } else {
                            scoreProductAdapter.addData(pros);
                        }
                        dataList.addAll(pros);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // PAGE is not advanced, so the next load-more asks for the same page
                        // again.
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        Toast.makeText(ScoreActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                        scoreProductAdapter.loadMoreFail();
                    }
                });
    }
}
