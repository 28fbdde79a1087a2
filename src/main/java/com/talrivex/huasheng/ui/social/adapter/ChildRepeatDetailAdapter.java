/*
 * Builds the same reply line as the compact reply list, but inside the item_child_repeat_detail
 * layout and with tap targets. Tapping the author's name or the replied-to user's name opens
 * OtherHomePageActivity with that user's id. Tapping the reply text passes the row position to a
 * RepeatListener. The listener is set from outside through setRepeatListener and uses the
 * RepeatListener type declared in SocialRepeatDetailAdapter.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.activity.OtherHomePageActivity;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.utils.ClickableMovementMethod;
import com.talrivex.huasheng.widget.myview.SocialContentClickSpan;
import com.talrivex.huasheng.widget.myview.SocialNameClickSpan;

public class ChildRepeatDetailAdapter extends BaseQuickAdapter<SocialRepeatBean, BaseViewHolder> {
    public ChildRepeatDetailAdapter() {
        super(R.layout.item_child_repeat_detail);
    }

    /**
     * Optional; while it is null, taps on the reply text do nothing.
     */
    SocialRepeatDetailAdapter.RepeatListener repeatListener;

    public void setRepeatListener(SocialRepeatDetailAdapter.RepeatListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialRepeatBean item) {
        TextView tvContent = holder.getView(R.id.tv_content);
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(item.getNickname());
        if (item.getCommIndex() == 2) {
            content.append("回复" + item.getToNickname());
        }
        content.append(":");
        content.append(item.getContent());
        //局部设置颜色
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.second_title)), 0, item.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //局部设置加粗
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //添加点击事件
        content.setSpan(new SocialNameClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes the author's user id under the extra key "id"; the target-name span below
                // passes the target's id under the same key.
                getContext().startActivity(new Intent(getContext(), OtherHomePageActivity.class).putExtra("id", item.getUserId()));
            }
        }, 0, item.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The target name starts after the nickname and the two characters of "回复". For "Ann"
        // replying to "Bo", this click span covers indexes 5 to 7.
        if (item.getCommIndex() == 2) {
            content.setSpan(new SocialNameClickSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    getContext().startActivity(new Intent(getContext(), OtherHomePageActivity.class).putExtra("id", item.getToUserId()));
                }
            }, item.getNickname().length() + 2, item.getNickname().length() + 2 + item.getToNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Colour and bold go over the same range as the target's click span, so the styled text
        // and the tappable text match.
        if (item.getCommIndex() == 2) {
            content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.second_title)), item.getNickname().length() + 2, item.getNickname().length() + 2 + item.getToNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            content.setSpan(new StyleSpan(Typeface.BOLD), item.getNickname().length() + 2, item.getNickname().length() + 2 + item.getToNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        //添加点击事件
        content.setSpan(new SocialContentClickSpan() {
            // The content span runs from content.length() minus the reply length to the end, so
            // only the reply text is tappable. For "Ann:hi" it covers indexes 4 to 6.
            @Override
            public void onClick(@NonNull View widget) {
                if (repeatListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects the row's current place in the list.
                    repeatListener.childClick(holder.getLayoutPosition());
                }
            }
        }, content.length() - item.getContent().length(), content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(content);
        // This movement method routes touches to the name and content click spans set above.
        tvContent.setMovementMethod(ClickableMovementMethod.getInstance());
    }
}
