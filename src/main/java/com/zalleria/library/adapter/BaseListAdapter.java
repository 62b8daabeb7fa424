/*
 * Adapter for lists whose rows all use one layout. getView gets a holder for layoutId from
 * ViewHolder.get, passing the recycled convertView. It then passes the row's item and position to
 * convertWithPosition, which by default calls convert.
 */
package com.zalleria.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalleria.library.holder.ViewHolder;

import java.util.List;

/**
 * 单一布局的列表Adapter，子类在convert或convertWithPosition中填充每一项
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * 替换数据并刷新列表
     */
    public void setItems(List<T> items) {
        // The list is stored by reference, not copied. notifyDataSetChanged makes the attached
        // list re-query the count and the rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is not reached for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convertWithPosition(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * 需要位置时重写，默认调用convert
     */
    public void convertWithPosition(ViewHolder holder, T item, int position) {
        convert(holder, item);
    }
}
