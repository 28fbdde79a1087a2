/*
 * Gives PictureSelector Glide-backed image loading through one shared instance. It serves
 * previews, album covers and grid thumbnails with fixed sizes and placeholders, and it pauses or
 * resumes a context's Glide requests. Every method first checks the context with
 * ActivityCompatHelper.assertValidRequest and does nothing when that check fails.
 */
package com.talrivex.huasheng.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.talrivex.huasheng.R;

/**
 * PictureSelector's image loader, backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private, so createGlideEngine is the only way to get the engine.
     */
    private GlideEngine() {
    }

    /**
     * The holder class is initialised only on the first createGlideEngine call, so the instance is
     * built lazily, and the JVM's class initialisation builds it exactly once.
     */
    private static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * Preview image.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview image scaled to at most maxWidth x maxHeight.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Album folder cover: a small rounded thumbnail.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The override of 180 x 180 times sizeMultiplier 0.5 decodes at about 90 x 90. CenterCrop
        // runs before RoundedCorners, so the 8 px corners are cut on the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * Grid thumbnail.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decoded at 200 x 200 and center-cropped, so each grid cell is filled.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
