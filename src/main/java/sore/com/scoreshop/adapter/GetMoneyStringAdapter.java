/*
 * Shows each string of the list as one text row. getView inflates item_get_money_string only when
 * the ListView offers no recycled row, keeps the row's TextView in a ViewHolder stored as the
 * view's tag, and then sets the string for the position.
 */
package sore.com.scoreshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.base.BaseAdapter;

/**
 * One text row per string: the application conditions and materials on the product detail screen.
 */
public class GetMoneyStringAdapter extends BaseAdapter<String> {

    public GetMoneyStringAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // convertView is null only for a new row. A recycled row already carries its holder as its
        // tag, so findViewById runs once per row view and not once per bind.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_get_money_string, viewGroup, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The ListView asks only for positions below getCount, which counts a null list as empty,
        // so this get is never reached on a null list.
        holder.tv.setText(itemList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }
}
