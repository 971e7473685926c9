/*
 * ListView adapter for a history of Sign records: each row shows a plus sign followed by the
 * record's type, a description chosen from that type, and the record's addtime. Rows reuse views
 * through a ViewHolder kept in the view's tag, with mLayoutInflater and itemList supplied by the
 * base class.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.base.BaseAdapter;
import sore.com.scoreshop.net.response.Sign;

public class TimeAdapter extends BaseAdapter<Sign> {

    public TimeAdapter(Context context, List<Sign> list) {

        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Only new rows inflate and look up the three TextViews; recycled rows take them from the
        // tag and skip findViewById.
        if (view == null) {
            // With a null parent the layout_ attributes on the item's root view are not applied.
            view = mLayoutInflater.inflate(R.layout.item_time_view, null);
            viewHolder = new ViewHolder();
            viewHolder.score = (TextView) view.findViewById(R.id.tv_sign_score);
            viewHolder.des = (TextView) view.findViewById(R.id.tv_sign_des);
            viewHolder.time = (TextView)view.findViewById(R.id.tv_sign_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Sign sign = itemList.get(i);
        // The type doubles as the points shown, so type "3" displays "+3".
        viewHolder.score.setText("+"+sign.getType());
        viewHolder.des.setText(getDesByType(sign.getType()));
        viewHolder.time.setText(sign.getAddtime());

        return view;
    }

    /**
     * Maps types "1", "2" and "3" to their descriptions; any other type gives an empty string, and
     * a null type throws NullPointerException.
     */
    private String getDesByType(String type){
        String des = "";
        if (type.equals("1")) {
            des = "签到加1分";
        }else if(type.equals("3")){
            des = "分享app加3分";
        }else if(type.equals("2")){
            des = "注册第三方借款加2分";
        }

        return des;

    }

    class ViewHolder {

        TextView score;
        TextView des;
        TextView time;

    }


}
