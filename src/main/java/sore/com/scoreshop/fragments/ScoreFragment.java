/*
 * Shows the score shop's products in a two-column grid with pull-to-refresh, paged loading and a
 * header of filters. Each filter change, refresh and resume calls setNewData, which resets the
 * page to 1, drops replies still pending and asks for a fresh first page, while the adapter calls
 * onLoadMoreRequested for the next page. getProductsData sends the current filters with the page
 * number and size, and its observer replaces or appends the adapter data, keeping dataList in step
 * for item clicks. onCreateView must bind views, build the adapter and then add the header, in
 * that order.
 */
package sore.com.scoreshop.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.ScoreProductAdapter;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.ScorePro;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.ProductDetailActivity;
import sore.com.scoreshop.ui.ProductRecordActivity;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.view.MyItemDecoration;
import sore.com.scoreshop.view.ScoreChoosePicker;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class ScoreFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private static final int SIZE = 10; //页面条目个数
    /**
     * Static, so shared by every instance of this fragment; names the next page to fetch, reset to
     * 1 by setNewData and raised by one after each successful page.
     */
    private static int PAGE = 1;
    private ScoreProductAdapter scoreProductAdapter;
    /**
     * Mirrors the items shown in the adapter so an item click can look up the product id by
     * position.
     */
    private List<ScorePro> dataList = new ArrayList<>();
    /**
     * Page requests on their way; cleared when a new list is asked for, so an old page can't land in it.
     */
    private CompositeDisposable pageRequests = new CompositeDisposable();
    private String jiFenFanWei = "";
    private String goodsType = "1";
    /**
     * Sort column and mode stay empty in this class and are sent as they are.
     */
    private String orderColunm = "";
    private String orderMode = "";

    /**
     * False once a page came back shorter than SIZE, which stops load-more requests until a new
     * list is fetched.
     */
    private boolean isCanLoadMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        ButterKnife.bind(this, view);
        init();
        initAdapter();
        // addHeadView calls addHeaderView on scoreProductAdapter, so it must run after
        // initAdapter.
        addHeadView();
        return view;
    }

    private void addHeadView() {
        // The list's parent is passed only so the header gets layout params; the adapter attaches
        // it, not this call.
        View view = getActivity().getLayoutInflater().inflate(R.layout.head_main_score, (ViewGroup) rvList.getParent(), false);
        ScoreTopChoosePicker scoreTopChoosePicker = (ScoreTopChoosePicker) view.findViewById(R.id.score_top);
        scoreTopChoosePicker.setOnChangeListener(new ScoreTopChoosePicker.OnChangeListener() {
            @Override
            public void onChange(int position) {
                // Top picker position 0 becomes goodsType "1", position 2 becomes "3".
                goodsType = (position + 1) + "";
                setNewData();
            }
        });
        // If reading the stored score throws, the label shows a bare 0 without its prefix.
        try {
            TextView score = (TextView) view.findViewById(R.id.score);
            score.setText("我的积分:" + DataUtils.getScore(getActivity()));
        } catch (Exception e) {
            TextView score = (TextView) view.findViewById(R.id.score);
            score.setText("0");
        }

        ScoreChoosePicker scoreChoosePicker = (ScoreChoosePicker) view.findViewById(R.id.score_choose);
        scoreChoosePicker.setOnItemClick(new ScoreChoosePicker.OnItemClick() {
            @Override
            public void OnClick(int position) {
                // Position 0 clears the range filter; position 3 sends "3".
                if (position == 0) {
                    jiFenFanWei = "";
                } else jiFenFanWei = position + "";
                setNewData();
            }
        });
        view.findViewById(R.id.pro_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtils.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), ProductRecordActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        scoreProductAdapter.addHeaderView(view);
    }


    private void init() {
        tvTitle.setText("积分商城");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        rvList.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));
        rvList.addItemDecoration(new MyItemDecoration());
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads so a refresh cannot run beside it; success or
        // error turns it back on.
        swipeLayout.setEnabled(false);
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
        PAGE = 1;
        // Clearing disposes replies still pending from earlier requests, so an older page cannot
        // land in the new list; the container stays usable for the next request.
        pageRequests.clear();
        getProductsData(true);
    }

    private void initAdapter() {
        scoreProductAdapter = new ScoreProductAdapter(getActivity().getApplicationContext());
        scoreProductAdapter.setOnLoadMoreListener(this, rvList);
        scoreProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN); //添加item动画
        rvList.setAdapter(scoreProductAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, which also makes the first load
        // after onCreateView.
        setNewData();
    }

    public void getProductsData(final boolean isNewData) {
        // Runs on the IO scheduler and delivers on the main thread; the observer joins
        // pageRequests so setNewData can cancel it.
        RetrofitFactory.getInstance()
                .integralList(jiFenFanWei, goodsType, PAGE + "", orderColunm, orderMode, SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ScorePro>>(getActivity(), pageRequests) {
                    @Override
                    protected void onHandleSuccess(List<ScorePro> pros) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        // PAGE advances only on success, so after an error the next load-more asks
                        // for the same page again.
                        PAGE++;
                        // A full page of 10 means more may follow; pages of 10 then 4 leave PAGE
                        // at 3 with isCanLoadMore false, so the next load-more goes straight to
                        // loadMoreEnd.
                        if (pros.size() >= SIZE) {
                            isCanLoadMore = true;
                            scoreProductAdapter.setEnableLoadMore(true);
                            scoreProductAdapter.loadMoreComplete();
                        } else {
                            isCanLoadMore = false;
                            scoreProductAdapter.setEnableLoadMore(true);
                            scoreProductAdapter.loadMoreEnd();
                        }
                        // A new list replaces both the adapter data and dataList; otherwise the
                        // page is appended to both.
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

                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        // The server message is ignored; a fixed network-error toast shows and
                        // load-more is marked as failed.
                        Toast.makeText(getActivity(), R.string.network_err, Toast.LENGTH_LONG).show();
                        scoreProductAdapter.loadMoreFail();
                    }
                });


    }
}
