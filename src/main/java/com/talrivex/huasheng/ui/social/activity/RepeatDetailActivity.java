/*
 * Shows one top-level comment with its paged list of second-level replies and their nested
 * third-level replies, and lets the user like, reply to, report or delete them. initView wires the
 * listeners, then asks the presenter for the main comment and the first page of replies. The
 * presenter answers through getFirstCommentDetail, commentListResult and addArticleCommentSuccess,
 * which update mainBean or the shared socialRepeatBeans list that the adapter renders. The fields
 * beRepeatBean, isRepeatMain and repeatIndex together say who the next reply answers and where it
 * lands. mapHistory keeps an unsent draft for each target while the keyboard opens and closes.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityRepeatDetailBinding;
import com.talrivex.huasheng.event.HandleFvEvent;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.inter.SocialDialogListener;
import com.talrivex.huasheng.inter.SocialRepeatDialogListener;
import com.talrivex.huasheng.ui.consultation.activity.ComplaintActivity;
import com.talrivex.huasheng.ui.social.adapter.SocialRepeatDetailAdapter;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.ui.social.contract.RepeatDetailContract;
import com.talrivex.huasheng.ui.social.presenter.RepeatDetailPresenter;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.utils.MyLocalUtils;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.dialog.SocialMenuDialog;
import com.talrivex.huasheng.widget.dialog.SocialRepeatDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 回复二级详情页
 */
