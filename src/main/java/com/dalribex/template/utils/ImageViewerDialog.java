/*
 * Dialog that pages through a list of image URLs with a ViewPager and a row of dot indicators.
 * onCreate inflates the layout, and initViews then sets the title from the type string, adds one
 * dot per URL and attaches ImagePagerAdapter, which loads each page with Glide. PageChangeListener
 * keeps the dots in step with the selected page through the shared currentPosition. Tapping a page
 * opens PhotoViewActivity for that page's URL.
 */
package com.dalribex.template.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.ui.activity.ImageShowActivity;
import com.dalribex.template.ui.activity.PhotoViewActivity;
import com.dalribex.template.widget.MyImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 以对话框形式显示图片列表
 *
 */

public class ImageViewerDialog extends Dialog{



    private List<String> imageUrls;// 图片网址
    private final static String TAG = ImageShowActivity.class.getSimpleName();
    private ViewPager vp;
    private Context context;
    private ImageView iv_back;
    private LinearLayout llPoints;// 要显示点的线性布局
    private String type;
    /**
     * Index of the dot that is currently enabled. It starts at 0 to match the first dot enabled in
     * initViews, and it must always be a valid child index of llPoints.
     */
    private int currentPosition = 0;// 当前页的位置
    private TextView tv_title_top;

    /**
     * @param context   上下文环境
     */
    public ImageViewerDialog(Context context,int themeResId, List<String> urls,String strType) {
        super(context,themeResId);
        this.context = context;
        type = strType;
        // A null list is replaced by an empty one, so the dialog shows no pages and no dots.
        if(urls!=null){
            imageUrls = urls;
        }else{
            imageUrls = new ArrayList<>();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // initViews works directly on the inflated view, so it does not depend on the content
        // being set yet; super.onCreate runs last.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_image_show, null);
        initViews(contentView);
        setContentView(contentView);
        super.onCreate(savedInstanceState);



    }

    private void initViews(View contentView) {
        iv_back = (ImageView)contentView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_title_top = (TextView)contentView.findViewById(R.id.tv_title_top);
        // A type of "1" or "2" selects the title, and any other value keeps the layout's own text.
        // type must not be null, because equals is called on it.
        if(type.equals("1")){
            tv_title_top.setText("网点实景");
        }else if(type.equals("2")){
            tv_title_top.setText("车辆实景");
        }
        llPoints = (LinearLayout)contentView.findViewById(R.id.llPoints);

        vp = (ViewPager)contentView.findViewById(R.id.view_pager);
        // One dot is added per URL, and only the first starts enabled, matching currentPosition =
        // 0.
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView point = new ImageView(context);
            point.setBackgroundResource(R.drawable.point_selector);
            if (i == 0) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
            }
            //手动创建参数，包裹内容
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // 10 dp converted to pixels for the screen density; for example, density 2.0 gives 20
            // px.
            params.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            llPoints.addView(point, params);

        }


        // The adapter receives the application context, so page inflation and Glide loads are not
        // tied to the dialog's context.
        ImagePagerAdapter adapter = new ImagePagerAdapter(context.getApplicationContext(), imageUrls);

        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new PageChangeListener());

    }

    @Override
    public void show() {
        // Applied on every show, so tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Each page key is the inflated View itself, which is why isViewFromObject compares by
     * identity and destroyItem casts the key back to View.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private final List<String> urls;
        private final Context context;

        public ImagePagerAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        public int getCount() {
            return urls.size();
        }

        public View createPage(ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.photo, container, false);
            final MyImageView photoView = (MyImageView) layout.findViewById(R.id.photoview);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the page was created; urls and imageUrls are
                    // the same list, so a tap maps to the same URL.
                    openPhoto(position);
                }
            });
            // Loads the image as a bitmap, center-cropped, with the launcher icon shown both while
            // loading and on error. On success, the listener sets CENTER_CROP on the view and
            // returns false, so Glide still places the image.
            Glide.with(context.getApplicationContext())
                    .load(urls.get(position))
                    .asBitmap().centerCrop()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .listener(new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return false;
                        }
                    })
                    .into(photoView);

            // ViewPager expects instantiateItem to attach the page to the container itself.
            container.addView(layout);
            return layout;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }
    }


    /**
     * Starts the activity with the dialog's context rather than the application context given to
     * the adapter.
     */
    private void openPhoto(int position) {
        String url = imageUrls.get(position);
        PhotoViewActivity.start(context, url);
    }
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Moving from page 0 to page 2 disables dot 0, enables dot 2 and stores 2 in
         * currentPosition.
         */
        @Override
        public void onPageSelected(int position) {
            //取消先前位置的选中
            llPoints.getChildAt(currentPosition).setEnabled(false);
            //选中当前位置
            llPoints.getChildAt(position).setEnabled(true);
            //记录住正确地位置
            currentPosition = position;

        }

    }
}
