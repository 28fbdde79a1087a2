/*
 * Lays the given elements out in a three-column grid, where each tap flips that bean's checked
 * flag and redraws only that cell. The beans come from the list passed to setElementBeans, so
 * toggles persist in the caller's objects. Cancel only closes the dialog and does not undo earlier
 * toggles. Save passes the same list reference to SelectNutritionListener. Both setters must run
 * before the view is created.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.home.adapter.SelectNutritionAdapter;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;

import java.util.List;

/**
 * Bottom grid of nutrients to track. A tap toggles the element's checked flag in the caller's own
 * list; 保存 hands that list back and leaves the dialog open (the caller closes it once the server
 * has saved the choice).
 */
public class SelectNutritionDialog extends DialogFragment {
    /**
     * Optional. When it is null, the save button does nothing at all.
     */
    SelectNutritionListener selectNutritionListener;
    /**
     * Read in onViewCreated, on every tap and on save. Tap positions index straight into it, so it
     * must keep its rows while shown.
     */
    List<NutrientElementBean> elementBeans;

    public void setSelectNutritionListener(SelectNutritionListener selectNutritionListener) {
        this.selectNutritionListener = selectNutritionListener;
    }

    public void setElementBeans(List<NutrientElementBean> elementBeans) {
        this.elementBeans = elementBeans;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_nutrition, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        // Three cells per row, so 7 elements fill rows of 3, 3 and 1.
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SelectNutritionAdapter adapter = new SelectNutritionAdapter();
        rvData.setAdapter(adapter);
        adapter.setNewInstance(elementBeans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View v, int position) {
                NutrientElementBean bean = elementBeans.get(position);
                // Toggles the shared bean in place, then redraws just that cell so the grid shows
                // the new state.
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reverting toggles, so the beans keep whatever checked state the
                // user left.
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectNutritionListener != null) {
                    // Passes the whole list, unchecked beans included. A list with nothing checked
                    // is sent as is, and each tap on save makes another call.
                    selectNutritionListener.onSelect(elementBeans);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Receives the edited list; the callee must read each bean's checked flag itself.
     */
    public interface SelectNutritionListener {
        void onSelect(List<NutrientElementBean> elementBeans);
    }
}
