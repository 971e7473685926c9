/*
 * Shows the user's points ranking: a header with the user name, the user's own points and rank,
 * above a list of ranked users. The list comes from one server call made during init. The list has
 * no paging and no pull to refresh, because both are turned off once when the adapter is set up.
 */
package sore.com.scoreshop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.ScoreListAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.ScoreList;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.view.MyItemOnlyBottomDecoration;

public class ScoreListActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ScoreListAdapter scoreListAdapter;
    /**
     * jifen, paiming and userName live in the list header; they stay null until addHeadView runs.
     */
    private TextView jifen;
    private TextView paiming;
    private TextView userName;

    @Override
    public void init() {
        tvTitle.setText("积分排名");
        initAdapter();
    }

    private void initAdapter(){
        scoreListAdapter = new ScoreListAdapter(this);
        scoreListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new MyItemOnlyBottomDecoration(3));
        rv.setAdapter(scoreListAdapter);
        // Swipe refresh and load-more are off, so the list is loaded only once, when the screen
        // starts.
        swipeLayout.setEnabled(false);
        scoreListAdapter.setEnableLoadMore(false);
        // The header is added before the request, so jifen and paiming exist when the success
        // handler sets them.
        addHeadView();
        getScoreListData(true);
    }

    private void addHeadView(){
        // Passing the parent gives the header the right layout params; attachToRoot is false
        // because the adapter adds it as a header.
        View headView = getLayoutInflater().inflate(R.layout.head_score_list,(ViewGroup) rv.getParent(),false);
        jifen = (TextView) headView.findViewById(R.id.jifen);
        paiming = (TextView) headView.findViewById(R.id.paiming);
        userName = (TextView) headView.findViewById(R.id.username);
        userName.setText(DataUtils.getUserName(this));
        scoreListAdapter.addHeaderView(headView);
    }

    @Override
    public int getView() {
        return R.layout.activity_score_list;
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

    /**
     * Sends the stored user name and token. On success it replaces the rows and fills the points
     * and rank labels.
     */
    public void getScoreListData(final boolean isNewData) {
        showLoading("加载中",this);
        RetrofitFactory.getInstance()
                .getIntegral(DataUtils.getUserName(this),DataUtils.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScoreList>(this) {
                    @Override
                    protected void onHandleSuccess(ScoreList scoreList) {
                        scoreListAdapter.setNewData(scoreList.getListUsera());
                        // Concatenating with "" turns the value into text for the label.
                        jifen.setText(""+scoreList.getMyIntegral());
                        paiming.setText(""+scoreList.getRanking());
                        dismissLoading();
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // The loading dialog shown at the start is closed whether the request
                        // succeeds or fails.
                        dismissLoading();
                    }
                });
    }
}
