/*
 * Backs a grid of at most ten car photos. While fewer than ten photos are present, it adds one
 * extra placeholder cell after them. getCount and getBean share one layout rule: the slot at index
 * equal to the photo count shows a placeholder bitmap decoded once. setData keeps the caller's
 * list by reference. Each photo cell's close icon removes its entry from that same list and then
 * refreshes the grid.
 */
package com.dalribex.template.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalribex.template.R;
import com.dalribex.template.bean.CarBitmapBean;

import java.util.ArrayList;
import java.util.List;

public class CarPhotoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CarBitmapBean> items;
	/**
	 * One bean serves every placeholder slot, and its bitmap is decoded only once, in the
	 * constructor.
	 */
	private CarBitmapBean placeholderBean;

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	public CarPhotoAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
		Bitmap placeholderImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.shangc);
		placeholderBean = new CarBitmapBean();
		placeholderBean.setImgBit(placeholderImage);
	}

	public void setData(List<CarBitmapBean> list) {
		items = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Caps the grid at 10 cells: no photos give 1 cell (the placeholder alone), 4 photos give
		// 5 (photos plus placeholder), and 10 or more give 10 with no placeholder.
		int size = 10;
		int photoCount = items.size();
		if (photoCount == 0) {
			size = 1;
		} else if (photoCount < 10) {
			size = photoCount + 1;
		}
		return size;
	}

	public CarBitmapBean getBean(int position) {
		int photoCount = items.size();
		if (0 == photoCount) return placeholderBean;
		// An index equal to the photo count, below 10, is the placeholder slot; with 3 photos,
		// positions 0 to 2 return photos and position 3 returns the placeholder.
		return position == photoCount ? (position > 9 ? items.get(position) : placeholderBean) : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_maintain_car, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.closeView = (ImageView) convertView.findViewById(R.id.iv_close_load_pic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarBitmapBean carBitmapBean = getBean(position);
		if (carBitmapBean != null) {
			holder.imageView.setImageBitmap(carBitmapBean.getImgBit());
		}
		holder.closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				notifyDataSetChanged();
			}
		});
		holder.closeView.setVisibility(View.VISIBLE);
		// The placeholder slot uses INVISIBLE rather than GONE, so its close icon disappears but
		// still takes up space in the cell.
		if (position == items.size()) {
			if (position > 9) {
				holder.closeView.setVisibility(View.VISIBLE);
			} else {
				holder.closeView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.closeView.setVisibility(View.VISIBLE);
		}
		// A new listener is made on each bind because a recycled view may now show a different
		// index than before.
		holder.closeView.setOnClickListener(new RemoveClickListener(position));
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		ImageView closeView;
	}

	private class RemoveClickListener implements View.OnClickListener {

		private int position;

		public RemoveClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (items != null && items.size() > 0) {
				// The removal happens in the list passed to setData, the same object the caller
				// holds, so the caller's list shrinks too.
				items.remove(position);
				notifyDataSetChanged();
			}
		}
	}
}
