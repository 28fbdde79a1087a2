/*
 * Binds the activity_my_notify layout to typed fields, so callers reach its linear containers,
 * text views, plain views and ViewPager2 without repeated lookups. inflate builds the view tree
 * from the layout and hands its root to bind; bind can also be called directly on a tree that was
 * inflated elsewhere. bind finds all thirteen children in a fixed order and passes them to the
 * private constructor, so every public field is set once and is non-null for the life of the
 * binding. If any child is absent, binding stops with a NullPointerException that names the first
 * id not found.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrivex.huasheng.R;

public final class ActivityMyNotifyBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. It is a LinearLayout because bind casts the
     * view it is given to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llNotify;

    @NonNull
    public final LinearLayout llRepeat;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView tvNotifyCount;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvRepeatCount;

    @NonNull
    public final View viewLike;

    @NonNull
    public final View viewNotify;

    @NonNull
    public final View viewRepeat;

    @NonNull
    public final ViewPager2 vpMain;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * was found. The constructor stores the references without checking them again.
     */
    private ActivityMyNotifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLike,
            @NonNull LinearLayout llNotify, @NonNull LinearLayout llRepeat, @NonNull TextView tvLike,
            @NonNull TextView tvLikeCount, @NonNull TextView tvNotify, @NonNull TextView tvNotifyCount,
            @NonNull TextView tvRepeat, @NonNull TextView tvRepeatCount, @NonNull View viewLike,
            @NonNull View viewNotify, @NonNull View viewRepeat, @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.llLike = llLike;
        this.llNotify = llNotify;
        this.llRepeat = llRepeat;
        this.tvLike = tvLike;
        this.tvLikeCount = tvLikeCount;
        this.tvNotify = tvNotify;
        this.tvNotifyCount = tvNotifyCount;
        this.tvRepeat = tvRepeat;
        this.tvRepeatCount = tvRepeatCount;
        this.viewLike = viewLike;
        this.viewNotify = viewNotify;
        this.viewRepeat = viewRepeat;
        this.vpMain = vpMain;
    }

    /**
     * Satisfies ViewBinding, with the return type narrowed to LinearLayout so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent is used to resolve the root's layout
     * parameters, and nothing is attached.
     */
    @NonNull
    public static ActivityMyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater returns the layout's own root
        // rather than the parent; parent still supplies the layout parameters. Attaching is done
        // by hand just below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated. The cast in the return needs rootView itself to be a
     * LinearLayout; if it is not, a ClassCastException follows, and only after all the lookups
     * have succeeded.
     */
    @NonNull
    public static ActivityMyNotifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup stores its id before searching, so when a search returns null, id
            // already names the view that failed. The lookup order decides which id the error
            // reports: if both ll_like and vp_main are absent, the message names ll_like.
            id = R.id.ll_like;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.ll_notify;
            LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
            if (llNotify == null) {
                break missingId;
            }

            id = R.id.ll_repeat;
            LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llRepeat == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_notify;
            TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tv_notify_count;
            TextView tvNotifyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyCount == null) {
                break missingId;
            }

            id = R.id.tv_repeat;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            id = R.id.tv_repeat_count;
            TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatCount == null) {
                break missingId;
            }

            id = R.id.view_like;
            View viewLike = ViewBindings.findChildViewById(rootView, id);
            if (viewLike == null) {
                break missingId;
            }

            id = R.id.view_notify;
            View viewNotify = ViewBindings.findChildViewById(rootView, id);
            if (viewNotify == null) {
                break missingId;
            }

            id = R.id.view_repeat;
            View viewRepeat = ViewBindings.findChildViewById(rootView, id);
            if (viewRepeat == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups have found a view.
            return new ActivityMyNotifyBinding((LinearLayout) rootView, llLike, llNotify, llRepeat,
                tvLike, tvLikeCount, tvNotify, tvNotifyCount, tvRepeat, tvRepeatCount, viewLike,
                viewNotify, viewRepeat, vpMain);
        }
        // getResourceName turns the numeric id into its full resource name for the message. This
        // line is reached only through a break, when id holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
