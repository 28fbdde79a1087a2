/*
 * Item decoration for the quick chat-phrase list; onDraw sets up a rectangle whose left edge is
 * zero and whose right edge is the list's full width.
 */
package com.talrivex.huasheng.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天字符快捷输入的分隔线
 */
public class FastChatDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
       Rect rect = new Rect();
        rect.left =0;
        rect.right = parent.getWidth();
    }
}
