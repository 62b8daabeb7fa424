/*
 * Sets its text with one foreground colour span over every non-overlapping occurrence of a
 * keyword.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/****
 * 突出显示关键字（高亮）
 * keyword有相同的也会进行变色
 */
public class KeywordTextView extends AppCompatTextView {
    public KeywordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 变色
     * @param txt
     * @param keyword
     * @param color
     */
    public void highlight(String txt, String keyword, int color){
        List<Integer> indexList = new ArrayList<Integer>();
        int length = keyword.length();
        // An empty keyword would match at every position, so the text is set without any spans.
        if (length == 0){
            setText(new SpannableStringBuilder(txt));
            return;
        }
        int start = 0;
        String rest = txt;
        int index;
        // The search restarts just after each match, so occurrences do not overlap. For example,
        // txt "aaaa" with keyword "aa" finds 0 and 2, and "aaa" finds only 0.
        do {
            index = rest.indexOf(keyword);
            if (index != -1){
                // indexOf works on rest, so start is added back to give the position in txt.
                index = start + index;
                indexList.add(index);
                start = index + length;
                rest = txt.substring(start);
            }
        } while (index != -1);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt);
        ForegroundColorSpan foregroundColorSpan;
        for (int i = 0;i < indexList.size();i ++){
            // A new span for each match, since setting one span object again on the same text
            // moves it instead of adding a second one.
            foregroundColorSpan = new ForegroundColorSpan(color);
            spannableStringBuilder.setSpan(foregroundColorSpan,indexList.get(i),indexList.get(i) + length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableStringBuilder);
    }
}
