/*
 * Shows a paged, pull-to-refresh list of JiaSu items under two tabs chosen by a top picker. init
 * fills the picker, builds the adapter and starts the first load; changing tab sets type to "2" or
 * "1" and reloads from page 1. getSpeedData requests one page of size items, then advances page,
 * decides whether more pages exist, and either replaces or appends the adapter's data. An item's
 * get action calls getSpeedMa, which either pulls directly through pullSpeedMa and reloads, or
 * opens ShareActivity for a result. A returned isShare of "1" starts a share whose outcome arrives
 * in the UMShareListener callbacks here; the use action opens GetMoneyActivity with the item id.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.SpeedMoneyPullToRefreshAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.CanJiaSu;
import sore.com.scoreshop.net.response.JiaSu;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.view.MyItemDecoration;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class SpeedActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UMShareListener {

    /**
     * Request code for ShareActivity, checked in onActivityResult to recognise its reply.
     */
    private final int GET_CODE = 1;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.top_choose)
    ScoreTopChoosePicker topChoose;
    @Bind(R.id.list)
    RecyclerView rv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private SpeedMoneyPullToRefreshAdapter pullToRefreshAdapter;
    /**
     * Starts at "2", the value that picker position 0 maps to, so the first load matches the first
     * tab.
     */
    private String type = "2";
    /**
     * Mirrors the items loaded so far: after a fresh load it holds that page only, and each
     * load-more appends to it.
     */
    private List<JiaSu> dataList = new ArrayList<>();
    /**
     * Page requests on their way; cleared when a new list is asked for, so an old page can't land in it.
     */
    private CompositeDisposable pageRequests = new CompositeDisposable();
    private int isCurrentUser = 0;
    /**
     * Set false when a page comes back shorter than size; onLoadMoreRequested then ends paging
     * instead of requesting.
     */
    private boolean isCanLoadMore = true;
    private int size = 10;
    /**
     * The next page to request, starting at 1 and advanced after each successful response.
     */
    private int page = 1;
    @Override
    public void init() {
        tvTitle.setText("加速码");
        topChoose.setDataList(MockRespository.getSpeedTopTopMoneyChoose());
        // The picker lays out its choices in two columns.
        topChoose.setLayoutManager(new GridLayoutManager(this, 2));
        initAdapter();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        topChoose.setOnChangeListener(new ScoreTopChoosePicker.OnChangeListener() {
            @Override
            public void onChange(int position) {
                // Position 0 maps to type "2" and any other position to "1"; the adapter gets the
                // new flag before the reload so the items are shown for the right tab.
                if (position == 0) {
                    type = "2";
                } else {
                    type = "1";
                }
                pullToRefreshAdapter.setFlag(type);
                setNewData();
            }
        });

        getSpeedData(true);
    }

    private void initAdapter() {
        // Guarded so a repeated call does not add a second decoration or set of listeners to the
        // same RecyclerView.
        if (pullToRefreshAdapter == null) {
            pullToRefreshAdapter = new SpeedMoneyPullToRefreshAdapter(this, type);
            // Tied to rv so scrolling to the end triggers onLoadMoreRequested.
            pullToRefreshAdapter.setOnLoadMoreListener(this, rv);
            pullToRefreshAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.addItemDecoration(new MyItemDecoration());
            rv.setAdapter(pullToRefreshAdapter);

            pullToRefreshAdapter.setGetSpeedListener(new SpeedMoneyPullToRefreshAdapter.GetSpeedListener() {
                @Override
                public void getSpeed(JiaSu item) {
                     getSpeedMa(item);
                }
            });
            pullToRefreshAdapter.setUseSpeedListener(new SpeedMoneyPullToRefreshAdapter.UseSpeedListener() {
                @Override
                public void useSpeed(JiaSu item) {
                    Intent i=new Intent(SpeedActivity.this,GetMoneyActivity.class);
                    i.putExtra("id",""+item.getId());
                    startActivity(i);
                }
            });

        }
    }

    @Override
    public int getView() {
        return R.layout.activity_user_speed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads so it cannot start a fresh load at the
        // same time; success and error both re-enable it.
        swipeLayout.setEnabled(false);

        if (isCanLoadMore) {
            getSpeedData(false);
        } else {
            // With no more pages, refresh is re-enabled at once and the adapter shows its end
            // state.
            swipeLayout.setEnabled(true);
            pullToRefreshAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onRefresh() {
        setNewData();
    }

    /**
     * A fresh list always restarts from page 1, which getSpeedData uses in the request it builds.
     */
    private void setNewData() {
        page = 1;
        dataList.clear();
        getSpeedData(true);
    }

    public void getSpeedData(final boolean isNewData) {
        if (isNewData) {
            // Only fresh loads show the blocking dialog; load-more relies on the adapter's footer.
            showLoading("加载中", this);
            pageRequests.clear();
        }
        // page and size go as strings; the first load sends "1" and "10".
        RetrofitFactory.getInstance().JiaSuMaProductList("",type, DataUtils.getToken(this), ""+page, ""+size, DataUtils.getUserName(this),"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<JiaSu>>(this, pageRequests) {
                    @Override
                    protected void onHandleSuccess(List<JiaSu> jiaSus) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        // Advanced on every success: after page 1 the next load-more asks for page
                        // 2.
                        page++;
                        dismissLoading();
                        // With size 10, a full page of 10 keeps paging open; 7 items or a null
                        // list marks the end. Load more stays enabled in both cases so the footer
                        // can show either state.
                        if (jiaSus==null||jiaSus.size() < size) {
                            isCanLoadMore = false;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreEnd();
                        } else {
                            isCanLoadMore = true;
                            pullToRefreshAdapter.setEnableLoadMore(true);
                            pullToRefreshAdapter.loadMoreComplete();
                        }
                        // A fresh load replaces the adapter's data; a load-more appends, and a
                        // null load-more result adds nothing.
                        if (isNewData) {
                            dismissLoading();
                            // Cleared before the addAll below, so after a fresh load dataList
                            // matches the adapter's contents.
                            dataList.clear();
                            pullToRefreshAdapter.setNewData(jiaSus);
                        } else if (jiaSus != null) {
                            pullToRefreshAdapter.addData(jiaSus);
                        }
                        if (jiaSus != null) {
                            dataList.addAll(jiaSus);
                        }
                    }
                    @Override
                    protected void onHandleError(String msg) {
                        // Restores the swipe layout and dialog like the success path, then marks
                        // the load-more footer as failed.
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        dismissLoading();
                        Toast.makeText(SpeedActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                        pullToRefreshAdapter.loadMoreFail();
                    }
                });
    }
    public void getSpeedMa(final JiaSu item) {
        // The dialog stays up into pullSpeedMa, which dismisses it in both its outcomes.
        showLoading("领取中", this);
        RetrofitFactory.getInstance().getJiaSuMa(DataUtils.getUserName(this), DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CanJiaSu>(this) {
                    @Override
                    protected void onHandleSuccess(CanJiaSu canJiaSu) {
                        // Either flag equal to "1" is enough to pull: qq "0" with wx "1" pulls,
                        // while both "0" opens ShareActivity with both flags.
                        if(canJiaSu.getQq().equals("1")||canJiaSu.getWx().equals("1")){
                            pullSpeedMa(item);
                        }else {
                            dismissLoading();
                            Intent i = new Intent(SpeedActivity.this, ShareActivity.class);
                            i.putExtra("isQQ",canJiaSu.getQq());
                            i.putExtra("isWeiXin",canJiaSu.getWx());
                            startActivityForResult(i, GET_CODE);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        dismissLoading();
                        Toast.makeText(SpeedActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to UMShareAPI so the share library can finish a share started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 领取加速码
        if(requestCode==GET_CODE){
            // Nothing happens when ShareActivity finishes without returning data.
            if(data!=null){
                String isShare=data.getStringExtra("isShare");
                if(isShare.equals("1")){
                    // This activity is passed as the listener, so the outcome comes back through
                    // onResult, onError or onCancel below.
                    share("分享至:", this);
                }
            }
        }
    }


    /**
     * On success page is set to 1 before reloading, because getSpeedData itself leaves page as is;
     * without it the reload would ask for the current later page.
     */
    public void pullSpeedMa(JiaSu item) {
        RetrofitFactory.getInstance().pullJiaSuMa(DataUtils.getUserName(this), DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(String s) {
                        dismissLoading();
                        page=1;
                        getSpeedData(true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        dismissLoading();
                        Toast.makeText(SpeedActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                    }
                });
    }
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Defaults to "wx"; a platform other than QQ, QZone, WeChat or WeChat Circle records "wx"
        // and the intent carries neither flag.
        String shareType="wx";
        Intent i = new Intent(this, ShareActivity.class);
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            shareType="qq";
            i.putExtra("isQQ", "1");
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareType="wx";
            i.putExtra("isWeiXin", "1");
        }
        // After a successful share, ShareActivity is opened again with the flag for the platform
        // used, and the share is recorded and scored on the server.
        startActivityForResult(i, GET_CODE);
        shareSuccess(shareType);
        addScore();

    }
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable's message is appended to the toast text.
        Toast.makeText(this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
    /**
     * Sends recordType ("qq" or "wx" from onResult) with the user's name and token; both outcomes
     * close any loading dialog.
     */
    public void shareSuccess(String recordType) {
        RetrofitFactory.getInstance().updateJiaSuMa(DataUtils.getUserName(this), recordType, DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(String s) {
                        dismissLoading();

                    }

                    @Override
                    protected void onHandleError(String msg) {
                        dismissLoading();
                        Toast.makeText(SpeedActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                    }
                });
    }
    public void addScore() {
        // Posts addIntegral with "3" as its third argument; a success is not acted on and errors
        // go to BaseObserver's default handling.
        RetrofitFactory.getInstance().addIntegral(DataUtils.getUserName(this),"","3",DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(String s) {
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                    }
                });
    }

}
