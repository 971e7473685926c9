/*
 * Fills one schedule row per JiSuanResilt. Recycled rows keep their four TextViews in a ViewHolder
 * set as the view's tag, so the lookups run only when a row is first inflated from item_jisuan.
 * Each call then copies the item's index, benjin, lixi and jiner values into those views.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.base.BaseAdapter;
import sore.com.scoreshop.data.JiSuanResilt;

/**
 * Repayment schedule of the loan calculator: one row per month with month number, principal,
 * interest and payment.
 */
public class JiSuanMoneyStringAdapter extends BaseAdapter<JiSuanResilt> {

    public JiSuanMoneyStringAdapter(Context context, List<JiSuanResilt> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // With attachToRoot false, the ListView's layout params are applied to the row, but
            // the ListView still does the attaching itself.
            convertView = mLayoutInflater.inflate(R.layout.item_jisuan, viewGroup, false);
            holder = new ViewHolder();
            holder.index = (TextView) convertView.findViewById(R.id.index);
            holder.benjin = (TextView) convertView.findViewById(R.id.benjin);
            holder.lixi = (TextView) convertView.findViewById(R.id.lixi);
            holder.jiner = (TextView) convertView.findViewById(R.id.jiner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A holder is refilled for every position its row is recycled into, so all four views must
        // be set on each call. Otherwise a value from an earlier row would stay visible.
        JiSuanResilt item = itemList.get(position);
        holder.index.setText(item.getIndex());
        holder.benjin.setText(item.getBenjin());
        holder.lixi.setText(item.getLixi());
        holder.jiner.setText(item.getJiner());
        return convertView;
    }

    class ViewHolder {
        TextView index;
        TextView benjin;
        TextView lixi;
        TextView jiner;
    }
}
