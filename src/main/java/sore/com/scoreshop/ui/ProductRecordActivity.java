/*
 * Lists the user's point redemptions page by page, with pull-to-refresh and load-more, and can
 * show the logistics info of one redemption in a dialog. init sets the title and builds the
 * adapter, which triggers the first page load. onRefresh resets page to 1 and reloads, and
 * onLoadMoreRequested fetches the next page while isCanLoadMore is true. getProductsRecordData is
 * the one fetch path: it advances page after each success and decides from the batch size whether
 * more pages may exist. getWuLiu fetches one redemption's detail and hands its logistics text to
 * showInfoDialog.
 */
package sore.com.scoreshop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import sore.com.scoreshop.adapter.ProductRecordAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.ChangeRecord;
import sore.com.scoreshop.net.response.DuiHuanDetail;
import sore.com.scoreshop.util.PreferencesUtil;
import sore.com.scoreshop.view.MaterialDialog;
import sore.com.scoreshop.view.MyItemDecoration;
import sore.com.scoreshop.view.widget.NoScrollListView;

public class ProductRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Holds the loaded records alongside the adapter. It is cleared on a fresh load and appended
     * to after each successful batch.
     */
    private List<ChangeRecord> dataList = new ArrayList<>();
    private ProductRecordAdapter productRecordAdapter;
    /**
     * Page size sent to the server. A batch shorter than this is treated as the last page.
     */
    private int size = 5;
    /**
     * 1-based number of the next page to request. Each success adds one, and a refresh resets it
     * to 1.
     */
    private int page = 1;
    private int delayMillis = 1000;
    /**
     * Becomes false after a short or null batch, so later load-more requests end at once without a
     * network call.
     */
    private boolean isCanLoadMore = true;
    MaterialDialog mMaterialDialog;

    @Override
    public void init() {
        tvTitle.setText("兑换记录");
        initAdapter();
    }

    private void initAdapter() {
        productRecordAdapter = new ProductRecordAdapter(this);
        // Load-more is tied to the RecyclerView, so scrolling to the end calls
        // onLoadMoreRequested.
        productRecordAdapter.setOnLoadMoreListener(this, rv);
        productRecordAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        productRecordAdapter.setNewData(dataList);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new MyItemDecoration());
        rv.setAdapter(productRecordAdapter);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The first load counts as new data, so it shows the loading dialog and replaces the
        // adapter's list.
        getProductsRecordData(true);

    }

    @Override
    public int getView() {
        return R.layout.activity_product_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title:
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Refresh is turned off during load-more so the two can't overlap. Every branch turns it
        // back on: the else branch below, or the success or error callback.
        swipeLayout.setEnabled(false);
        if (isCanLoadMore) {
            getProductsRecordData(false);
        } else {
            swipeLayout.setEnabled(true);
            // No request is made and the adapter shows its end-of-list footer.
            productRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during a refresh until either callback turns it back on.
        productRecordAdapter.setEnableLoadMore(false);
        page = 1;
        getProductsRecordData(true);
    }

    public void getProductsRecordData(final boolean isNewData) {
        // Only fresh loads show the loading dialog, because load-more shows progress in the
        // adapter footer.
        if (isNewData) {
            showLoading("加载中", this);
        }
        // The username, page size, token and page number are all sent as strings.
        RetrofitFactory.getInstance().integralRecordList(PreferencesUtil.getData(ProductRecordActivity.this, "uname", "").toString(),
                "" + size, PreferencesUtil.getData(this, "token", "").toString(), "" + page).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChangeRecord>>(this) {
                    @Override
                    protected void onHandleSuccess(List<ChangeRecord> changeRecords) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        // Runs for refresh and load-more alike. For example, a refresh sets page
                        // to 1, requests page 1, and on success page becomes 2, which the next
                        // load-more requests.
                        page++;
                        // With size 5, a batch of 3 sets isCanLoadMore to false and ends the list,
                        // while a batch of 5 allows one more request. A full final page therefore
                        // costs one extra request that returns fewer items.
                        if (changeRecords == null || changeRecords.size() < size) {
                            isCanLoadMore = false;
                            productRecordAdapter.setEnableLoadMore(true);
                            productRecordAdapter.loadMoreEnd();
                        } else {
                            isCanLoadMore = true;
                            productRecordAdapter.setEnableLoadMore(true);
                            productRecordAdapter.loadMoreComplete();
                        }
                        // A fresh load replaces the adapter's data, and a load-more appends to it.
                        if (isNewData) {
                            dismissLoading();
                            dataList.clear();
                            productRecordAdapter.setNewData(changeRecords);
                        } else {

                            productRecordAdapter.addData(changeRecords);
                        }
                        // A null batch leaves dataList unchanged.
                        if (changeRecords != null) {
                            dataList.addAll(changeRecords);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        swipeLayout.setEnabled(true);
                        swipeLayout.setRefreshing(false);
                        dismissLoading();
                        Toast.makeText(ProductRecordActivity.this, R.string.network_err, Toast.LENGTH_LONG).show();
                        // page is not advanced on error, so retrying from the failed footer asks
                        // for the same page again.
                        productRecordAdapter.loadMoreFail();
                        productRecordAdapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * flag 0 shows a single placeholder line. Otherwise company is split into a carrier and a
     * tracking number when it holds a comma, or shown as it is when it doesn't.
     */
    public void showInfoDialog(int flag, String company) {
        if (mMaterialDialog == null) {
            mMaterialDialog = new MaterialDialog(this);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1);
        if (flag == 0) {
            arrayAdapter.add("暂无物流信息");
        } else {
            if (company.contains(",")) {
                // The -1 limit keeps empty trailing parts. "X," gives a carrier of "X" and an
                // empty number, and "a,b,c" shows only "a" and "b".
                String[] ws = company.split(",", -1);
                arrayAdapter.add("承运人：" + ws[0]);
                arrayAdapter.add("物流单号：" + ws[1]);
            } else if (company.contains("，")) {
                String[] ws = company.split("，", -1);
                arrayAdapter.add("承运人：" + ws[0]);
                arrayAdapter.add("物流单号：" + ws[1]);
            } else {
                arrayAdapter.add(company);
            }
        }
        NoScrollListView listView = new NoScrollListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Converts 8dp to pixels and rounds to the nearest. At density 2.0, 8 × 2.0 + 0.5 = 16.5,
        // which truncates to 16px.
        float scale = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * scale + 0.5f);
        listView.setPadding(0, padding, 0, padding);
        listView.setDividerHeight(0);
        listView.setAdapter(arrayAdapter);

        // The reused dialog gets a new list view each time, replacing the previous content.
        mMaterialDialog
                .setTitle("物流信息")
                .setMessage("恭喜你,兑换成功!")

                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();

                    }
                }).setContentView(listView);


        mMaterialDialog.show();
    }

    /**
     * Uses the stored username and token, plus the given redemption id, to request that
     * redemption's detail.
     */
    public void getWuLiu(String id) {
        showLoading("加载中", this);
        RetrofitFactory.getInstance().integralDuiHuanDetails(PreferencesUtil.getData(this, "uname", "").toString(), id,
                PreferencesUtil.getData(this, "token", "").toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<DuiHuanDetail>(this) {
            @Override
            protected void onHandleSuccess(DuiHuanDetail duihuan) {
                dismissLoading();
                // A missing detail or a missing logistics string both lead to the placeholder
                // dialog.
                if (duihuan == null || duihuan.getWuliu() == null) {
                    showInfoDialog(0, null);
                } else {
                    showInfoDialog(1, duihuan.getWuliu());
                }

            }

            @Override
            protected void onHandleError(String msg) {
                // The base observer handles the error, then the loading indicator is dismissed. No
                // dialog is shown.
                super.onHandleError(msg);
                dismissLoading();
            }
        });
    }
}
