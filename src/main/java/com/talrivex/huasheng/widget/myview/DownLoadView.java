/*
 * Builds a seven-day meal plan sheet and saves it as an image to the gallery. setData fills
 * containers ll1 to ll7, giving each day three rows (breakfast, lunch, dinner) with the main-meal
 * and extra-meal recipe names, then asks for storage permissions. On a grant, a worker thread
 * waits 2000 ms, has the UI thread measure and draw the sheet into a 620 dp wide bitmap, inserts a
 * MediaStore image entry and writes the bitmap as JPEG, with a toast on the UI thread for the
 * result. Denial only shows a toast. createBitmapFromView is a separate static helper that copies
 * a view's drawing cache.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutDownloadBinding;
import com.talrivex.huasheng.ui.h5.bean.DownloadFoodBean;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DownLoadView extends RelativeLayout {

    Context mContext;
    LayoutDownloadBinding mBinding;
    /**
     * A null value makes initData do nothing.
     */
    DownloadFoodBean data;

    /**
     * Rows are appended without clearing the containers, and each call again requests permission
     * and saves.
     */
    public void setData(DownloadFoodBean data) {
        this.data = data;
        initData();
    }

    private void initData() {
        if (data == null) {
            return;
        }
        // i is the day index, choosing the i-th inner list of each meal list and container ll(i +
        // 1).
        for (int i = 0; i < 7; i++) {

            //早餐
            View breakfast = LayoutInflater.from(mContext).inflate(R.layout.item_download, null);
            TextView tvLeftConetnt = breakfast.findViewById(R.id.tv_1);
            TextView tvRightContent = breakfast.findViewById(R.id.tv_2);
            TextView tvRightRight = breakfast.findViewById(R.id.tv_3);
            TextView tvRightRightContent = breakfast.findViewById(R.id.tv_4);
            tvLeftConetnt.setText("早餐");
            tvRightContent.setText(getBreakFast(i));
            tvRightRight.setText("早加");
            tvRightRightContent.setText(getAfterBreakFast(i));

            //午餐
            View lunch = LayoutInflater.from(mContext).inflate(R.layout.item_download, null);
            TextView tvLunch = lunch.findViewById(R.id.tv_1);
            TextView tvLunchRight = lunch.findViewById(R.id.tv_2);
            TextView tvLunchRightRight = lunch.findViewById(R.id.tv_3);
            TextView tvLunchRightRightContent = lunch.findViewById(R.id.tv_4);
            tvLunch.setText("午餐");
            tvLunchRight.setText(getLunch(i));
            tvLunchRightRight.setText("午加");
            tvLunchRightRightContent.setText(getAfterLunch(i));

            //晚餐
            View dinner = LayoutInflater.from(mContext).inflate(R.layout.item_download, null);
            TextView tvDinner = dinner.findViewById(R.id.tv_1);
            TextView tvDinnerRight = dinner.findViewById(R.id.tv_2);
            TextView tvDinnerRightRight = dinner.findViewById(R.id.tv_3);
            TextView tvDinnerRightRightContent = dinner.findViewById(R.id.tv_4);
            tvDinner.setText("晚餐");
            tvDinnerRight.setText(getDinner(i));
            tvDinnerRightRight.setText("晚加");
            tvDinnerRightRightContent.setText(getAfterDinner(i));
            // Maps day 0 to ll1 through day 6 to ll7, in breakfast, lunch, dinner order.
            switch (i) {
                case 0:
                    mBinding.ll1.addView(breakfast);
                    mBinding.ll1.addView(lunch);
                    mBinding.ll1.addView(dinner);
                    break;
                case 1:
                    mBinding.ll2.addView(breakfast);
                    mBinding.ll2.addView(lunch);
                    mBinding.ll2.addView(dinner);
                    break;
                case 2:
                    mBinding.ll3.addView(breakfast);
                    mBinding.ll3.addView(lunch);
                    mBinding.ll3.addView(dinner);
                    break;
                case 3:
                    mBinding.ll4.addView(breakfast);
                    mBinding.ll4.addView(lunch);
                    mBinding.ll4.addView(dinner);
                    break;
                case 4:
                    mBinding.ll5.addView(breakfast);
                    mBinding.ll5.addView(lunch);
                    mBinding.ll5.addView(dinner);
                    break;
                case 5:
                    mBinding.ll6.addView(breakfast);
                    mBinding.ll6.addView(lunch);
                    mBinding.ll6.addView(dinner);
                    break;
                case 6:
                    mBinding.ll7.addView(breakfast);
                    mBinding.ll7.addView(lunch);
                    mBinding.ll7.addView(dinner);
                    break;
            }
        }
        // Saving starts straight after the rows are added.
        requestPermission();
    }


    public DownLoadView(Context context) {
        this(context, null);
    }

    public DownLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public DownLoadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();

    }

    private void initView() {

        // Inflating with this as root attaches the layout to this view, so the binding finds its
        // ids under it.
        mBinding = LayoutDownloadBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_download, this));


    }

    /**
     * Joins names with no separator, e.g. "Oats" and "Egg" give "OatsEgg"; a missing list or day
     * gives "". Entries without recipe info are skipped.
     */
    private String getBreakFast(int index) {
        StringBuilder breakfastContent = new StringBuilder();
        if (data.getBreakfastVO() != null && data.getBreakfastVO().size() > index) {
            List<DownloadFoodBean.MealVO> breakFastList = data.getBreakfastVO().get(index);
            for (DownloadFoodBean.MealVO breakItem : breakFastList) {
                if (breakItem.getRecipeContentInfoPO() != null) {
                    breakfastContent.append(breakItem.getRecipeContentInfoPO().getRecipename());
                }
            }
        }
        return breakfastContent.toString();
    }

    /**
     * Same as the main meal but each name gets a trailing space, e.g. "Oats Egg ".
     */
    private String getAfterBreakFast(int index) {
        StringBuilder breakfastContent = new StringBuilder();
        if (data.getAfterBreakfastVO() != null && data.getAfterBreakfastVO().size() > index) {
            List<DownloadFoodBean.MealVO> breakFastList = data.getAfterBreakfastVO().get(index);
            for (DownloadFoodBean.MealVO breakItem : breakFastList) {
                if (breakItem.getRecipeContentInfoPO() != null) {
                    breakfastContent.append(breakItem.getRecipeContentInfoPO().getRecipename() + " ");
                }
            }
        }
        return breakfastContent.toString();
    }

    /**
     * Lunch names joined with no separator, as for breakfast.
     */
    private String getLunch(int index) {
        StringBuilder breakfastContent = new StringBuilder();
        if (data.getLunchVO() != null && data.getLunchVO().size() > index) {
            List<DownloadFoodBean.MealVO> breakFastList = data.getLunchVO().get(index);
            for (DownloadFoodBean.MealVO breakItem : breakFastList) {
                if (breakItem.getRecipeContentInfoPO() != null) {
                    breakfastContent.append(breakItem.getRecipeContentInfoPO().getRecipename());
                }
            }
        }
        return breakfastContent.toString();
    }

    /**
     * Extra lunch names, each followed by a space.
     */
    private String getAfterLunch(int index) {
        StringBuilder breakfastContent = new StringBuilder();
        if (data.getAfterLunchVO() != null && data.getAfterLunchVO().size() > index) {
            List<DownloadFoodBean.MealVO> breakFastList = data.getAfterLunchVO().get(index);
            for (DownloadFoodBean.MealVO breakItem : breakFastList) {
                if (breakItem.getRecipeContentInfoPO() != null) {
                    breakfastContent.append(breakItem.getRecipeContentInfoPO().getRecipename() + " ");
                }
            }
        }
        return breakfastContent.toString();
    }

    /**
     * Dinner names joined with no separator.
     */
    private String getDinner(int index) {
        StringBuilder breakfastContent = new StringBuilder();
        if (data.getDinnerVO() != null && data.getDinnerVO().size() > index) {
            List<DownloadFoodBean.MealVO> breakFastList = data.getDinnerVO().get(index);
            for (DownloadFoodBean.MealVO breakItem : breakFastList) {
                if (breakItem.getRecipeContentInfoPO() != null) {
                    breakfastContent.append(breakItem.getRecipeContentInfoPO().getRecipename());
                }
            }
        }
        return breakfastContent.toString();
    }

    /**
     * Extra dinner names, each followed by a space.
     */
    private String getAfterDinner(int index) {
        StringBuilder breakfastContent = new StringBuilder();
        if (data.getAfterDinnerVO() != null && data.getAfterDinnerVO().size() > index) {
            List<DownloadFoodBean.MealVO> breakFastList = data.getAfterDinnerVO().get(index);
            for (DownloadFoodBean.MealVO breakItem : breakFastList) {
                if (breakItem.getRecipeContentInfoPO() != null) {
                    breakfastContent.append(breakItem.getRecipeContentInfoPO().getRecipename() + " ");
                }
            }
        }
        return breakfastContent.toString();
    }


    //检测权限
    private void requestPermission() {
        // Both permissions go into one request; onGranted starts the save and onDenied only warns.
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                SaveImage();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                MyToastUtils.showToast("未给予权限，无法保存");

            }
        }).request();
    }

    //保存图长
    private void SaveImage() {

        // Waiting and writing run off the UI thread; rendering is posted to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rendering starts no sooner than 2000 ms after the grant.
                    Thread.sleep(2000);
                    // Measuring, layout and drawing run on the UI thread, which owns the views.
                    FutureTask<Bitmap> render = new FutureTask<>(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() {
                            // Width is fixed at 620 dp and the height is left unspecified, so the
                            // sheet takes its full content height before layout.
                            mBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(620),
                                    View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED));

                            mBinding.getRoot().layout(0, 0, mBinding.getRoot().getMeasuredWidth(),
                                    mBinding.getRoot().getMeasuredHeight());


                            mBinding.getRoot().setDrawingCacheEnabled(true);
                            LogUtils.e(getHeight()+"");
                            // The height comes from this view's getHeight(), not from the measured
                            // root; a height of 0 makes createBitmap throw, get() rethrows it, and
                            // the catch below ends the save with no toast.
                            Bitmap bmp = Bitmap.createBitmap(SizeUtils.dp2px(620), getHeight(), Bitmap
                                    .Config.ARGB_8888);

                            Canvas canvasBitmap = new Canvas(bmp);
                            mBinding.rlRoot.draw(canvasBitmap);//在画布上绘画当前界面
                            return bmp;
                        }
                    });
                    // get() blocks the worker until the UI thread has run the render, and passes
                    // on any exception from it.
                    new Handler(Looper.getMainLooper()).post(render);
                    Bitmap bmp = render.get();

                    // Inserted with empty values; a null or empty URI stops with a failure toast.
                    Uri imageUri = mContext.getContentResolver().insert(MediaStore.Images.Media
                            .EXTERNAL_CONTENT_URI, new ContentValues());
                    if (imageUri == null || StringUtils.isEmpty(imageUri.toString())) {
                        // Toasts are shown on the UI thread.
                        showToastOnMain("保存失败！");
                        return;
                    }
                    // try-with-resources closes the stream after compressing, whether or not it
                    // succeeds.
                    try (OutputStream outStream = mContext.getContentResolver().openOutputStream(imageUri)) {// 根据Uri创建输出流

                        //压缩图片
                        if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream)) {
                            showToastOnMain("保存成功！");
                        } else {
                            showToastOnMain("保存失败！");
                        }
                    }

                } catch (Exception e) {
                    // Any failure, including an interrupted sleep, is only printed, with no toast.
                    e.printStackTrace();

                }
            }
        }).start();


    }

    /**
     * Can be called from any thread; the toast itself runs on the main looper.
     */
    private void showToastOnMain(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MyToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Returns a copy of the cached drawing, or null when the cache is absent or recycled. The
     * cache is disabled afterwards whatever its earlier state.
     */
    public static Bitmap createBitmapFromView(View view) {
        //打开图像缓存
        view.setDrawingCacheEnabled(true);

        //设置缓存质量
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //这个方法是重点，它是获取Bitmap的接口
        Bitmap bitmap = view.getDrawingCache();
        if (null != bitmap && !bitmap.isRecycled()) {
            //创建一个Bitmap副本，因为原始的缓存bitmap被回收时会死掉。
            //The cache is deleted when calling destroyDrawingCache() or removed from a view using removeView().
            bitmap = Bitmap.createBitmap(bitmap);
        } else {
            bitmap = null;
        }
        //释放图像缓存
        view.destroyDrawingCache();
        //关闭view cache
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
