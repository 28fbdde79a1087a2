// Stand-in for the image preview library (cc.shinichi.library) : not the real library, which is not
// served at any version. Only the members this app uses: a chained set-up, then start() opens
// view/ImagePreviewActivity (which the app's manifest must declare).
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of images (URLs or local paths): set the context and the images, optionally
 * the index to open at, then start(). Each start() begins the next set-up afresh.
 */
public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /** A single image, replacing any list. */
    public ImagePreview setImage(String image) {
        imageList = new ArrayList<>();
        imageList.add(image);
        return this;
    }

    /** Position in the list of the image shown first (0 unless set). */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Opens the preview on the set images, then clears the set-up (and the held context). */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
        imageList = new ArrayList<>();
        index = 0;
    }
}
