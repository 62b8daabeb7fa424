/*
 * Sets a ListView's height to the sum of all its row heights plus the dividers between rows.
 */
package com.dalribex.template.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

	public void setListViewHeight(ListView lv) {
		ListAdapter adapter = lv.getAdapter();
		if (adapter == null) {
			// pre-condition
			return;
		}
		int totalHeight = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View listItem = adapter.getView(i, null, lv);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height;
			// every row is created fresh through getView.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		// For example, three 100 px rows with 2 px dividers give 300 + 2 * 2 = 304.
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		// an empty list has no dividers
		params.height = totalHeight + (lv.getDividerHeight() * (count > 0 ? count - 1 : 0));


		lv.setLayoutParams(params);
	}
}
