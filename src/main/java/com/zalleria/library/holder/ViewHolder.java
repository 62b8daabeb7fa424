/*
 * Wraps one inflated list row. The holder is stored as the row's tag, so a recycled row hands back
 * the same holder, and each child that is looked up is cached by id.
 */
package com.zalleria.library.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项的ViewHolder，缓存查找过的控件
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag lets get() recover this holder from a recycled view.
        convertView.setTag(this);
    }

    /**
     * convertView为null时新建，否则取它保存的ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Assumes the recycled view was created here; any other tag fails the cast.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id stores null, which reads back as absent, so that id is searched again
            // next time.
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    public void setText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
    }
}
