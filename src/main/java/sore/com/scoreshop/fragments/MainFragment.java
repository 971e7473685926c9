/*
 * Builds the home list and fills it from one index request. onCreateView binds the views and runs
 * init(), which sets up the adapter with its footer, then the header with its banner and click
 * handlers, and only then fires getMainData(). The reply becomes two MainListItem sections plus
 * the banner images. mainListItems, banner and bottomTV are shared between setup and the reply
 * callback, which is why the request goes out last. A scroll listener can also open
 * QuickMoneyActivity after half a second, and onDestroyView cancels pending replies and delayed
 * launches before unbinding.
 */
package sore.com.scoreshop.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.MainPullToRefreshAdapter;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.MainListItem;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.IndexInterface;
import sore.com.scoreshop.ui.BorrowMoneyActivity;
import sore.com.scoreshop.ui.LoginActivity;
import sore.com.scoreshop.ui.QuickMoneyActivity;
import sore.com.scoreshop.ui.SignActivity;
import sore.com.scoreshop.ui.SpeedActivity;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.util.img.GlideImageLoader;
import sore.com.scoreshop.view.NoLoadMoreView;

/**
 * Home tab of MainActivity, the fragment twin of MainIndexActivity: a header with the banner and
 * shortcut entries, the two sections ("上新", "热门") below it, and pull-to-refresh reloading both.
 * Load-more is registered but kept disabled.
 */
