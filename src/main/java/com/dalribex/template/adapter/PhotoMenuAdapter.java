/*
 * Supplies a fixed three-row text menu of photo actions to a list, inflating each row from a
 * centred text layout.
 */
package com.dalribex.template.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalribex.template.R;

public class PhotoMenuAdapter extends BaseAdapter {
	
	/**
	 * Adapter positions follow this order: 0 is take photo, 1 is choose from the phone album, 2 is
	 * cancel.
	 */
	private String[] menuItems = {"拍照", "从手机相册选择", "取消"};

	private Context context;

	public PhotoMenuAdapter(Context context){
		this.context = context;
	}

	public int getCount() {
		return menuItems.length;
	}

	@Override
	public Object getItem(int position) {
		return menuItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call instead of reusing convertView, so no state from an
		// earlier row carries over.
		convertView = View.inflate(context, R.layout.item_textview_center,null);
		TextView textView = (TextView) convertView.findViewById(R.id.tv_member_item_photo);
		textView.setText(menuItems[position]);
		return convertView;
	}
}
