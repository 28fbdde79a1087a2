/*
 * Shows a list of help questions from HelpAndFeedBackPresenter. Tapping a question opens
 * CommonWebctivity with that item's answer passed as the url. A text box below, with a live
 * character count, lets the user submit their own question. After a successful submit, a tip
 * dialog is shown, and dismissing it closes the screen.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityHelpAndFeedBackBinding;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.mine.adapter.FeedbackAdapter;
import com.talrivex.huasheng.ui.mine.bean.FeedBackBean;
import com.talrivex.huasheng.ui.mine.contract.HelpAndFeedBackContract;
import com.talrivex.huasheng.ui.mine.presenter.HelpAndFeedBackPresenter;
import com.talrivex.huasheng.widget.dialog.TipDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpAndFeedBackActivity extends BaseActivity<ActivityHelpAndFeedBackBinding, HelpAndFeedBackPresenter> implements HelpAndFeedBackContract.ViewImpl, View.OnClickListener{
    FeedbackAdapter feedbackAdapter;
    /**
     * The adapter gets this same list through setNewInstance, so the click handler can index it by
     * adapter position.
     */
    List<FeedBackBean>feedBackBeans = new ArrayList<>();
    @Override
    public ActivityHelpAndFeedBackBinding getViewBinding() {
        return ActivityHelpAndFeedBackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("帮助与反馈");
        mPresenter = new HelpAndFeedBackPresenter();
        mPresenter.attachView(this);
        feedbackAdapter = new FeedbackAdapter();
        feedbackAdapter.setNewInstance(feedBackBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        feedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The answer field is passed as the "url" extra with type 0. Position i is valid
                // here because the adapter shows exactly this list.
                startActivity(new Intent(HelpAndFeedBackActivity.this, CommonWebctivity.class).putExtra("type",0).putExtra("url",feedBackBeans.get(i).getAnswer()));
            }
        });
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvQuestion.setLayoutManager(manager);
        mBinding.rvQuestion.setAdapter(feedbackAdapter);
        // The list is requested once, when the view is set up. Results are appended, so requesting
        // again without clearing would show each question twice.
        mPresenter.getHelpFeedBackList();
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates after every change with the current length over a fixed 200, for example
                // "37/200". This code only displays the count and does not shorten the text.
                mBinding.tvCount.setText(editable.toString().length()+"/"+"200");
            }
        });
    }

    @Override
    public void getFeedbackListSuccess(List<FeedBackBean> feedBackBeans) {
        // A null result is ignored. Otherwise the rows are appended to the shared list and the
        // adapter is refreshed.
        if (feedBackBeans!=null) {
            this.feedBackBeans.addAll(feedBackBeans);
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitSuccess() {
        TipDialog dialog = new TipDialog();
        dialog.setTip("您已成功提交");
        // The listener is set before the dialog is shown, and dismissing it finishes the activity.
        dialog.setOnTipDismissListener(new TipDialog.OnTipDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(),"tip");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit){
            submit();
        }
    }

    private void submit() {
        // StringUtils.isEmpty only rejects null or zero-length text, so input that is only spaces
        // is still submitted.
        if (!StringUtils.isEmpty(mBinding.etContent.getText().toString())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("question",mBinding.etContent.getText().toString());
                // The body is JSON with a single "question" field, sent with Constant.TYPE_JSON as
                // its media type.
                mPresenter.submitQuestion(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MyToastUtils.showToast("问题不可为空");
        }
    }
}
