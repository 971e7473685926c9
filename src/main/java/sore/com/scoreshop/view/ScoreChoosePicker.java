/*
 * A LinearLayout that inflates score_choose into itself, shows a fixed label and lists
 * ScoreRecommend items from MockRespository in chip rows of up to four. One index, sel, marks the
 * chosen item. A tap clears the flag on the old item, sets it on the tapped one, hands the same
 * list back to the adapter so the rows redraw, and then tells the OnItemClick listener.
 * getSelScore reads the item at sel, so sel must stay a valid index into whatever list setDataList
 * last got.
 */
package sore.com.scoreshop.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.ScoreRecommendAdapter;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.ScoreRecommend;

public class ScoreChoosePicker extends LinearLayout {

    TextView title;
    RecyclerView rv;
    private Context mContext;
    private View mContentView;
    private ScoreRecommendAdapter scoreRecommendAdapter;
    private List<ScoreRecommend> data;
    /**
     * Starts at 0 without this class flagging item 0 as selected. setDataList does not reset it,
     * so a shorter new list can leave it out of range.
     */
    private int sel = 0;

    private OnItemClick onItemClick;

    public ScoreChoosePicker(Context context) {
        super(context);
        init(context);
    }

    public ScoreChoosePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScoreChoosePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        mContentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.score_choose, this);
        title = (TextView) mContentView.findViewById(R.id.title);
        rv = (RecyclerView) mContentView.findViewById(R.id.rv);
        title.setText("商品积分:");
        // setDataList builds the adapter on its first call, so rv must be found before this line.
        setDataList(MockRespository.getScoreRecomends());
        // The adapter library's touch listener passes the tapped adapter position.
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
    }

    /**
     * The old flag is cleared before the new one is set, so tapping the selected item leaves it
     * selected. For example, sel 2 and a tap on 2 sets false, then true.
     */
    private void itemClick(int position) {
        data.get(sel).setSel(false);
        sel = position;
        data.get(position).setSel(true);
        setDataList(data);

        if (onItemClick != null) {
            onItemClick.OnClick(position);
        }
    }

    public void setDataList(List<ScoreRecommend> tList) {
        data = tList;
        addRecycleView();
    }

    private void addRecycleView() {
        // The first call creates the adapter and layout manager once. Later calls only pass the
        // list to setNewData.
        if (scoreRecommendAdapter == null) {
            // Forced left to right, so the chips flow from the start edge even in a right-to-left
            // locale.
            ViewCompat.setLayoutDirection(rv, ViewCompat.LAYOUT_DIRECTION_LTR);
            scoreRecommendAdapter = new ScoreRecommendAdapter(mContext);
            ChipsLayoutManager spanLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setChildGravity(Gravity.START)
                    .setMaxViewsInRow(4)
                    .build();
            scoreRecommendAdapter.setNewData(data);
            rv.setLayoutManager(spanLayoutManager);
            rv.setAdapter(scoreRecommendAdapter);
        } else {
            scoreRecommendAdapter.setNewData(data);
        }
    }

    /**
     * Throws if data is empty or if sel is past its end.
     */
    public ScoreRecommend getSelScore(){
        return data.get(sel);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void OnClick(int position);
    }
}
