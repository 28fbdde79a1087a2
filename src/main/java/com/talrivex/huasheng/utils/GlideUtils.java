package com.talrivex.huasheng.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loading through Glide. The image is a url String or a drawable/mipmap resource id.
 */
public class GlideUtils {

    /**
     * Loads the image as it is; a gif resource (R.mipmap.loading) plays.
     */
    public static void loadImage(Context context, Object image, ImageView imageView) {
        Glide.with(context).load(image).into(imageView);
    }

    /**
     * Loads the image cropped to a circle (head portraits, icons).
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    /**
     * Loads the whole image with rounded corners of radius px.
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, float radius) {
        Glide.with(context).load(url).transform(new RoundedCorners(Math.round(radius))).into(imageView);
    }

    /**
     * Crops the image to the view's shape first, then rounds its corners (radius px).
     */
    public static void loadRoundCircleImageCrop(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Loads the image center-cropped and blurred; a larger radius blurs more.
     */
    public static void loadBlurImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new BlurTransformation(radius)).into(imageView);
    }
}
