/*
 * Builds a WeChat text message from the post and sends it through the WeChat open SDK to the scene
 * that matches the tapped button. onClick calls share first and dismisses afterwards, so the send
 * attempt starts before the dialog closes. Each share creates the SDK object, checks that the
 * client is installed and registers the app id anew. setSocialItemBean must be called before a
 * share button is tapped, because share reads the bean directly.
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

import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a post's text to a WeChat chat or to Moments (transaction "SHARE", which WXEntryActivity
 * just closes). The listener hears of each share that WeChat accepted; the count is local only.
 */
public class ShowShareDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Optional. When it is null, nothing is reported even if the send succeeds.
     */
    ShareListener listener;
    /**
     * The post whose content, or whose nickname as a fallback, becomes the message text.
     */
    SocialItemBean socialItemBean;

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void setSocialItemBean(SocialItemBean socialItemBean) {
        this.socialItemBean = socialItemBean;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_wechat) {
            // WXSceneSession sends to a chat the user picks in WeChat; WXSceneTimeline below posts
            // to Moments.
            share(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.tv_moments) {
            share(SendMessageToWX.Req.WXSceneTimeline);
        }
        // Runs whatever share did: sent, showed the install toast, or was skipped for cancel.
        dismiss();
    }

    private void share(int scene) {
        // The same app id from Constant is used both to create and to register the API.
        IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), Constant.WX_APPID);
        if (!api.isWXAppInstalled()) {
            MyToastUtils.showToast("请先安装微信客户端");
            // Nothing is sent and the listener is not called. The dialog still closes in onClick.
            return;
        }
        // Registers the app id with WeChat before the request is sent.
        api.registerApp(Constant.WX_APPID);
        // WeChat refuses an empty text, so a post with pictures only is shared with a fixed line.
        String text = StringUtils.isEmpty(socialItemBean.getContent()) ? socialItemBean.getNickname() + "分享了一条动态" : socialItemBean.getContent();
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        // The same text also fills the message description.
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "SHARE";
        req.message = msg;
        req.scene = scene;
        // A true result from sendReq means the request was handed to WeChat, not that the user
        // finished sharing.
        if (api.sendReq(req) && listener != null) {
            listener.share(socialItemBean);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called at most once per tap, with the post that was sent.
     */
    public interface ShareListener {
        void share(SocialItemBean bean);
    }
}
