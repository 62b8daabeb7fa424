/*
 * Shows one page of a four-page guide, picking its layout from the index that newInstance stores
 * in the arguments. On the last page, the confirm button ends the guide through the hosting
 * GuideActivity.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalribex.template.R;
import com.dalribex.template.ui.activity.GuideActivity;

/**
 * 引导页
 *
 */
public class GuideFragment extends Fragment {

    private int pageIndex;
    private View rootView;
    /**
     * Indexed by pageIndex, so valid pages are 0 to 3. Index 0 uses the advertisement layout and
     * index 3 is the page with the confirm button.
     */
    private int[] guideLayouts = new int[] {R.layout.activity_advertisement, R.layout.fragment_guide_one,
            R.layout.fragment_guide_two, R.layout.fragment_guide_three};

    /**
     * Puts the index in the arguments bundle under "fragmentID", where onCreate reads it back.
     */
    public static GuideFragment newInstance(final int pageIndex) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentID", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the fragment falls back to page 0.
        pageIndex = getArguments() != null ? getArguments().getInt("fragmentID") : 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(guideLayouts[pageIndex], null);
        // 最后一页的确认按钮结束引导
        if (pageIndex == 3) {
            // The cast requires the host activity to be a GuideActivity.
            rootView.findViewById(R.id.ripple_guide_comfrim).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GuideActivity) getActivity()).finishGuide();
                }
            });
        }

        return rootView;
    }

}
