/*
 * Shows a picker of the numbers 1 to 5, starting on the value passed to newInstance, and hands
 * back the confirmed value. On confirm, the value goes to the StringCallback if one was set, or
 * else it is posted on the default EventBus; the dialog is then dismissed. A tap on the half view
 * dismisses it with no result. The value comes from the picker's select listener if that fired,
 * and otherwise from the picker's currentSelected index into numbers.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.listener.StringCallback;
import com.dalribex.template.widget.NumPickView;
import com.zalleria.library.dialog.BaseFragmentDialog;

import commonlibrary.event.EventBus;
import commonlibrary.network.NetDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义数字选择框
 */
public class NumDialogFragment extends BaseFragmentDialog implements NetDataListener {

    private String data;//要展示的数据
    private List<String> numbers;//可供选择的数据
    /**
     * Set once the picker reports a selection. It decides whether onConfirm uses selectedValue or
     * pickView.currentSelected.
     */
    private boolean hasSelection;//是否已选中数据
    private String selectedValue;//选择的数据
    private String matchedValue = null;//与数据高度匹配的选项
    private StringCallback callback;
    private int selectedIndex = -1;

    View halfView;
    TextView commitView;
    View lineView;
    NumPickView pickView;

    public static final NumDialogFragment newInstance(String data) {
        NumDialogFragment fragment = new NumDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_num, null);
        initViews(view);
        data = getArguments().getString("data");
        numbers = new ArrayList<>();
        // Builds the options "1" through "5" as strings, so they can be compared with the incoming
        // data string.
        for (int i = 1; i < 6; i++) {
            numbers.add(i + "");
        }
        // Finds the option equal to data, so "3" gives matchedValue "3" and selectedIndex 2. Empty
        // data, or a value outside 1 to 5, leaves matchedValue null.
        for (int i = 0; i < numbers.size(); i++) {
            String element = numbers.get(i);
            if (isNotEmpty(data)) {
                if (element.equals(data)) {
                    matchedValue = element;
                    selectedIndex = i;
                    break;
                }
            }
        }
        pickView.setOnSelectListener(new NumPickView.OnSelectListener() {
            @Override
            public void onSelect(String value, String selValue) {
                // A select event makes onConfirm use selValue, not the picker index.
                hasSelection = true;
                selectedValue = selValue;
            }
        });
        pickView.setData(numbers);
        pickView.setSelected(matchedValue);
        return view;
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    public void onConfirm(View v) {
        if (callback != null) {
            if (hasSelection) {
                if (selectedValue != null) {
                    callback.onResult(selectedValue);
                }
            } else {
                // With no select event, the picker's current index is looked up in numbers, so it
                // must lie within 0 to 4.
                int position = pickView.currentSelected;
                String selectedData = numbers.get(position);
                if (selectedData != null) {
                    callback.onResult(selectedData);
                }
            }
        } else {
            if (hasSelection) {
                if (selectedValue != null) {
                    // With no callback, the same value is posted on the default EventBus for any
                    // subscriber.
                    EventBus.getDefault().post(selectedValue);
                }
            } else {
                int position = pickView.currentSelected;
                String selectedData = numbers.get(position);
                if (selectedData != null) {
                    EventBus.getDefault().post(selectedData);
                }
            }
        }
        dismiss();
    }

    public void onCancel() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadNetData(Object result, int response) {

    }

    public void initViews(View view) {
        halfView = view.findViewById(R.id.view_half);
        commitView = (TextView) view.findViewById(R.id.tv_park_comit);
        lineView = view.findViewById(R.id.lineview);
        pickView = (NumPickView) view.findViewById(R.id.pick_view);
        // A tap on the half view cancels, and a tap on the commit text confirms.
        halfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
            }
        });
    }
}
