/*
 * A ListView adapter that fills the nested product list of a main-screen section, one MoneyPro per
 * row. It uses the view-holder pattern: the first inflation looks up the child views once and
 * stores them in the row's tag, and reused rows read them back. Every bind rewrites the texts,
 * colors, visibilities, tag views and click listener, so nothing carries over from the previous
 * item. Tapping a row opens GetMoneyActivity with the product id.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.base.BaseAdapter;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.ui.GetMoneyActivity;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.util.ImageUtil;
import sore.com.scoreshop.view.BiaoQianView;

public class MainSecondAdapter extends BaseAdapter<MoneyPro> {
    public MainSecondAdapter(Context context , List<MoneyPro> itemList) {
        super(context , itemList);
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row, not on every
     * scroll.
     */
    class ViewHolder {
        TextView title;
        TextView des;
        TextView rate;
        TextView rate_type;
        TextView rate_des;
        TextView  rate_lilv;
        TextView people;
        TextView people_des;
        ImageView logo;
        LinearLayout biaoqian;
        LinearLayout out;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent. The holder is stored as the view's tag below, and the
            // else branch relies on that tag being set.
            convertView = mLayoutInflater.inflate(R.layout.layout_main_second_list, null);
            holder = new ViewHolder();
            holder.logo = convertView.findViewById(R.id.logo);
            holder.title = convertView.findViewById(R.id.title);
            holder.des = convertView.findViewById(R.id.des);
            holder.rate = convertView.findViewById(R.id.rate);
            holder.people = convertView.findViewById(R.id.people);
            holder.rate_des = convertView.findViewById(R.id.rate_des);
            holder.people_des = convertView.findViewById(R.id.people_des);
            holder.biaoqian = convertView.findViewById(R.id.biaoqian);
            holder.out = convertView.findViewById(R.id.out);
            holder.rate_type = convertView.findViewById(R.id.rate_type);
            holder.rate_lilv = convertView.findViewById(R.id.rate_lilv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position comes from the ListView and must be within itemList; the list handed to the
        // constructor is read directly.
        final MoneyPro mainItem = itemList.get(position);

        ImageUtil.getInstance().loadRoundImage(mContext , holder.logo , mainItem.getLogourl());
        holder.title.setText(mainItem.getProductname());
        holder.des.setText(mainItem.getJieshao());
        holder.rate.setText(mainItem.getLilv() + "%");
        holder.people.setText(mainItem.getApplycount()+"");

        // The rate type is wrapped in fixed text: a type "X" shows as "最低X利率".
        holder.rate_des.setText("最低" + mainItem.getLilvfangshi() + "利率");
        holder.rate_lilv.setText("利率");
        holder.people_des.setText("人申请");
        // Both helper labels are set to light gray on each bind, giving recycled rows the same
        // colors as new ones.
        holder.rate_des.setTextColor(mContext.getResources().getColor(R.color.light_gray));
        holder.people_des.setTextColor(mContext.getResources().getColor(R.color.light_gray));
        // Cleared before the tags are rebuilt; otherwise a reused row would keep its old tag views
        // and add new ones.
        holder.biaoqian.removeAllViews();
        if(mainItem.getBiaoqian() != null){
            if(mainItem.getBiaoqian().contains(",")){
                // With split(","), "a,b" yields two tag views, and "a,,b" yields three, one of
                // them blank.
                String[] values = mainItem.getBiaoqian().split(",");
                for(String value : values){
                    addBianQian(holder.biaoqian , value);
                }
            }else{
                addBianQian(holder.biaoqian , mainItem.getBiaoqian());
            }
        }
        // A new listener replaces the old one on each bind and captures the current mainItem, so a
        // reused row opens the product it now shows.
        holder.out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext , GetMoneyActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so this flag lets mContext be any Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id is sent as a string extra, e.g. id 42 becomes "42".
                intent.putExtra("id", "" + mainItem.getId());
                mContext.startActivity(intent);
            }
        });
        // rate_type receives the text but is hidden, as is rate_lilv; rate_des shows the rate type
        // instead. Visibility is set on every bind, so reused rows stay in this state.
        holder.rate_type.setText(mainItem.getLilvfangshi());
        holder.rate_type.setVisibility(View.GONE);
        holder.rate_lilv.setVisibility(View.GONE);
        holder.rate_des.setVisibility(View.VISIBLE);
        holder.people_des.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Appends one BiaoQianView holding the tag text, with DataUtils.BIAO_QIAN_MAX as its max,
     * keeping the order of the source string.
     */
    private void addBianQian(LinearLayout view, String biaoqian) {
        BiaoQianView biaoQianView = new BiaoQianView(mContext);
        biaoQianView.setTextValue(biaoqian);
        biaoQianView.setMax(DataUtils.BIAO_QIAN_MAX);
        view.addView(biaoQianView);
    }
}
