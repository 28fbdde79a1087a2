/*
 * Renders each reply as a single TextView line: the nickname, then "回复" and the target nickname
 * when the reply is aimed at another user, then a colon and the reply text. The names are bold and
 * in the second_title colour. Row views are created in code instead of inflated from a layout.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.utils.ClickableMovementMethod;

public class ChildRepeatAdapter extends BaseQuickAdapter<SocialRepeatBean, BaseViewHolder> {
    public ChildRepeatAdapter() {
        // Layout id 0 is passed because onCreateDefViewHolder below builds the row view itself.
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView, and convert casts holder.itemView back to TextView, so
        // these two methods must stay in step.
        return createBaseViewHolder(new TextView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialRepeatBean item) {
        TextView itemView = (TextView) holder.itemView;
        itemView.setTextSize(13);
        itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(item.getNickname());
        // A commIndex of 2 marks a reply to another user; any other value shows only the author's
        // name before the colon.
        if (item.getCommIndex() == 2) {
            content.append("回复" + item.getToNickname());
        }
        content.append(":");
        content.append(item.getContent());
        //局部设置颜色
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.second_title)), 0, item.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //局部设置加粗
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (item.getCommIndex() == 2) {
            // Offset 2 skips the two characters of "回复". For nickname "Ann" and target "Bo", the
            // text is "Ann回复Bo:..." and "Bo" spans indexes 5 to 7.
            content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.second_title)), item.getNickname().length() + 2, item.getNickname().length() + 2 + item.getToNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            content.setSpan(new StyleSpan(Typeface.BOLD), item.getNickname().length() + 2, item.getNickname().length() + 2 + item.getToNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        itemView.setText(content);
        // Lets any clickable spans in the text receive touches.
        itemView.setMovementMethod(ClickableMovementMethod.getInstance());
    }
}
