/*
 * A LinearLayout that inflates list_score_choose into itself and shows TopChoose items from
 * MockRespository in a two-column grid, with one selected index, sel. A tap moves the sel flag
 * from the old item to the tapped one, hands the list back to the adapter so the rows redraw, and
 * notifies the OnChangeListener. initFlag moves the flag in the same way but does not redraw or
 * notify. setLayoutManager can replace the grid after construction.
 */
package sore.com.scoreshop.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.ScoreChooseAdapter;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.TopChoose;

public class ScoreTopChoosePicker extends LinearLayout {

    RecyclerView rv;
    private Context mContext;
    private View mContentView;
    private ScoreChooseAdapter scoreChooseAdapter;
    private List<TopChoose> data;
    /**
     * Index into data of the flagged item. It starts at 0 and is not reset when the list is
     * replaced.
     */
    private int sel = 0;

    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(int position);
    }

    public ScoreTopChoosePicker(Context context) {
        super(context);
        init(context);
    }

    public ScoreTopChoosePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScoreTopChoosePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        mContentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_score_choose, this);
        rv = (RecyclerView) mContentView.findViewById(R.id.rv);
        // The first setDataList call creates the adapter, so rv must already be found.
        setDataList(MockRespository.getTopScoreChoose());
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
    }

    /**
     * Clearing the old flag before setting the new one keeps a repeat tap on the same item
     * selected.
     */
    private void itemClick(int position) {
        data.get(sel).setSel(false);
        sel = position;
        data.get(position).setSel(true);
        setDataList(data);
        if (onChangeListener != null) {
            onChangeListener.onChange(position);
        }
    }

    /**
     * Changes only the flags and sel. The rows show the change only after the next setDataList,
     * and onChangeListener is not called.
     */
    public void initFlag(int position) {
        data.get(sel).setSel(false);
        sel = position;
        data.get(position).setSel(true);
    }

    public void setDataList(List<TopChoose> tList) {
        data = tList;
        addRecycleView();
    }

    private void addRecycleView() {
        // The grid manager is set only when the adapter is first created, so later setDataList
        // calls do not undo setLayoutManager.
        if (scoreChooseAdapter == null) {
            scoreChooseAdapter = new ScoreChooseAdapter(mContext);
            // Two columns. For example, four items fill two rows.
            rv.setLayoutManager(new GridLayoutManager(mContext, 2));
            scoreChooseAdapter.setNewData(data);
            rv.setAdapter(scoreChooseAdapter);
        } else {
            scoreChooseAdapter.setNewData(data);
        }
    }

    /**
     * Throws if data is empty or if sel is past its end.
     */
    public TopChoose getSelScore() {
        return data.get(sel);
    }

    /**
     * Replaces the default two-column grid, and no later call in this class sets the grid again.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        rv.setLayoutManager(layoutManager);
    }
}
