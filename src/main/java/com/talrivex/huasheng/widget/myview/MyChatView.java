/*
 * Chat panel that inflates layout_chat and shows instant-messaging messages in a vertical list. It
 * has a text input, a send button, a more button that opens a tool grid, and a pay bar that can
 * replace the input bar. User actions are forwarded to the ChatListener: text, picked images, tool
 * messages, payment, and use of remaining consultations. The host pushes messages in through
 * addMessage and addHistory, and both scroll to the newest one. The view assumes its Context is a
 * ChatActivity, since image preview and keyboard tracking cast it to that type.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutChatBinding;
import com.talrivex.huasheng.inter.ChatListener;
import com.talrivex.huasheng.ui.consultation.activity.ChatActivity;
import com.talrivex.huasheng.ui.consultation.adapter.ChatAdapter;
import com.talrivex.huasheng.ui.consultation.adapter.ChatToolsAdapter;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.utils.GlideEngine;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChatView extends RelativeLayout implements View.OnClickListener {
    /**
     * Binding of the inflated layout. It is set in initView, which every constructor calls, so it
     * exists before any other method runs.
     */
    LayoutChatBinding mBinding;
    ChatAdapter mChatAdapter;
    /**
     * Starting data handed to the adapter in initView. It is not read again here.
     */
    List<V2TIMMessage> messages;
    ChatListener chatListener;
    /**
     * In service mode, typing no longer switches between the send and more buttons.
     */
    private boolean isService;
    /**
     * Paths of the images picked in one selection. It is cleared at the start of each selectImage
     * and passed as the same list instance to onSendImages.
     */
    List<String> urls = new ArrayList<>();

    public MyChatView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MyChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Whatever the flag, this hides the more button and shows send. With true, afterTextChanged
     * returns early, so the buttons stay that way.
     */
    public void setService(boolean service) {
        isService = service;
        mBinding.ivMore.setVisibility(GONE);
        mBinding.tvSend.setVisibility(VISIBLE);
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    private void initView() {
        // Inflates with this view as root, so the layout's views become children of this
        // RelativeLayout.
        LayoutChatBinding layoutChatBinding = LayoutChatBinding.bind(inflate(getContext(), R.layout.layout_chat, MyChatView.this));
        mBinding = layoutChatBinding;
        messages = new ArrayList<>();
        mChatAdapter = new ChatAdapter();
        mChatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                V2TIMMessage v2TIMMessage = (V2TIMMessage) adapter.getData().get(position);
                // Only image messages respond. The preview opens the URL of the first entry in the
                // message's image list.
                if (v2TIMMessage.getElemType() == 3) {//图片
                    ImagePreview.getInstance().setContext(((ChatActivity) getContext()))
                            .setImage(((V2TIMImageElem.V2TIMImage) v2TIMMessage.getImageElem().getImageList().get(0)).getUrl())
                            .start();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvMessage.setLayoutManager(linearLayoutManager);
        mBinding.rvMessage.setAdapter(mChatAdapter);
        // Adds 5 dp of space under every message row.
        mBinding.rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SizeUtils.dp2px(5);
            }
        });
        mChatAdapter.setList(messages);
        mBinding.tvSend.setOnClickListener(this);
        mBinding.ivMore.setOnClickListener(this);
        mBinding.tvMoney.setOnClickListener(this);
        mBinding.tvContinue.setOnClickListener(this);
        addChangeListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // An empty input shows a toast. Otherwise the text is forwarded and the box
                // cleared, but only when a listener is set; without one the text stays.
                if (StringUtils.isEmpty(mBinding.etInput.getText().toString())) {
                    MyToastUtils.showToast("空内容不可发送");
                } else {
                    if (chatListener != null && !StringUtils.isEmpty(mBinding.etInput.getText().toString())) {
                        chatListener.onSendText(mBinding.etInput.getText().toString());
                        mBinding.etInput.setText("");
                    }
                }
                break;
            case R.id.iv_more:
                // Opening the tools also hides the keyboard and scrolls so the last message stays
                // in view above the grid.
                mBinding.llMoreTool.setVisibility(View.VISIBLE);
                toBottom();
                KeyboardUtils.hideSoftInput(mBinding.getRoot());
                break;
            case R.id.tv_money:
                //去支付
                if (chatListener != null) {
                    chatListener.payMoney();
                }
                break;
            case R.id.tv_continue:
                //继续使用剩余次数咨询
                if (chatListener != null) {
                    chatListener.useTimesToPay();
                }
                break;
        }
    }

    /**
     * Appends one message at the end and scrolls to it.
     */
    public void addMessage(V2TIMMessage message) {
        mChatAdapter.addData(message);
        toBottom();
    }

    /**
     * Older messages go in at index 0, ahead of the current ones. The list then still scrolls to
     * the newest message at the end.
     */
    public void addHistory(List<V2TIMMessage> messageList) {
        mChatAdapter.addData(0, messageList);
        toBottom();
    }

    public void toBottom() {
        // Skips the scroll when there is no data, since index size - 1 would be -1.
        if (mChatAdapter != null && mChatAdapter.getData().size() > 0) {
            mBinding.rvMessage.getLayoutManager().scrollToPosition(mChatAdapter.getData().size() - 1);
        }
    }

    private void addChangeListener() {
        mBinding.rvMessage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on the message list closes the keyboard and the tool grid. Returning
                // false lets the list still scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(mBinding.getRoot());
                    mBinding.llMoreTool.setVisibility(View.GONE);
                }
                return false;
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(((ChatActivity) getContext()), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A non-zero height means the keyboard is open. The tool grid is hidden so only
                // one of the two shows, and the list scrolls to the newest message.
                if (height != 0) {
                    mBinding.llMoreTool.setVisibility(View.GONE);
                    toBottom();
                }
            }
        });
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isService) {
                    return;
                }
                // An empty input shows the more button. Any text shows send instead and closes the
                // tool grid.
                if (s.toString().length() == 0) {
                    mBinding.tvSend.setVisibility(View.GONE);
                    mBinding.ivMore.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSend.setVisibility(View.VISIBLE);
                    mBinding.ivMore.setVisibility(View.GONE);
                    mBinding.llMoreTool.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Lets the user pick up to nine images from the gallery and hands their paths to onSendImages.
     * Below Android Q the paths come from getAvailablePath of each result; from Q on, only paths
     * added by the sandbox callback are collected.
     */
    private void selectImage() {
        urls.clear();
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // Copies each picked file into the app sandbox, records the copy's path, and
                    // reports both paths back to the picker.
                    String path = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                    urls.add(path);
                    call.onCallback(srcPath, path);
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            if (!SdkVersionUtils.isQ()) {
                                for (LocalMedia localMedia : result) {
                                    urls.add(localMedia.getAvailablePath());
                                }
                            }
                        }
                        // Nothing is sent when no path was collected, e.g. after an empty result.
                        if (urls.size() > 0) {
                            chatListener.onSendImages(urls);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Replaces the tool grid with a new four-column adapter for the given entries. Each call also
     * sets a new click listener.
     */
    public void setTools(List<ChatBean.ImgUrlsBean> imgUrls) {
        mBinding.rvTools.removeAllViews();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        ChatToolsAdapter chatToolsAdapter = new ChatToolsAdapter();
        chatToolsAdapter.setNewInstance(imgUrls);
        mBinding.rvTools.setLayoutManager(gridLayoutManager);
        mBinding.rvTools.setAdapter(chatToolsAdapter);
        chatToolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChatBean.ImgUrlsBean imgUrlsBean = (ChatBean.ImgUrlsBean) adapter.getData().get(position);
                // The tool typed img opens the image picker. Any other type sends a JSON message
                // holding its type, messageType 1 and businessID text_link through sendPlanEdit.
                if (StringUtils.equals("img", imgUrlsBean.getType())) {
                    selectImage();
                } else {
                    if (chatListener != null) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("messageType", "1");
                            jsonObject.put("type", imgUrlsBean.getType());
                            jsonObject.put("businessID", "text_link");
                            if (chatListener != null) {
                                chatListener.sendPlanEdit(jsonObject.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Swaps the input bar for the pay bar, showing the price and the number of remaining
     * consultations. For example, 3 puts 3 into the count text.
     */
    public void showPayWindow(int remainTimes, String price) {
        mBinding.llBottom.setVisibility(GONE);
        mBinding.llPay.setVisibility(VISIBLE);
        mBinding.tvMoney.setText(price);
        mBinding.tvCount.setText("您还可享受" + remainTimes + "次咨询");
    }

    /**
     * Restores the input bar and hides the pay bar, undoing showPayWindow.
     */
    public void hidePayWindow() {
        mBinding.llBottom.setVisibility(VISIBLE);
        mBinding.llPay.setVisibility(GONE);

    }

    /**
     * Shows the given text in the state label exactly as passed.
     */
    public void setCountTime(String time){
        mBinding.tvState.setText(time);
    }
}
