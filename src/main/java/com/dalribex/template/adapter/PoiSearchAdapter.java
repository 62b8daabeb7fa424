/*
 * Lists Baidu map POI search results. Each row shows the POI name with the search keyword
 * highlighted in a fixed colour, and the address below it. The caller chooses the row layout,
 * which must contain the two KeywordTextView ids looked up in getView. setPoiList swaps in a new
 * list and refreshes; the keyword stays as given to the constructor.
 */
package com.dalribex.template.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalribex.template.R;
import com.dalribex.template.widget.KeywordTextView;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {

	private Context context;
	private int layoutId;
	private List<PoiInfo> poiList;
	/**
	 * Set only in the constructor; nothing here changes it, so rows always highlight the original
	 * term.
	 */
	private String keyword;

	@Override
	public Object getItem(int position) {
		return getPoi(position);
	}

	public PoiSearchAdapter(Context context, int layoutId,
			List<PoiInfo> poiList, String keyword) {
		this.context = context;
		this.layoutId = layoutId;
		this.poiList = poiList;
		this.keyword = keyword;
	}

	public int getCount() {
		// The list must be non-null, since getCount and getPoi both read it directly.
		return poiList.size();
	}

	public PoiInfo getPoi(int position) {
		return poiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			holder = new ViewHolder();
			holder.nameView = (KeywordTextView) convertView.findViewById(R.id.tv_park_name);
			holder.addressView = (KeywordTextView) convertView.findViewById(R.id.tv_park_adress);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PoiInfo poiInfo = getPoi(position);
		// For a null entry the holder is not touched, so a recycled row keeps the text it showed
		// before.
		if (poiInfo != null) {
			holder.nameView.highlight(poiInfo.name, keyword,Color.parseColor("#00b578"));
			holder.addressView.setText(poiInfo.address);
		}
		return convertView;
	}

	public void setPoiList(List<PoiInfo> poiList) {
		this.poiList = poiList;
		this.notifyDataSetChanged();
	}

	private class ViewHolder {
		KeywordTextView nameView;
		KeywordTextView addressView;
	}
}