public class MainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.out)
    LinearLayout out;

    /**
     * Lives inside the header view, so it is set in addBanner() rather than bound.
     */
    Banner banner;//轮播图

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Created in initAdapter(); the header and footer helpers add their views to it, so it must
     * exist before they run.
     */
    private MainPullToRefreshAdapter pullToRefreshAdapter;

    /**
     * Footer text found in addFooterView() and made visible on each successful load.
     */
    private TextView bottomTV;

    /**
     * Backs the adapter; the reply callback appends to whichever list this field holds at that
     * moment.
     */
    private List<MainListItem> mainListItems = new ArrayList<>();
    /**
     * Requests still on their way; cleared when the views are unbound, so no reply reaches them.
     */
    private CompositeDisposable requests = new CompositeDisposable();

    /**
     * Last visible adapter position, overwritten on every scroll event.
     */
    private int curPosition = 0;

    /**
     * Carries the delayed scroll-triggered launch; emptied in onDestroyView so a pending launch
     * does not run once the views are gone.
     */
    private Handler handler = new Handler();

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // init() uses the bound views, so it must come after bind.
        init();
        return view;
    }

    private void init() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        rvList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // Order matters: the adapter must exist before the header is added, and the request goes
        // last so that banner and bottomTV are set when the reply arrives.
        initAdapter();
        addHeadView();
        getMainData();
    }

    /**
     * Must run after initAdapter(), because it adds the header to pullToRefreshAdapter.
     */
    private void addHeadView() {
        // The list's parent is passed only to get layout params; the view is not attached here,
        // because the adapter shows it as the header row.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.main_head_view, (ViewGroup)
                rvList.getParent(), false);
        addBanner(headView);
        View quick = headView.findViewById(R.id.quick);
        quick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), QuickMoneyActivity.class);
                startActivity(i);
            }
        });
        View caculate = headView.findViewById(R.id.caculate);
        caculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), BorrowMoneyActivity.class);
                startActivity(i);
            }
        });
        View sign = headView.findViewById(R.id.sign);
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in needs a login. Without one, the login screen opens instead.
                if (DataUtils.isLogin(getActivity())) {
                    Intent i = new Intent(getActivity(), SignActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);
                }
            }
        });
        ImageView rock = (ImageView) headView.findViewById(R.id.rock);
        ImageUtil.getInstance().loadGifImage(getActivity(), rock, R.drawable.fast_icon);
        View speed = headView.findViewById(R.id.lin_speed);
        speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login check as the sign entry: logged-out users get the login screen.
                if (DataUtils.isLogin(getActivity())) {
                    Intent i = new Intent(getActivity(), SpeedActivity.class);
                    startActivity(i);
                } else {
                    //没有登录，进入登录页面
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);
                }
            }
        });
        pullToRefreshAdapter.addHeaderView(headView);
    }

    private void addBanner(View headView) {
        banner = (Banner) headView.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.isAutoPlay(true);
        // Pages change every 1500 ms while auto-play runs; onStart and onStop turn it on and off.
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop; the null check covers a banner that was
        // never looked up.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending replies and the delayed launch are dropped before unbinding, since both would
        // otherwise reach the views or the activity after this point.
        requests.clear();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A new list, because a successful load appends both sections to it; the adapter keeps
        // showing the old one until then.
        mainListItems = new ArrayList<>();
        getMainData();
    }

    private void initAdapter() {
        // Given the same list object as mainListItems, so the first load fills the list the
        // adapter already holds.
        pullToRefreshAdapter = new MainPullToRefreshAdapter(getActivity().getApplicationContext(), mainListItems);
        pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);// 为列表增加动画
        pullToRefreshAdapter.setPreLoadNumber(2);// 滑动到倒数第二个设置，设置加载更多
        pullToRefreshAdapter.setOnLoadMoreListener(this, rvList);// 加载更多
        pullToRefreshAdapter.setLoadMoreView(new NoLoadMoreView());
        // The listener and view are registered, but load-more stays off, so the list does not ask
        // for further pages.
        pullToRefreshAdapter.setEnableLoadMore(false);
        rvList.setAdapter(pullToRefreshAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because init() installs a LinearLayoutManager.
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

                Log.e("lastItemPosition--", "-" + lastItemPosition);

                curPosition = lastItemPosition;

                // Fires when adapter position 3, counting the header as 0, is the last visible one
                // while scrolling down; e.g. scrolling until the fourth row, header included,
                // comes into view.
                if (lastItemPosition == 3 && dy > 0) {
                    // One launch per swipe: a later scroll event replaces the pending one.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(getActivity(), QuickMoneyActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim
                                    .bottom_in, R.anim
                                    .bottom_in);
                            // Ends the adapter's load-more state once the launch has been made.
                            pullToRefreshAdapter.loadMoreEnd();
                        }
                    }, 500);
                }
            }
        });
        // Although it is added before the header, the footer still follows the items, because the
        // adapter keeps footers after the data.
        addFooterView();
    }

    private void addFooterView() {
        View footView = getActivity().getLayoutInflater().inflate(R.layout.foot_main_view, (ViewGroup) rvList
                .getParent(), false);
        bottomTV = (TextView) footView.findViewById(R.id.more);
        pullToRefreshAdapter.addFooterView(footView);
    }

    /**
     * Success appends two sections to mainListItems, so the list must be empty beforehand; init()
     * starts with it empty and onRefresh() replaces it.
     */
    public void getMainData() {
        RetrofitFactory.getInstance()
                .indexInterface()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IndexInterface>(getActivity(), requests) {

                    @Override
                    protected void onHandleSuccess(IndexInterface pros) {
                        // Each section is a titled MainListItem that holds its product list from
                        // the reply.
                        MainListItem item = new MainListItem("上新");
                        //设置上新数据
                        item.setMainItems(pros.getNewList());
                        mainListItems.add(item);
                        //设置热门数据
                        MainListItem item2 = new MainListItem("热门");
                        item2.setMainItems(pros.getReduList());
                        mainListItems.add(item2);
                        //设置轮播图数据
                        banner.setImages(MockRespository.getUrlsFromLunBo(pros.getLunboList()));
                        // The banner images are the reply's lunbo list turned into URLs; start()
                        // shows them and begins paging.
                        banner.start();

                        // Hands the adapter the current list; after a refresh this is the new
                        // object, not the one given in initAdapter().
                        pullToRefreshAdapter.setNewData(mainListItems);
                        bottomTV.setVisibility(View.VISIBLE);
                        // Stops the pull-to-refresh spinner, whether the load came from init() or
                        // a pull.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // The views may already be unbound when the error arrives, hence the null
                        // check.
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the load-more state at once; there is nothing more to fetch.
        pullToRefreshAdapter.loadMoreComplete();
    }
}
