/*
 * Shows one splash or advertisement page, used inside both StartActivity and MainActivity. The ad
 * item comes from the "item" argument, and its image is loaded with Glide. Under StartActivity, a
 * non-empty adList shows the register layout with its enter button, and the timed jump starts only
 * when there is exactly one ad. With no ads, the logo splash shows and the jump always starts.
 * Under MainActivity only the image is loaded, and the button and layouts are left unset.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalribex.template.R;
import com.dalribex.template.bean.AdveriseBean;
import com.dalribex.template.ui.activity.MainActivity;
import com.dalribex.template.ui.activity.StartActivity;
import com.bumptech.glide.Glide;
import com.zalleria.library.fragment.BaseFragment;

import java.util.List;

public class StartFragment extends BaseFragment {

    ImageView adImage;

    Button enterButton;

    RelativeLayout registerLayout;

    RelativeLayout splashLayout;


    private StartActivity startActivity;
    private View rootView;
    private AdveriseBean.DataBean.ListBean advertiseItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_advertisement, null);
        initViews(rootView);
        Bundle bundle = getArguments();
        // getArguments must be non-null here. A missing "item" just leaves adImage empty.
        advertiseItem = (AdveriseBean.DataBean.ListBean)bundle.getSerializable("item");
        if(getActivity() instanceof StartActivity){
            startActivity = (StartActivity)getActivity();
            List<AdveriseBean.DataBean.ListBean> adList = startActivity.adList;
            if(advertiseItem != null){
                Glide.with(getActivity()).load(advertiseItem.getAndroidImgUrl()).asBitmap().centerCrop().into(adImage);
            }
            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StartActivity) getActivity()).enterMain();
                }
            });

            // The list is read from the hosting StartActivity, not from this fragment's arguments.
            if(adList!= null && adList.size() > 0){
                splashLayout.setVisibility(View.GONE);
                registerLayout.setVisibility(View.VISIBLE);
                // With two or more ads no timer is started, so leaving relies on the enter button.
                if(adList.size() == 1){
                    jumpToMain();// 一个广告定时消失
                }
            }else{ // 没有广告的时候   LOGO 定时消失
                splashLayout.setVisibility(View.VISIBLE);
                registerLayout.setVisibility(View.GONE);
                jumpToMain();
            }
        }else if(getActivity() instanceof MainActivity){
            if(advertiseItem != null){
                Glide.with(getActivity()).load(advertiseItem.getAndroidImgUrl()).asBitmap().centerCrop().into(adImage);
            }

        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Posts the move to the main screen after 1500 ms; once the ad screen is gone, it does nothing.
     */
    public void jumpToMain(){
        // The Handler is created on the thread calling jumpToMain (here the UI thread, through
        // onCreateView), and the runnable runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity is null once the fragment is detached, and instanceof is then false.
                if (getActivity() instanceof StartActivity) {
                    ((StartActivity) getActivity()).enterMain();
                }
            }
        },1500);
    }

    /**
     * Must run before onCreateView touches adImage, enterButton or the layouts.
     */
    public void initViews(View container){
        adImage = (ImageView) container.findViewById(R.id.iv_averse);
        enterButton = (Button) container.findViewById(R.id.btn_comit_go);
        registerLayout = (RelativeLayout) container.findViewById(R.id.rl_register);
        splashLayout = (RelativeLayout) container.findViewById(R.id.one_splash);
    }

}
