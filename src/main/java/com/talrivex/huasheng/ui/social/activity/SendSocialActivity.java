/*
 * Composes and publishes a post made of text, up to nine images, a post type and an optional city.
 * photos holds the image paths plus a trailing "-1" entry that the photo adapter shows as its add
 * tile. add() inserts picked images in front of that entry, the entry is dropped once nine images
 * are present, and onDelete brings it back. Type and location come from SelectSocialActivity and
 * SelectLocationActivity through activityResult, and the type is preset from the stored user's
 * current mode when the tag list arrives. send() throttles and checks the tap, uploads any images
 * through AliOssUtils, and then submitData builds the JSON body for the presenter; a successful
 * publish ends with result code 1.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivitySendSocialBinding;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.ui.consultation.adapter.FastConsultationPhotoAdapter;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;
import com.talrivex.huasheng.ui.social.contract.SendSocialContract;
import com.talrivex.huasheng.ui.social.presenter.SendSocialPresenter;
import com.talrivex.huasheng.utils.AliOssUtils;
import com.talrivex.huasheng.utils.GlideEngine;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendSocialActivity extends BaseActivity<ActivitySendSocialBinding, SendSocialPresenter> implements FastConsultationPhotoAdapter.FastAdapterListener, View.OnClickListener, SendSocialContract.ViewImpl {

    /**
     * Image paths followed by a "-1" marker that stands for the add tile. The marker is left out
     * only while nine images fill the grid.
     */
    List<String> photos = new ArrayList<>();
    FastConsultationPhotoAdapter imgAdapter;
    private UserBean userBean;
    /**
     * type and name start empty and stay empty if no tag matches the user's mode and nothing is
     * picked. type is sent as publishType.
     */
    private String type = "";
    private String name = "";
    /**
     * Set to 1 when the post should carry city, province and administrativeCode. Only the location
     * screen's result sets it.
     */
    int isShowLocate = 0;
    String city;
    String province;
    String administrativeCode;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send icon switches from grey to active as soon as the text is not empty. The
            // counter shows the length against 1000, which this watcher does not enforce.
            if (s.length() > 0) {
                GlideUtils.loadImage(SendSocialActivity.this, R.mipmap.social_send, mBinding.ivSend);
            } else {
                GlideUtils.loadImage(SendSocialActivity.this, R.mipmap.social_send_grey, mBinding.ivSend);
            }
            mBinding.tvCount.setText(s.length() + "/1000");
        }
    };

    @Override
    public ActivitySendSocialBinding getViewBinding() {
        return ActivitySendSocialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        hideTitle();
        mPresenter = new SendSocialPresenter();
        mPresenter.attachView(this);
        // The answer arrives in getArticleTagSuccess, which presets type from the user's current
        // mode.
        mPresenter.getArticleTagList(20);
        mBinding.etContent.addTextChangedListener(textWatcher);
        mBinding.llMode.setOnClickListener(this);
        mBinding.llLocate.setOnClickListener(this);
        mBinding.ivSend.setOnClickListener(this);
        mBinding.rlBack.setOnClickListener(this);
        setData();
    }

    private void setData() {
        // The list starts with just the marker, so the grid first shows only the add tile.
        photos.add("-1");
        imgAdapter = new FastConsultationPhotoAdapter();
        imgAdapter.setListener(this);
        imgAdapter.setMax(9);
        imgAdapter.setNewInstance(photos);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Taps on the add tile are ignored here. The marker is always last, so removing it
                // does not shift earlier entries and i is still the right preview index; with
                // ["a","b","-1"], tapping b gives index 1 in ["a","b"].
                if (!photos.get(i).equals("-1")) {
                    List<String> imgPaths = new ArrayList<>();
                    imgPaths.addAll(photos);
                    imgPaths.remove("-1");//删除空
                    ImagePreview.getInstance()
                            .setContext(SendSocialActivity.this)
                            .setImageList(imgPaths)
                            .setIndex(i).start();
                }
            }
        });
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        mBinding.rvImage.setLayoutManager(glm);
        mBinding.rvImage.setAdapter(imgAdapter);
        SPUtils spUtils = SPUtils.getInstance("USER");
        // The stored user JSON is read once here, and getArticleTagSuccess later reads its current
        // mode.
        userBean = GsonUtils.fromJson(spUtils.getString("USER_INFO"), UserBean.class);
        GlideUtils.loadCircleImage(this, userBean.getPicUrl(), mBinding.ivHead);
    }

    @Override
    public void onDelete(int position) {
        photos.remove(position);
        // If the list was full, with nine images and no marker, deleting one leaves eight, and the
        // marker is appended again so the add tile comes back.
        if (!photos.contains("-1")) {
            photos.add("-1");
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void add() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(10 - photos.size())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        // The copy is made in onResult; the picker only waits for this answer.
                        call.onCallback(srcPath, null);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Below Android 10 the picker's path is used as is. Otherwise each picked
                        // file is copied into the app's sandbox and the copy's path is stored.
                        if (result != null && result.size() > 0 && !SdkVersionUtils.isQ()) {
                            for (LocalMedia media : result) {
                                // Inserting at size - 1 keeps each new image in front of the
                                // marker, in picking order.
                                photos.add(photos.size() - 1, media.getAvailablePath());
                            }
                        } else {
                            for (LocalMedia media : result) {
                                final String cutPath = SandboxTransformUtils.copyPathToSandbox(SendSocialActivity.this, media.getAvailablePath(), media.getMimeType());
                                photos.add(photos.size() - 1, cutPath);
                            }
                        }
                        // Nine images plus the marker make ten entries, so the marker is removed
                        // and no add tile is shown.
                        if (photos.size() > 9) {
                            photos.remove("-1");
                        }
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Time of the last accepted send tap, in milliseconds; send() uses it to drop taps that come
     * within 1500 ms.
     */
    long clickTime = 0;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_send:
                send();
                break;
            case R.id.ll_mode:
                intent = new Intent(this, SelectSocialActivity.class)
                        .putExtra("type", type)
                        .putExtra("name", name);
                // Both picker screens use the shared launcher, and their answers come back through
                // activityResult with codes 2 and 3.
                mResultLauncher.launch(intent);
                break;
            case R.id.ll_locate:
                intent = new Intent(this, SelectLocationActivity.class);
                // Passes the current choice so that the location screen marks it.
                intent.putExtra("isShow", isShowLocate);
                mResultLauncher.launch(intent);
                break;
            case R.id.rl_back:
                confirmExit();
                break;
        }
    }

    @Override
    protected void activityResult(ActivityResult result) {
        if (result.getData() != null) {
            // SelectSocialActivity.back() sends code 2 along with the chosen type and name.
            if (result.getResultCode() == 2) {
                type = result.getData().getStringExtra("type");
                name = result.getData().getStringExtra("name");
                mBinding.tvMode.setText(name);
            }
            if (result.getResultCode() == 3) {
                // Code 3 comes from SelectLocationActivity. When it returns isShow 0, no city
                // extras come with it, so city, province and administrativeCode become null.
                isShowLocate = result.getData().getIntExtra("isShow", 0);
                city = result.getData().getStringExtra("city");
                province = result.getData().getStringExtra("province");
                administrativeCode = result.getData().getStringExtra("administrativeCode");
                if (isShowLocate == 1) {
                    GlideUtils.loadImage(this, R.mipmap.black_location, mBinding.ivLocate);
                    mBinding.tvLocate.setText(city);
                    mBinding.tvLocate.setTextColor(ContextCompat.getColor(this, R.color.second_title));
                } else {
                    GlideUtils.loadImage(this, R.mipmap.grey_location, mBinding.ivLocate);
                    mBinding.tvLocate.setText("添加位置");
                    mBinding.tvLocate.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
                }
            }
        }
    }

    /**
     * 获取动态类型成功，选中当前用户模式对应的类型
     */
    @Override
    public void getArticleTagSuccess(List<ArticleTagBean> data) {
        for (ArticleTagBean bean : data) {
            // currentMode is turned into a string to compare with the tag code. The first matching
            // tag wins; with no match, type and name stay as they were.
            if (StringUtils.equals(bean.getCode(), userBean.getUserExtensionDto().getCurrentMode() + "")) {
                type = bean.getCode();
                name = bean.getName();
                mBinding.tvMode.setText(bean.getName());
                break;
            }
        }
    }

    /**
     * 发表动态结果
     */
    @Override
    public void publishResult(boolean isSuccess) {
        if (isSuccess) {
            // Result code 1 tells the opening screen that the post was published. On failure the
            // screen stays open with the draft.
            setResult(1);
            finish();
        }
    }

    /**
     * 发表动态
     */
    private void send() {
        // The timestamp is stored before the content check, so a second tap within 1500 ms is
        // dropped even after an empty-content toast.
        if (System.currentTimeMillis() - clickTime < 1500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        if (StringUtils.isEmpty(mBinding.etContent.getText().toString())) {
            MyToastUtils.showToast("内容不可为空");
            return;
        }
        // A copy without the placeholder is uploaded so only real image paths are sent, and
        // photos keeps its add tile.
        List<String> uploadPhotos = new ArrayList<>(photos);
        uploadPhotos.remove("-1");
        // Images are uploaded first only when there are any. submitData then receives the uploaded
        // list, or null otherwise, which leaves imgUrls out of the body.
        if (uploadPhotos.size() > 0) {
            showLoading();
            AliOssUtils.upload(uploadPhotos, new AliOssUtils.UploadImageListener() {
                @Override
                public void onSuccess(List<String> data) {
                    // The list handed back by the upload goes out as imgUrls.
                    submitData(data);
                }
            });
        } else {
            submitData(null);
        }
    }

    private void submitData(List<String> data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", mBinding.etContent.getText().toString());
            if (data != null) {
                jsonObject.put("imgUrls", new JSONArray(data));
            }
            jsonObject.put("publishType", type);
            // Location fields are added only when the user chose to show the location; otherwise
            // they are absent from the body.
            if (isShowLocate == 1) {
                jsonObject.put("city", city);
                jsonObject.put("province", province);
                jsonObject.put("administrativeCode", administrativeCode);
            }
            // The JSON text goes out as the request body with the media type from
            // Constant.TYPE_JSON.
            mPresenter.publishArticle(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            // A JSONException is only printed, and nothing is published.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // System back asks before leaving, just like the back button in the layout.
        confirmExit();
    }

    /**
     * Confirming finishes without setting a result, so the draft is discarded; cancel keeps the
     * user editing.
     */
    private void confirmExit() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent("是否退出当前图文编辑页面？\n确认退出后页面将不会保存");
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }
}
