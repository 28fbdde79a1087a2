/*
 * Shows a vertical list of suggested users in a centred dialog and turns taps into
 * RecommendFollowListener calls. The click handlers index the list given to setData by the adapter
 * position. They flip follow flags on those beans in place, so the caller's objects change as
 * well. Those same flags decide which ids the bulk follow sends. setData and setListener must be
 * called before the view is created, because onViewCreated reads the list once. The listener is
 * checked on every tap, so it may stay unset.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.RecommendFollowListener;
import com.talrivex.huasheng.ui.social.adapter.RecommendFollowAdapter;
import com.talrivex.huasheng.ui.social.bean.FansBean;

import org.json.JSONArray;

import java.util.List;

/**
 * Suggested users, offered when the follow list is empty. A row opens the user's page, its button
 * follows or unfollows one user (follow gets the new flag, 1 or 0), 一键关注 sends the ids of all
 * users not yet followed as a JSON array (the caller closes the dialog), and 跳过 closes it.
 */
public class RecommendFollowDialog extends DialogFragment {
    /**
     * Optional. Each handler checks it for null, so with no listener a follow tap still flips and
     * redraws the row.
     */
    RecommendFollowListener listener;
    /**
     * The caller's list. Adapter positions index straight into it, so it must keep the same rows,
     * with no headers, while the dialog is shown.
     */
    List<FansBean> data;

    public void setListener(RecommendFollowListener listener) {
        this.listener = listener;
    }

    public void setData(List<FansBean> data) {
        this.data = data;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_recommend_follow, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        RecommendFollowAdapter adapter = new RecommendFollowAdapter();
        rvData.setAdapter(adapter);
        adapter.setNewInstance(data);
        // Only taps on a row's tv_state view reach the child-click listener below. A tap anywhere
        // else on the row goes to the item-click listener.
        adapter.addChildClickViewIds(R.id.tv_state);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View v, int position) {
                if (listener != null) {
                    // Reads the user id straight from data by position, so the adapter has to show
                    // exactly the caller's rows.
                    listener.lookDetail(data.get(position).getUserId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View v, int position) {
                FansBean bean = data.get(position);
                // Flips the flag locally before notifying: 1 becomes 0 and any other value, such
                // as 0, becomes 1. The listener then gets the new value, not the old one.
                bean.setIsFollow(bean.getIsFollow() == 1 ? 0 : 1);
                adapter.notifyItemChanged(position);
                if (listener != null) {
                    listener.follow(bean.getUserId(), bean.getIsFollow());
                }
            }
        });
        view.findViewById(R.id.tv_follow_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray ids = new JSONArray();
                // Collects only rows whose flag is not 1. For users 7 (followed), 8 and 9 (not
                // followed), the array holds 8 and 9. With every user followed, an empty array is
                // still sent.
                for (FansBean bean : data) {
                    if (bean.getIsFollow() != 1) {
                        ids.put(bean.getUserId());
                    }
                }
                if (listener != null) {
                    listener.followAll(ids.toString());
                }
            }
        });
        view.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so exit runs while the fragment is already being
                // removed.
                dismiss();
                if (listener != null) {
                    listener.exit();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 85% of the screen: on a 1080-pixel display, 1080 * 17 / 20 = 918 pixels.
        // Multiplying first keeps integer division from turning 17 / 20 into 0.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 17 / 20, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background show in place of the
        // default window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
