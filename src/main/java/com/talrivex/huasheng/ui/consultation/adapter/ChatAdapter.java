/*
 * Renders V2TIMMessage items as chat bubbles. Each bind reads the logged-in user from SPUtils
 * "USER" and compares its id with the sender to choose the right-hand "mine" layout or the
 * left-hand "other" layout. Element type 1 shows text, 3 shows the first image, and 2 is parsed as
 * JSON that can replace the bubble with a centred notice. A time label appears on the first item
 * and wherever the gap from the previous item exceeds 300.
 */
package com.talrivex.huasheng.ui.consultation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.utils.DateTimeUtil;
import com.talrivex.huasheng.utils.GlideUtils;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends BaseQuickAdapter<V2TIMMessage, BaseViewHolder> {

    public ChatAdapter() {
        super(R.layout.item_chat);
    }

    @Override
    protected void convert(BaseViewHolder holder, V2TIMMessage item) {
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // Own messages use the stored user's avatar. Others use the face URL carried by the
        // message.
        if (userBean.getId().equals(item.getSender())) {
            holder.getView(R.id.ll_other).setVisibility(View.GONE);
            holder.getView(R.id.rl_mine).setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(getContext(), userBean.getPicUrl(), (ImageView) holder.getView(R.id.iv_mine_head));
            // All content views and the notice are hidden first because holders are recycled. Only
            // the views for this element type are then shown again.
            holder.getView(R.id.tv_mine_text).setVisibility(View.GONE);
            holder.getView(R.id.iv_mine_image).setVisibility(View.GONE);
            holder.getView(R.id.tv_send_post).setVisibility(View.GONE);
            if (item.getElemType() == 1) {
                holder.getView(R.id.tv_mine_text).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_mine_text, item.getTextElem().getText());
            }
            if (item.getElemType() == 3) {
                holder.getView(R.id.iv_mine_image).setVisibility(View.VISIBLE);
                // Only the first entry of the image list is loaded.
                GlideUtils.loadImage(getContext(), item.getImageElem().getImageList().get(0).getUrl(), (ImageView) holder.getView(R.id.iv_mine_image));
            }

        } else {
            holder.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_mine).setVisibility(View.GONE);
            GlideUtils.loadCircleImage(getContext(), item.getFaceUrl(), (ImageView) holder.getView(R.id.iv_other_head));
            holder.getView(R.id.tv_other_text).setVisibility(View.GONE);
            holder.getView(R.id.iv_other_image).setVisibility(View.GONE);
            holder.getView(R.id.tv_send_post).setVisibility(View.GONE);
            if (item.getElemType() == 1) {
                holder.getView(R.id.tv_other_text).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_other_text, item.getTextElem().getText());
            }
            if (item.getElemType() == 3) {
                holder.getView(R.id.iv_other_image).setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), item.getImageElem().getImageList().get(0).getUrl(), (ImageView) holder.getView(R.id.iv_other_image));
            }
        }
        // Custom elements carry JSON bytes. messageType 1 or 2 hides both bubbles and shows a
        // fixed notice. Any other value leaves the bubble with no text or image visible.
        if (item.getElemType() == 2) {
            try {
                String data = new String(item.getCustomElem().getData());
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optInt("messageType") == 1) {
                    holder.getView(R.id.tv_send_post).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_mine).setVisibility(View.GONE);
                    holder.getView(R.id.ll_other).setVisibility(View.GONE);
                    holder.setText(R.id.tv_send_post, "修改方案请求已发送，对方调整完成后，您可在【我的】-【定制】中进行查看。");
                }
                if (jsonObject.optInt("messageType") == 2) {
                    holder.getView(R.id.tv_send_post).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_mine).setVisibility(View.GONE);
                    holder.getView(R.id.ll_other).setVisibility(View.GONE);
                    holder.setText(R.id.tv_send_post, "亲爱的花生用户，敬请提醒您，本次咨询不涉及医疗服务部分，如您身体不适情况较为严重，请及时前往附近医疗机构，及时就医，谢谢！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Timestamps are treated as seconds (multiplied by 1000 for Date), so 300 means five
        // minutes. For example, a previous item at 1000 and this one at 1301 gives 301, so the
        // time is shown. At 1300 it is hidden.
        if (holder.getLayoutPosition() != 0){
            long time = getData().get(holder.getLayoutPosition()-1).getTimestamp();
            if (item.getTimestamp()-time>300){
                holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_time, DateTimeUtil.getTimeFormatText(new Date(item.getTimestamp() * 1000)));
            }else {
                holder.getView(R.id.tv_time).setVisibility(View.GONE);
            }
        }else {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, DateTimeUtil.getTimeFormatText(new Date(item.getTimestamp() * 1000)));
        }
    }
}
