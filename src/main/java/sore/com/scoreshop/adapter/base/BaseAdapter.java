package sore.com.scoreshop.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Base of the ListView adapters: keeps the context, an inflater and the item list. Subclasses
 * only write getView. A null list counts as empty.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> itemList;

    public BaseAdapter(Context context, List<T> itemList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
