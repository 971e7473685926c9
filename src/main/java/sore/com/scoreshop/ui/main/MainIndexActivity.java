/*
 * Runs the home screen: a pull-to-refresh list whose header holds a banner carousel and shortcut
 * tiles, and whose footer has a text line shown once data arrives. init wires the swipe layout,
 * builds the adapter with its footer, adds the header and loads data. getMainData fetches the
 * index data, splits it into two titled sections plus banner images, and hands them to the
 * adapter. Scrolling down until adapter row 3 is the last visible row schedules a jump to
 * QuickMoneyActivity. onDestroy cancels pending requests and any scheduled jump before the views
 * are unbound.
 */
package sore.com.scoreshop.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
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
import sore.com.scoreshop.base.BaseActivity;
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

public class MainIndexActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter
                .RequestLoadMoreListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.out)
    LinearLayout out;

    /**
     * Assigned from the header view in addBanner and null until then, which is why onStart and
     * onStop check it.
     */
    Banner banner;//轮播图

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MainPullToRefreshAdapter pullToRefreshAdapter;

    /**
     * Footer text view, made visible when a load succeeds.
     */
    private TextView bottomTV;

    /**
     * Section rows shown by the adapter, one per titled group, each carrying its own item list.
     */
    private List<MainListItem> mainListItems = new ArrayList<>();
    /**
     * Requests still on their way; cleared when the views are unbound, so no reply reaches them.
     */
    private CompositeDisposable requests = new CompositeDisposable();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Last visible row position, updated on every scroll event.
     */
    private int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getView() {
        return R.layout.fragment_main;
    }

    /**
     * Builds the list header. It is inflated against the list's parent for layout params without
     * being attached, then given the banner and the tile click handlers, and added to the adapter
     * last. It must run after initAdapter, because it adds to pullToRefreshAdapter.
     */
    private void addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.main_head_view, (ViewGroup)
                rvList.getParent
                        (), false);
        addBanner(headView);
        View quick = headView.findViewById(R.id.quick);
        quick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainIndexActivity.this, QuickMoneyActivity.class);
                MainIndexActivity.this.startActivity(i);
            }
        });
        View caculate = headView.findViewById(R.id.caculate);
        caculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainIndexActivity.this, BorrowMoneyActivity.class);
                MainIndexActivity.this.startActivity(i);
            }
        });
        // The sign and speed tiles check login state at tap time, so a later login takes effect
        // without rebuilding the header. The quick and calculate tiles open their screens
        // directly.
        View sign = headView.findViewById(R.id.sign);
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataUtils.isLogin(MainIndexActivity.this)) {
                    Intent i = new Intent(MainIndexActivity.this, SignActivity.class);
                    MainIndexActivity.this.startActivity(i);
                }else{
                    Intent i = new Intent(MainIndexActivity.this, LoginActivity.class);
                    MainIndexActivity.this.startActivity(i);
                }
            }
        });
        ImageView rock = (ImageView) headView.findViewById(R.id.rock);
        // Loads an animated image from a drawable into the header's rock view.
        ImageUtil.getInstance().loadGifImage(MainIndexActivity.this, rock, R.drawable.fast_icon);
        View speed = headView.findViewById(R.id.lin_speed);
        speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataUtils.isLogin(MainIndexActivity.this)) {
                    Intent i = new Intent(MainIndexActivity.this, SpeedActivity.class);
                    MainIndexActivity.this.startActivity(i);
                }else{
                    //没有登录，进入登录页面
                    Intent i = new Intent(MainIndexActivity.this, LoginActivity.class);
                    MainIndexActivity.this.startActivity(i);
                }
            }
        });
        pullToRefreshAdapter.addHeaderView(headView);
    }

    /**
     * Only configures the carousel; getMainData supplies the images and starts playback once data
     * arrives. Slides advance every 1500 ms.
     */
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
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }

    // rotate the image onstart
    @Override
    public void onStart() {
        super.onStart();
        // Resumes carousel playback each time the screen becomes visible, and onStop pauses it
        // again.
        if(banner!=null){
            banner.startAutoPlay();
        }
    }

    //rotate the image onstop
    @Override
    public void onStop() {
        super.onStop();
        if(banner!=null){
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes in-flight requests and drops any scheduled jump before the views are unbound,
        // so neither a reply nor the delayed runnable touches nulled fields.
        requests.clear();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
    @Override
    public void init() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // Order matters here. initAdapter must create the adapter before addHeadView adds to it.
        // The data request comes last, so its reply finds the adapter, banner and footer ready.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initAdapter();
        addHeadView();
        getMainData();
    }


    @Override
    public void onRefresh() {
        // A new list, because a successful load appends both sections to it; the adapter keeps
        // showing the old one until then.
        mainListItems = new ArrayList<>();
        getMainData();
    }

    /**
     * Creates the adapter over mainListItems with load-more switched off, then attaches it, the
     * scroll listener and the footer.
     */
    private void initAdapter() {
        pullToRefreshAdapter = new MainPullToRefreshAdapter(getApplicationContext(), mainListItems);
        pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);// 为列表增加动画
        pullToRefreshAdapter.setPreLoadNumber(2);// 滑动到倒数第二个设置，设置加载更多
        pullToRefreshAdapter.setOnLoadMoreListener(this, rvList);// 加载更多
        pullToRefreshAdapter.setLoadMoreView(new NoLoadMoreView());
        pullToRefreshAdapter.setEnableLoadMore(false);
        rvList.setAdapter(pullToRefreshAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because init sets a LinearLayoutManager before initAdapter runs.
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

                Log.e("lastItemPosition--", "-" + lastItemPosition);

                curPosition = lastItemPosition;

                // Fires only while scrolling down (dy > 0) with adapter position 3 as the last
                // visible row. Positions count the header row, since it is part of the adapter.
                if (lastItemPosition == 3 && dy > 0) {
                    // One launch per swipe: a later scroll event replaces the pending one.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(MainIndexActivity.this, QuickMoneyActivity.class);
                            // Uses bottom_in as both the enter and the exit animation for this
                            // launch.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainIndexActivity.this.startActivity(i);
                            MainIndexActivity.this.overridePendingTransition(R.anim
                                    .bottom_in, R.anim
                                    .bottom_in);
                            // Marks the list's load-more as finished once the jump happens.
                            pullToRefreshAdapter.loadMoreEnd();
                        }
                    }, 500);
                }
            }
        });
        addFooterView();
    }

    /**
     * The footer is inflated the same way as the header, and bottomTV is kept so a successful load
     * can reveal it.
     */
    private void addFooterView() {
        View footView = getLayoutInflater().inflate(R.layout.foot_main_view, (ViewGroup) rvList
                .getParent(), false);
        bottomTV = (TextView) footView.findViewById(R.id.more);
        pullToRefreshAdapter.addFooterView(footView);
    }

    /**
     * Requests on the io scheduler and delivers on the main thread. Success appends two sections
     * to mainListItems, so the list must be empty beforehand; init() starts with it empty and
     * onRefresh() replaces it.
     */
    public void getMainData() {
        RetrofitFactory.getInstance()
                .indexInterface()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IndexInterface>(this, requests) {

                    @Override
                    protected void onHandleSuccess(IndexInterface pros) {
                        // Success always builds exactly two sections in a fixed order, each a
                        // titled row holding its own item list.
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
                        banner.start();

                        // Hands the adapter the list just filled.
                        pullToRefreshAdapter.setNewData(mainListItems);
                        // 是否需要设置底部为item数据填充完成样式
                        bottomTV.setVisibility(View.VISIBLE);
                        // Stops the spinner whether the load came from init or from a pull.
                        swipeLayout.setRefreshing(false);
                    }

                    // A failure runs the base observer's own error handling and then stops the
                    // spinner; the list, banner and footer keep what they showed before.
                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Completes at once without requesting anything, so a load-more trigger never adds rows.
        pullToRefreshAdapter.loadMoreComplete();
    }

    /**
     * Touch Y at the last ACTION_DOWN, compared against on ACTION_MOVE.
     */
    int oldY = 0;

    /**
     * Main-thread handler for the delayed jump; onDestroy and each new trigger clear its queue.
     */
    private Handler handler = new Handler();

    private boolean isScroll = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("actionMainText","onTouch:" + event.getAction());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int curY = (int) event.getY();
                // An upward drag of more than 10 px from the down point sets isScroll. For
                // example, down at 500 and a move at 489 gives -11.
                if (curY - oldY < -10) {
                    isScroll = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isScroll = false;
                break;
        }
        // Reports every event as handled.
        return true;
    }


}
