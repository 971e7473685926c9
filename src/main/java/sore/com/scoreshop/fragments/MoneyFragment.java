/*
 * Shows a pull-to-refresh list of loan products that loads five at a time, filtered by conditions
 * returned from the search screen. A refresh, a new search and the first view all reset the page
 * counter to 1 and replace the rows. Reaching the end of the list fetches the next page and
 * appends it. Each successful reply advances the counter and decides from its size whether another
 * page may exist.
 */
package sore.com.scoreshop.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.ui.SearchActivity;

public class MoneyFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final int SEARCH_CODE = 0;
    /**
     * Static, so the counter is shared by every instance of this fragment and survives view
     * recreation; each success increments it, so it holds the next page to request.
     */
    private static int PAGE = 1;
    /**
     * Page size sent with each request and the threshold for the last page: a reply of 5 rows
     * allows another load, and a reply of 3 ends loading.
     */
    private static final int SIZE = 5;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.search_top)
    TextView searchTop;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MainItemPullToRefreshAdapter pullToRefreshAdapter;
    //记录是否第一次进入主页面，是则更新一次数据
    private boolean isFirst = true;

    //查询条件
    private String profession = "";
    private String orderMode = "";
    private String eDuFanWei = "";
    private String orderColunm = "";
    private String productName = "";
    private String daiKuanShiJian = "";
    /**
     * Set from the size of the last successful reply; onLoadMoreRequested checks it before asking
     * for another page.
     */
    private boolean isCanLoadMore=true;

    /**
     * Mirrors the adapter's rows in the same order, so an item click can map a position to a
     * product.
     */
    private List<MoneyPro> moneyPros=new ArrayList<>();
    /**
     * Requests still on their way; cleared when the views are unbound, so no reply reaches them.
     */
    private CompositeDisposable requests = new CompositeDisposable();

    public MoneyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_money, container, false);
        ButterKnife.bind(this, view);
        // Every new view gets the list setup; isFirst limits the first load to the first view
        // creation of this instance, and the adapter keeps its rows for the views after it.
        init();
        // initAdapter creates the adapter once per fragment instance and reattaches it, with its
        // load-more and click listeners, to the newly inflated list.
        initAdapter();
        if (isFirst) {
            PAGE = 1;
            isFirst = false;
            getProductsData(true);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(pullToRefreshAdapter);
    }

    private void initAdapter() {
        if (pullToRefreshAdapter == null) {
            pullToRefreshAdapter = new MainItemPullToRefreshAdapter(getActivity());
        }
        pullToRefreshAdapter.setOnLoadMoreListener(this, list);
        pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        list.setAdapter(pullToRefreshAdapter);
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getActivity(), GetMoneyActivity.class);
                // The position is looked up in moneyPros, so that list must stay in step with the
                // adapter's rows; the id is turned into a String for the extra.
                i.putExtra("id", moneyPros.get(position).getId() + "");
                startActivity(i);
            }
        });
    }

    @OnClick(R.id.search_top)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_top:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivityForResult(intent, SEARCH_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result that carries data changes the filters; a result with no data leaves
        // the old filters and rows in place.
        if (requestCode==SEARCH_CODE&&data!=null){
            profession=data.getStringExtra("profession");
            orderMode=data.getStringExtra("orderMode");
            eDuFanWei=data.getStringExtra("eDuFanWei");
            orderColunm=data.getStringExtra("orderColunm");
            productName=data.getStringExtra("productName");
            daiKuanShiJian=data.getStringExtra("daiKuanShiJian");
            PAGE=1;
            getProductsData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing comes before unbind because a reply that arrives afterwards would touch
        // swipeLayout once ButterKnife has set it to null.
        requests.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot start a second
        // request on top of it; both success and error enable it again.
        swipeLayout.setEnabled(false);
        if (isCanLoadMore){
            getProductsData(false);
        }else{
            swipeLayout.setEnabled(true);
            pullToRefreshAdapter.loadMoreEnd();
        }
    }

    public void getProductsData(final boolean isNewData) {
        // All filters, the page and the size are sent as Strings; PAGE is read at call time, so
        // the request asks for whatever page the counter holds at that moment.
        RetrofitFactory.getInstance().applyMoneyList(productName,daiKuanShiJian,profession,PAGE+"",orderMode,eDuFanWei,orderColunm,SIZE+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MoneyPro>>(getActivity(), requests) {
                    @Override
                    protected void onHandleSuccess(List<MoneyPro> pros) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        // Incremented on every success, even after a short or empty reply, so PAGE
                        // then points one past the page just shown.
                        PAGE++;

                        // A reply shorter than SIZE is taken as the last page. For example, 2 rows
                        // end loading, while exactly 5 rows leave loading open even if no sixth
                        // row exists.
                        if (pros.size()<SIZE){
                            isCanLoadMore=false;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreEnd();
                        }else{
                            isCanLoadMore=true;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreComplete();
                        }
                        // For a new load, moneyPros is emptied first so that the addAll below
                        // leaves it equal to the adapter's new rows.
                        if (isNewData){
                            moneyPros.clear();
                            pullToRefreshAdapter.setNewData(pros);
                        }else{
                            pullToRefreshAdapter.addData(pros);
                        }
                        moneyPros.addAll(pros);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        Toast.makeText(getActivity(),R.string.network_err,Toast.LENGTH_LONG).show();
                        // PAGE is not advanced on error, so a retried load asks for the same page
                        // again.
                        pullToRefreshAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh() {
        PAGE = 1;
        getProductsData(true);
    }
}
