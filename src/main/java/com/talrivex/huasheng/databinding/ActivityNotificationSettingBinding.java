/*
 * Binds the activity_notification_setting layout, whose only required child is a Switch, to a
 * typed field. inflate builds the tree and passes its root to bind, which finds the switch or else
 * throws a NullPointerException naming the missing id.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch stNotify;

    private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull Switch stNotify) {
        this.rootView = rootView;
        this.stNotify = stNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's own root is returned, then attaches it by
        // hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            // With a single view, id is assigned only in the failure branch. That still leaves id
            // set on the one path that reaches the throw.
            Switch stNotify = ViewBindings.findChildViewById(rootView, R.id.st_notify);
            if (stNotify == null) {
                id = R.id.st_notify;
                break missingId;
            }

            // Requires the root itself to be a LinearLayout, or the cast throws a
            // ClassCastException.
            return new ActivityNotificationSettingBinding((LinearLayout) rootView, stNotify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
