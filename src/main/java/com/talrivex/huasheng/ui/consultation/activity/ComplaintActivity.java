/*
 * Runs the complaint form: the user picks a complaint type from a list stored in SPUtils under
 * "SYSTEM", writes text of up to 200 characters and attaches at most two images, then submits.
 * initView reads the intent extras and wires the adapters and listeners, and the adapters call
 * back into add, onDelete and the type selection. photos feeds the photo grid directly and uses
 * the string "-1" as the add-button cell. submit uploads each photo on a worker thread, builds a
 * JSON body and passes it to the presenter. The presenter's success callback closes the screen.
 */
package com.talrivex.huasheng.ui.consultation.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityComplaintBinding;
import com.talrivex.huasheng.ui.consultation.adapter.ComplaintTypeAdapter;
import com.talrivex.huasheng.ui.consultation.adapter.FastConsultationPhotoAdapter;
import com.talrivex.huasheng.ui.consultation.contract.ComplaintContract;
import com.talrivex.huasheng.ui.consultation.presenter.ComplaintPresenter;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.utils.AliOssUtils;
import com.talrivex.huasheng.utils.GlideEngine;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding, ComplaintPresenter> implements ComplaintContract.ViewImpl, FastConsultationPhotoAdapter.FastAdapterListener {
    List<SettingBean.ComplaintTypeBean> complaintTypeBeanList = new ArrayList<>();
    ComplaintTypeAdapter typeAdapter;
    /**
     * 照片
     */
    List<String> photos = new ArrayList<>();
    FastConsultationPhotoAdapter imgAdapter;
    /**
     * Holds the codeVal of the chosen complaint type. It stays "" until a row is tapped, and
     * submit does not check it.
     */
    String type = "";
    int fromType = 0;
    String complaintToId;
    UserBean userBean;

    @Override
    public ActivityComplaintBinding getViewBinding() {
        return ActivityComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new ComplaintPresenter();
        mPresenter.attachView(this);
        setTitle("投诉反馈");
        complaintToId = getIntent().getStringExtra("complaintToId");
        // Becomes 10 when the intent has no "fromType" extra. It is sent unchanged in the JSON
        // body.
        fromType = getIntent().getIntExtra("fromType",10);
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        initAdapter();
        initListener();
    }

    private void initListener() {
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, for example "37/200". The text is counted,
                // not cut off, here.
                mBinding.tvCount.setText(s.toString().length() + "/200");
            }
        });
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void initAdapter() {
        // The complaint types come from a JSON array cached in SPUtils. A missing or unparsable
        // value gives null, which leaves the list empty.
        List<SettingBean.ComplaintTypeBean>  list = GsonUtils.fromJson(SPUtils.getInstance("SYSTEM").getString("COMPLAINT_TYPE"), new TypeToken<List<SettingBean.ComplaintTypeBean>>() {
        }.getType());
        if (list != null){
            complaintTypeBeanList.addAll(list);
        }
        typeAdapter = new ComplaintTypeAdapter();
        typeAdapter.setNewInstance(complaintTypeBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvType.setLayoutManager(linearLayoutManager);
        mBinding.rvType.setAdapter(typeAdapter);
        mBinding.rvType.addItemDecoration(new CommonItemDecoration(this).setColor(R.color.background));
        typeAdapter.setListener(new ComplaintTypeAdapter.SelectTypeListener() {
            @Override
            public void selectType(int position) {
                // Selecting a type stores its codeVal for submit, hides the type list and reveals
                // the detail form with the type's description as its heading.
                type = complaintTypeBeanList.get(position).getCodeVal();
                mBinding.rvType.setVisibility(View.GONE);
                mBinding.llDetail.setVisibility(View.VISIBLE);
                mBinding.tvType.setText("投诉类型:"+complaintTypeBeanList.get(position).getCodeDesc());
            }
        });

        //最后为添加图标按钮
        photos.add("-1");
        imgAdapter = new FastConsultationPhotoAdapter();
        imgAdapter.setListener(this);
        imgAdapter.setNewInstance(photos);
        // max only feeds the "最多添加2张" label. The real selection limit is computed in add.
        imgAdapter.setMax(2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.rvImg.setLayoutManager(gridLayoutManager);
        mBinding.rvImg.setAdapter(imgAdapter);
    }


    @Override
    public void onDelete(int position) {
        // For example, deleting index 0 from ["a","-1"] leaves ["-1"]. An empty list, which only
        // happens when the add cell itself was removed, is refilled with it.
        photos.remove(position);
        if (photos.size() == 0) {
            photos.add("-1");
        }
        //确保最后位置是【-1】✔
        if (photos.size() == 1 && !photos.contains("-1")) {
            // Deleting from a full ["a","b"], which has no add cell, leaves ["b"]. The add cell is
            // appended again so more photos can be picked: ["b","-1"].
            photos.add("-1");
        }
        imgAdapter.notifyDataSetChanged();

    }

    @Override
    public void add() {
        // The limit is 3 minus the list size, counting the add cell: ["-1"] allows 2, and
        // ["a","-1"] allows 1.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(3 // 最大图片选择数量
                - photos.size())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        // On Android Q and above each picked file is copied into the app sandbox.
                        // Its path is inserted just before the last element, the add cell, so the
                        // add cell stays at the end.
                        String BrowserPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        photos.add(photos.size() - 1, BrowserPath);
                        call.onCallback(srcPath, BrowserPath);
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // 在 Android Q 及以上由沙盒引擎添加路径
                            if (!SdkVersionUtils.isQ()) {
                                for (LocalMedia localMedia : result) {
                                    // Below Q the picker's available paths are inserted the same
                                    // way, before the add cell.
                                    photos.add(photos.size() - 1, localMedia.getAvailablePath());
                                }
                            }
                        }
                        // With two photos plus the add cell (size 3), the add cell is dropped so
                        // no further picks are offered.
                        if (photos.size() > 2) {
                            photos.remove("-1");
                        }
                        imgAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    public void submit() {
        // Only the text is required. The type and the photos may be empty.
        if (StringUtils.isEmpty(mBinding.etContent.getText().toString())) {
            MyToastUtils.showToast("投诉内容不可为空");
            return;
        }
        showLoading("上传中。。。");
        // Runs 100 ms later, after showLoading has returned, on a worker thread: the uploads
        // block until each one ends. The save is handed back to the main thread.
        new Handler().postDelayed(() -> new Thread(() -> {
            // The add cell is removed first, so only real image paths are uploaded.
            photos.remove("-1");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type",type);
                jsonObject.put("fromType",fromType);
                jsonObject.put("platform","30");
                jsonObject.put("content",mBinding.etContent.getText().toString());
                jsonObject.put("complaintToId",complaintToId);
                StringBuffer sb = new StringBuffer();
                // Each path is uploaded in order, and the values returned by AliOssUtils.upload
                // are joined with commas. Two photos give "r1,r2". No photos give "".
                for (int j = 0; j < photos.size(); j++) {
                    if (j != photos.size() - 1) {
                        sb.append(AliOssUtils.upload(photos.get(j)) + ",");
                    } else {
                        sb.append(AliOssUtils.upload(photos.get(j)));
                    }
                }
                jsonObject.put("supPic", sb.toString());

                // The JSON is sent as a request body of Constant.TYPE_JSON. The presenter call
                // runs on the main thread.
                runOnUiThread(() -> mPresenter.save(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON)));
            } catch (JSONException e) {
                // On a JSONException the stack trace is printed and no save is posted.
                e.printStackTrace();
            }
        }).start(), 100);
    }


    @Override
    public void success() {
        MyToastUtils.showToast("感谢您的投诉，3个工作日内给您反馈。");
        finish();
    }

}
