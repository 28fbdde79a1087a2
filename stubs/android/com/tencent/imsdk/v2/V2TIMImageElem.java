// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of an image message (V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE). The image list is filled when the
 * message is sent. The stand-in has no file server, so its one entry, the original image, has the
 * local file path as its URL (Glide loads that as is).
 */
public class V2TIMImageElem {
    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    /** The local file given to createImageMessage. */
    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** Stands for the upload: the original file becomes the image the receivers see. */
    void upload() {
        imageList.clear();
        imageList.add(new V2TIMImage(V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN, path));
    }

    /**
     * One size of the sent image.
     */
    public static class V2TIMImage {
        public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;

        private final int type;
        private final String url;

        V2TIMImage(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