public class RepeatDetailActivity extends BaseActivity<ActivityRepeatDetailBinding, RepeatDetailPresenter> implements RepeatDetailContract.ViewImpl, OnItemChildClickListener, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * One-based page number: load-more increments it and pull-to-refresh resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size, and reused in commentListResult to detect the last page.
     */
    int pageSize = 10;
    /**
     * Stays null until getFirstCommentDetail delivers it, yet setDetailView, onClick and
     * sendRepeat read it directly.
     */
    SocialRepeatBean mainBean;//主评论

    SocialRepeatDetailAdapter socialRepeatAdapter;
    /**
     * The same list instance is handed to the adapter through setNewInstance, so every change here
     * is made in place and followed by notifyDataSetChanged.
     */
    List<SocialRepeatBean> socialRepeatBeans = new ArrayList<>();

    /**
     * Target of the next reply: sendRepeat takes its ids from it, and its id keys the draft in
     * mapHistory.
     */
    SocialRepeatBean beRepeatBean;//被回复的item
    /**
     * Index in socialRepeatBeans of the group whose nested list receives a reply when isRepeatMain
     * is false; set back to -1 after a successful send.
     */
    int repeatIndex = -1;//被回复的在一级位置
    /**
     * Id of the top-level comment from the intent; used both for the detail request and as firstId
     * in the page request.
     */
    long id;
    /**
     * Maps a target comment id to its unsent text, saved when the keyboard hides, restored when it
     * shows, and removed on send.
     */
    Map<Long, String> mapHistory = new HashMap<>();//缓存输入框历史数据
    /**
     * True puts a new reply at the top of the list; false appends it to the nested list of the
     * group at repeatIndex.
     */
    boolean isRepeatMain = true;//默认为回复主评论，否则回复3级

    @Override
    public ActivityRepeatDetailBinding getViewBinding() {
        return ActivityRepeatDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Optional "fromId" extra; the default 0 means it is left out of the page request.
     */
    long fromId = 0;

    @Override
    protected void initView() {
        setTitle("回复详情");
        mPresenter = new RepeatDetailPresenter();
        mPresenter.attachView(this);
        mBinding.llStar.setOnClickListener(this);
        mBinding.ivHead.setOnClickListener(this);
        mBinding.tvReturn.setOnClickListener(this);
        mBinding.etRepeat.setOnClickListener(this);
        mBinding.etRepeat.setOnEditorActionListener(this);
        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(RepeatDetailActivity.this);
            }
        });

        // A height above zero means the keyboard opened. Because closing the keyboard clears the
        // field, a draft survives only through mapHistory.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(final int height) {
                if (height > 0) {
                    // With no chosen target, a reply goes to the main comment; this is still null
                    // if the detail has not arrived yet.
                    if (beRepeatBean == null) {
                        beRepeatBean = mainBean;
                    }
                    if (beRepeatBean != null && !StringUtils.isEmpty(mapHistory.get(beRepeatBean.getId()))) {
                        mBinding.etRepeat.setText(mapHistory.get(beRepeatBean.getId()));
                        mBinding.etRepeat.setSelection(mapHistory.get(beRepeatBean.getId()).length());
                    }


                    // The overlay shows only while the keyboard is up, and tapping it closes the
                    // keyboard.
                    mBinding.viewBg.setVisibility(View.VISIBLE);
                } else {
                    if (beRepeatBean != null) {
                        mapHistory.put(beRepeatBean.getId(), mBinding.etRepeat.getText().toString());
                    }
                    mBinding.viewBg.setVisibility(View.GONE);
                    mBinding.etRepeat.setText("");
                    mBinding.etRepeat.setHint("写评论");
                }

            }
        });

        // Read before getData runs, because getData decides from it whether to send fromMyHomeId.
        fromId = getIntent().getLongExtra("fromId", 0);

        // The adapter is built before any request starts, because the result callbacks use
        // socialRepeatAdapter.
        initRepeatView();
        id = getIntent().getLongExtra("id", 0);
        mPresenter.getFirstCommentDetail(id);
        getData();
    }

    /**
     * Builds the JSON body for the current page and hands it to the presenter; the reply arrives
     * in commentListResult.
     */
    private void getData() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("pageIndex", pageIndex);
            mJSONObject.put("pageSize", pageSize);
            mJSONObject.put("firstId", id);
            if(fromId != 0) {
                mJSONObject.put("fromMyHomeId", fromId);
            }
            mPresenter.getSecAndThirdCommList(RequestBody.Companion.create(mJSONObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commentListResult(List<SocialRepeatBean> commentList) {
        // Both indicators are finished, because this one callback serves refresh and load-more
        // alike.
        mBinding.srlRepeat.finishLoadMore();
        mBinding.srlRepeat.finishRefresh();
        // Worked example with pageSize 10: 7 items gives 7 % 10 = 7 and disables load-more, and 0
        // items also disables it. A full page of 10 leaves it enabled, so one more request is
        // needed to reach the end.
        if (commentList.size() % pageSize != 0 || commentList.size() == 0) {
            mBinding.srlRepeat.setEnableLoadMore(false);
        }
        // Appends the page; refresh empties the list before asking for page 1.
        socialRepeatBeans.addAll(commentList);
        socialRepeatAdapter.notifyDataSetChanged();
    }

    @Override
    public void addArticleCommentSuccess(SocialRepeatBean socialRepeatBean) {
        if (!isRepeatMain) {
            // Nested reply: added to the reply list of the group chosen in showItemDialog.
            List<SocialRepeatBean> repeatBeans = socialRepeatBeans.get(repeatIndex).getRecurrenceCommList();
            repeatBeans.add(socialRepeatBean);
            socialRepeatBeans.get(repeatIndex).setRecurrenceCommList(repeatBeans);
        } else {
            // A reply to the main comment is inserted at index 0 so it shows first.
            socialRepeatBeans.add(0, socialRepeatBean);
        }
        // Resets the target mode so the next reply goes to the main comment unless a dialog picks
        // another.
        repeatIndex = -1;
        isRepeatMain = true;
        // Raises the reply count locally and redraws the header without fetching the comment
        // again.
        mainBean.setCommNum(mainBean.getCommNum() + 1);
        setDetailView();
        mBinding.etRepeat.setText("");
        socialRepeatAdapter.notifyDataSetChanged();
        KeyboardUtils.hideSoftInput(RepeatDetailActivity.this);
    }

    @Override
    public void getFirstCommentDetail(SocialRepeatBean socialRespeatBean) {
        mainBean = socialRespeatBean;
        setDetailView();
    }

    private void initRepeatView() {
        socialRepeatAdapter = new SocialRepeatDetailAdapter();
        socialRepeatAdapter.setRepeatListener(childRepeatListener);
        socialRepeatAdapter.setNewInstance(socialRepeatBeans);
        // Only these child views fire onItemChildClick.
        socialRepeatAdapter.addChildClickViewIds(R.id.ll_star, R.id.tv_repeat, R.id.ll_repeat, R.id.iv_head);
        socialRepeatAdapter.setOnItemChildClickListener(this);
        // The empty view is shown while socialRepeatBeans has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        GlideUtils.loadImage(this, R.mipmap.no_repeat, emptyView.findViewById(R.id.iv_icon));
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("评论还是空空的，快来说两句吧～");
        socialRepeatAdapter.setEmptyView(emptyView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvRepeat.setLayoutManager(mLayoutManager);
        mBinding.rvRepeat.setAdapter(socialRepeatAdapter);
        mBinding.srlRepeat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on, since a short last page may have turned it off; the
                // list is emptied and paging restarts at 1.
                mBinding.srlRepeat.setEnableLoadMore(true);
                socialRepeatBeans.clear();
                socialRepeatAdapter.notifyDataSetChanged();
                pageIndex = 1;
                getData();
            }
        });

        mBinding.srlRepeat.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter position is used as a direct index into socialRepeatBeans.
        SocialRepeatBean socialRespeatBean = socialRepeatBeans.get(position);
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("id", socialRespeatBean.getId());
            switch (view.getId()) {
                case R.id.ll_star:
                    // Optimistic toggle with type 50: if isLike is 1 and likeNum is 5, flag 0 is
                    // sent and the item becomes isLike 0 with likeNum 4; otherwise flag 1 is sent
                    // and the count goes up by one.
                    mJSONObject.put("type", 50);
                    if (socialRespeatBean.getIsLike() == 1) {
                        mJSONObject.put("flag", 0);
                        socialRespeatBean.setIsLike(0);
                        socialRespeatBean.setLikeNum(socialRespeatBean.getLikeNum() - 1);
                    } else {
                        mJSONObject.put("flag", 1);
                        socialRespeatBean.setIsLike(1);
                        socialRespeatBean.setLikeNum(socialRespeatBean.getLikeNum() + 1);
                    }
                    handleFav(mJSONObject.toString());
                    break;
                case R.id.tv_repeat:
                    // childPosition -1 marks a top-level item for the dialog and for
                    // confirmDelete.
                    showItemDialog(socialRepeatBeans.get(position), position, -1);
                    break;
                case R.id.iv_head:
                    startActivity(new Intent(this, OtherHomePageActivity.class)
                            .putExtra("id", socialRespeatBean.getUserId()));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Redraws the header from mainBean; it runs after the detail loads, after each like and after
     * each new reply.
     */
    private void setDetailView() {
        GlideUtils.loadCircleImage(this, mainBean.getHeadImg(), mBinding.ivHead);
        mBinding.tvName.setText(mainBean.getNickname());
        StringBuilder mStringBuilder = new StringBuilder();
        // Example: the mode name followed by " | 发布于" and the province, or just the mode name when
        // the province is empty.
        mStringBuilder.append(mainBean.getCurrentModeName());

        if (!StringUtils.isEmpty(mainBean.getProvince())) {
            mStringBuilder.append(" | 发布于" + mainBean.getProvince());
        }

        mBinding.tvUserDes.setText(mStringBuilder.toString());
        mBinding.tvTime.setText(mainBean.getCreateTimeName());
        mBinding.tvRepeat.setText(mainBean.getContent());
        mBinding.ivVip.setVisibility(mainBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);

        // The like state picks both the count colour and the star icon.
        if (mainBean.getIsLike() == 1) {
            mBinding.tvStarCount.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
            GlideUtils.loadImage(this, R.mipmap.red_social_star, mBinding.ivStar);
        } else {
            GlideUtils.loadImage(this, R.mipmap.social_star, mBinding.ivStar);
            mBinding.tvStarCount.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
        }


        // A positive count is formatted by numberTransformation; zero or less shows the label "点赞"
        // instead of a number.
        if (mainBean.getLikeNum() > 0) {
            mBinding.tvStarCount.setText(MyLocalUtils.numberTransformation(mainBean.getLikeNum()));
        } else {
            mBinding.tvStarCount.setText("点赞");
        }
    }


    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_star:
                    JSONObject mJSONObject = new JSONObject();
                    mJSONObject.put("id", mainBean.getId());
                    mJSONObject.put("type", 50);
                    if (mainBean.getIsLike() == 1) {
                        mJSONObject.put("flag", 0);
                        mainBean.setIsLike(0);
                        mainBean.setLikeNum(mainBean.getLikeNum() - 1);
                    } else {
                        mJSONObject.put("flag", 1);
                        mainBean.setIsLike(1);
                        mainBean.setLikeNum(mainBean.getLikeNum() + 1);
                    }

                    // Only a like on the main comment posts this event on the default EventBus;
                    // likes on list items do not.
                    HandleFvEvent mHandleFvEvent = new HandleFvEvent();
                    mHandleFvEvent.setId(mainBean.getId());
                    mHandleFvEvent.setType(2);
                    mHandleFvEvent.setToPage(2);
                    EventBus.getDefault().post(mHandleFvEvent);

                    handleFav(mJSONObject.toString());
                    break;
                case R.id.iv_head:
                    startActivity(new Intent(this, OtherHomePageActivity.class)
                            .putExtra("id", mainBean.getUserId()));
                    break;
                case R.id.tv_return:
                    Intent intent = new Intent(this, SocialDetailActivity.class);
                    intent.putExtra("id", mainBean.getArticleId());
                    // CLEAR_TOP brings an existing SocialDetailActivity in the task to the front
                    // and closes the activities above it; finish then closes this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;

                case R.id.et_repeat:
                    // Tapping the field while the keyboard is hidden resets the target to the main
                    // comment. If the keyboard is already up, a target chosen in showItemDialog is
                    // kept.
                    if (!KeyboardUtils.isSoftInputVisible(this)) {
                        beRepeatBean = mainBean;
                        isRepeatMain = true;
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理赞 //当前是评论
     */
    private void handleFav(String jsonToString) {
        // The header and list are redrawn before the request, so the optimistic like shows at
        // once.
        setDetailView();
        socialRepeatAdapter.notifyDataSetChanged();
        mPresenter.handleFav(RequestBody.Companion.create(jsonToString, Constant.TYPE_JSON));
    }


    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        // Only the send action triggers sendRepeat, but returning true consumes every editor
        // action.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendRepeat();
        }
        return true;
    }


    private void sendRepeat() {
        // StringUtils.isEmpty rejects only zero-length text, so text made only of spaces is still
        // sent.
        if (StringUtils.isEmpty(mBinding.etRepeat.getText().toString())) {
            MyToastUtils.showToast("不能评论空内容");
        } else {
            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("content", mBinding.etRepeat.getText().toString());
                // The position fields come from beRepeatBean, which either the keyboard listener
                // or the repeat dialog has set by now.
                mJSONObject.put("articleId", mainBean.getArticleId());
                mJSONObject.put("commIndex", beRepeatBean.getAddCommIndex());
                mJSONObject.put("parentId", beRepeatBean.getAddParentId());
                mJSONObject.put("replyCommId", beRepeatBean.getId());
                mJSONObject.put("rootCommId", beRepeatBean.getAddRootCommId());
                // The draft and the field are cleared before the request starts, so a failed send
                // does not bring the text back.
                mapHistory.remove(beRepeatBean.getId());
                mBinding.etRepeat.setText("");
                mBinding.etRepeat.setHint("写评论");
                mPresenter.addArticleComment(RequestBody.Companion.create(mJSONObject.toString(), Constant.TYPE_JSON));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * A click on a nested reply opens the same item dialog with both the group index and the child
     * index; childClick does nothing.
     */
    SocialRepeatDetailAdapter.RepeatListener childRepeatListener = new SocialRepeatDetailAdapter.RepeatListener() {
        @Override
        public void itemClick(int groupPosition, int childPosition) {
            SocialRepeatBean socialRespeatBean = socialRepeatBeans.get(groupPosition).getRecurrenceCommList().get(childPosition);
            showItemDialog(socialRespeatBean, groupPosition, childPosition);
        }

        @Override
        public void childClick(int groupPosition) {

        }
    };

    /**
     * Menu dialog with tag 2 in which only delete has a handler, and it leads to confirmDelete.
     */
    private void showDeleteSelectDialog(final int groupPosition, final int childPosition) {
        SocialMenuDialog dialog = new SocialMenuDialog();
        dialog.setTag(2);
        dialog.setListener(new SocialDialogListener() {
            @Override
            public void delete() {
                confirmDelete(groupPosition, childPosition);
            }

            @Override
            public void complaint() {

            }

            @Override
            public void takeInBlack() {

            }
        });
        dialog.show(getSupportFragmentManager(), "delete");

    }

    /**
     * On confirm, childPosition -1 removes a top-level reply and any other value removes that
     * nested reply. The local list changes and the toast shows right after the request is issued,
     * without waiting for its result.
     */
    private void confirmDelete(final int groupPosition, final int childPosition) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent("是否确认删除该回复？");
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // The group is read before any removal, so its id is still available for the
                // top-level case.
                SocialRepeatBean socialRepeatBean = socialRepeatBeans.get(groupPosition);
                if (childPosition == -1) {
                    mPresenter.removeArticleComment(String.valueOf(socialRepeatBean.getId()));
                    socialRepeatBeans.remove(groupPosition);
                } else {
                    List<SocialRepeatBean> socialRepeatBeanList = socialRepeatBean.getRecurrenceCommList();
                    SocialRepeatBean socialRepeatBean2 = socialRepeatBeanList.get(childPosition);
                    socialRepeatBeanList.remove(childPosition);
                    socialRepeatBean.setRecurrenceCommList(socialRepeatBeanList);
                    mPresenter.removeArticleComment(String.valueOf(socialRepeatBean2.getId()));
                }
                MyToastUtils.showToast("删除成功");
                socialRepeatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    /**
     * Shows reply, report and delete actions for one comment. Reply sets the target state first,
     * so when the keyboard opens its listener restores that target's draft.
     */
    private void showItemDialog(SocialRepeatBean socialRespeatBean, final int groupPosition, final int childPosition) {
        SocialRepeatDialog dialog = new SocialRepeatDialog();
        dialog.setSocialItemBean(socialRespeatBean);
        dialog.setListener(new SocialRepeatDialogListener() {
            @Override
            public void repeat() {
                isRepeatMain = false;
                repeatIndex = groupPosition;
                beRepeatBean = socialRespeatBean;
                mBinding.etRepeat.setHint("回复@" + beRepeatBean.getNickname());
                mBinding.etRepeat.setFocusable(true);
                mBinding.etRepeat.setFocusableInTouchMode(true);
                mBinding.etRepeat.requestFocus();
                // The keyboard is shown 200 ms later on the main looper, after focus has moved to
                // the field.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput();
                    }
                }, 200);

            }

            @Override
            public void complaint() {
                // Report opens ComplaintActivity with fromType 30 and the comment id passed as a
                // string.
                startActivity(new Intent(RepeatDetailActivity.this, ComplaintActivity.class)
                        .putExtra("fromType", 30)
                        .putExtra("complaintToId", socialRespeatBean.getId() + ""));
            }

            @Override
            public void delete() {
                confirmDelete(groupPosition, childPosition);
            }
        });
        dialog.show(getSupportFragmentManager(), "repeat");
    }

}
