package com.dalribex.template.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalribex.template.R;
import com.dalribex.template.adapter.PoiSearchAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The search keyword coloured in each found place's name, as PoiSearchAdapter shows it. */
@RunWith(RobolectricTestRunner.class)
public class KeywordTextViewTest {

    @Test
    public void everyOccurrenceOfTheKeywordIsColoured() {
        PoiInfo place = new PoiInfo();
        place.name = "望京SOHO望京店";
        place.address = "朝阳区望京街10号";
        PoiSearchAdapter adapter = new PoiSearchAdapter(RuntimeEnvironment.getApplication(), R.layout.item_poi_search,
                Collections.singletonList(place), "望京");
        KeywordTextView name = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.tv_park_name);

        Spanned text = (Spanned) name.getText();
        assertEquals("望京SOHO望京店", text.toString());
        List<String> coloured = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            assertEquals(Color.parseColor("#00b578"), span.getForegroundColor());
            coloured.add(text.getSpanStart(span) + "-" + text.getSpanEnd(span));
        }
        Collections.sort(coloured);
        assertEquals(List.of("0-2", "6-8"), coloured);
    }
}
