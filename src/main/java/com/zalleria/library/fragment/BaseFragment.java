/*
 * Fragment base with two helpers: a short toast on the host activity, and a network check that
 * defers to the activity base class's static method.
 */
package com.zalleria.library.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zalleria.library.Activity.SPIBaseActivity;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable(Context context) {
        return SPIBaseActivity.isNetworkAvailable(context);
    }
}
