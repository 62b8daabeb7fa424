/*
 * Builds a pull-to-refresh list with a fixed header showing a score text and a fixed footer with a
 * count text and a clickable exchange layout. init inflates the layout, takes the inner ListView
 * and adds both views. getHeader and getFotter also store the text and layout fields that
 * setJFText, setCountCompon and setOnDuiHuan use, so those setters work only after init has run,
 * as the constructor ensures.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class JfenView extends LinearLayout {
    private PullToRefreshListView refreshList;
    private ListView listView;
    private TextView  countText,scoreText;
    private LinearLayout exchangeLayout;
    private Context context;

    public JfenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }
    public void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.jf_view, this);
        refreshList = (PullToRefreshListView) findViewById(R.id.re_jifen);
        // The header and footer go on the inner ListView, not on the pull-to-refresh wrapper.
        listView = refreshList.getRefreshableView();
        // null data and false make the header a non-selectable row; the footer below gets the same
        // treatment.
        listView.addHeaderView(getHeader(),null,false);
        listView.addFooterView(getFotter(),null,false);
        // Set after the header and footer are added, so the list wraps them and shows them before
        // any data adapter exists.
        listView.setAdapter(null);


    }
    /**
     * Each call inflates a new view and points exchangeLayout and countText at it, so calling it
     * again rebinds those fields to a view that is not in the list.
     */
    public View getFotter() {
        View view =LayoutInflater.from(context).inflate(R.layout.jf_fotter,null);
        exchangeLayout = (LinearLayout) view.findViewById(R.id.ll_duihuan);
        countText= (TextView) view.findViewById(R.id.tv_num_compon);
        return  view;
    }

    /**
     * scoreText is set in getHeader; before init it is null.
     */
    public  void   setJFText(String  jfText){
        scoreText.setText(jfText);
    }

    public void setCountCompon(String text){
        countText.setText(text);
    }

    public View getHeader() {
        View view =LayoutInflater.from(context).inflate(R.layout.jf_header,null);
        scoreText= (TextView) view.findViewById(R.id.tv_jf_num);
        return  view;
    }
    /**
     * The click goes to the footer's exchange layout found in getFotter.
     */
    public void setOnDuiHuan(View.OnClickListener linstener){
        exchangeLayout.setOnClickListener(linstener);
    }
    public PullToRefreshListView getRefreshListView() {
        return refreshList;
    }
}
