/*
 * Shows one social article with its paged list of top-level comments, and lets the user like,
 * collect, share, comment on, reply to, complain about and delete the article or its comments.
 * initView attaches SocialDetailPresenter and requests both the article detail and the first
 * comment page; the presenter answers through detailResult, commentListResult and
 * addArticleCommentSuccess, which render into the binding. Most state is shared across handlers:
 * articleBean (null until detailResult arrives), socialRepeatBeans (the list behind the comment
 * adapter), repeatIndex/repeatId (which target the next comment goes to) and mapHistory (unsent
 * drafts per target). Like and collect taps change the local beans and redraw first, then send the
 * request and post a HandleFvEvent.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivitySocialDetailBinding;
import com.talrivex.huasheng.event.HandleFvEvent;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.inter.SocialDialogListener;
import com.talrivex.huasheng.inter.SocialRepeatDialogListener;
import com.talrivex.huasheng.ui.consultation.activity.ComplaintActivity;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.adapter.SocialImageAdapter;
import com.talrivex.huasheng.ui.social.adapter.SocialRepeatAdapter;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.ui.social.contract.SocialDetailContract;
import com.talrivex.huasheng.ui.social.presenter.SocialDetailPresenter;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.utils.MyLocalUtils;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.dialog.ShowShareDialog;
import com.talrivex.huasheng.widget.dialog.SocialMenuDialog;
import com.talrivex.huasheng.widget.dialog.SocialRepeatDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialDetailActivity extends BaseActivity<ActivitySocialDetailBinding, SocialDetailPresenter> implements SocialDetailContract.ViewImpl, View.OnClickListener,
        TextView.OnEditorActionListener, OnItemChildClickListener {


    /**
     * Stays null until detailResult runs, yet the header, tool bar, menu and send handlers all
     * dereference it, so they depend on the detail having loaded.
     */
    SocialItemBean articleBean;
    SocialRepeatAdapter socialRepeatAdapter;

    /**
     * -1 means the next comment goes on the article itself; otherwise it is the position in
     * socialRepeatBeans of the comment being answered, read by sendRepeat and
     * addArticleCommentSuccess.
     */
    int repeatIndex = -1;
    /**
     * Id of the comment being answered, or -1 for the article; it picks which mapHistory entry the
     * draft is saved to and restored from.
     */
    long repeatId = -1;

    /**
     * Backing list of the comment adapter; the handlers add, clear and remove entries here and
     * then notify socialRepeatAdapter.
     */
    List<SocialRepeatBean> socialRepeatBeans = new ArrayList<>();

    /**
     * pageIndex is 1-based and moves with refresh and load-more; sortType toggles between 10 and
     * 20 through ll_sort, and each value is sent as "type" in the list request.
     */
    int pageIndex = 1, pageSize = 10, sortType = 10;

    /**
     * Unsent comment drafts keyed by the article id for top-level comments or by a comment id for
     * replies, so each target keeps its own text.
     */
    Map<Long, String> mapHistory = new HashMap<>();

    /**
     * Sent as "fromMyHomeId" only when the launching intent supplied a non-zero "fromId".
     */
    long fromId = 0;
    /**
     * Runs once when the screen is built: the presenter must be attached before the detail and
     * comment requests at the end, and the EventBus registration is undone in onDestroy.
     */
    @Override
    protected void initView() {
        hideTitle();

        EventBus.getDefault().register(this);
        mPresenter = new SocialDetailPresenter();

        mPresenter.attachView(this);

        mBinding.etRepeat.setOnEditorActionListener(this);

        // Saves what is typed into the draft for the current target. The length check matters:
        // when the keyboard hides the field is set to "", and because empty text is not saved, the
        // draft survives to be restored on the next open.
        mBinding.etRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    if (-1 == repeatId) {
                        if (articleBean != null) {
                            mapHistory.put(articleBean.getId(), mBinding.etRepeat.getText().toString());
                        }
                    } else {
                        mapHistory.put(repeatId, mBinding.etRepeat.getText().toString());
                    }
                }
            }
        });

        mBinding.llRepeat.setOnClickListener(this);
        mBinding.llShare.setOnClickListener(this);
        mBinding.rlBack.setOnClickListener(this);
        mBinding.llCollection.setOnClickListener(this);
        mBinding.llStar.setOnClickListener(this);
        mBinding.viewBg.setOnClickListener(this);
        mBinding.ivHead.setOnClickListener(this);
        mBinding.rlMore.setOnClickListener(this);
        mBinding.ivTitleHead.setOnClickListener(this);
        mBinding.llSort.setOnClickListener(this);
        mBinding.etRepeat.setOnClickListener(this);

        // Fires whenever the soft keyboard opens (height > 0) or closes. Opening restores the
        // current target's draft with the cursor at its end and shows viewBg, whose tap hides the
        // keyboard; closing clears the field and resets the hint, but leaves repeatIndex and
        // repeatId as they were.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    if (-1 == repeatId) {
                        if (articleBean != null && !StringUtils.isEmpty(mapHistory.get(articleBean.getId()))) {
                            mBinding.etRepeat.setText(mapHistory.get(articleBean.getId()));
                            mBinding.etRepeat.setSelection(mapHistory.get(articleBean.getId()).length());
                        }
                    } else {
                        if (!StringUtils.isEmpty(mapHistory.get(repeatId))) {
                            mBinding.etRepeat.setText(mapHistory.get(repeatId));
                            mBinding.etRepeat.setSelection(mapHistory.get(repeatId).length());
                        }
                    }

                    mBinding.viewBg.setVisibility(View.VISIBLE);
                } else {
                    mBinding.viewBg.setVisibility(View.GONE);
                    mBinding.etRepeat.setText("");
                    mBinding.etRepeat.setHint("写评论");
                }
            }
        });

        initRepeatView();

        // Missing or zero "fromId" keeps fromId at 0, which leaves fromMyHomeId out of every list
        // request.
        if (getIntent().hasExtra("fromId")) {
            fromId = getIntent().getLongExtra("fromId", 0);
        }

        // The article id comes only from the "id" extra, defaulting to 0, and the comment requests
        // read it from the intent again.
        mPresenter.getSocialDetail(getIntent().getLongExtra("id", 0));

        // Requested at the same time as the detail, because getCommentList needs only the intent
        // id, not articleBean.
        getCommentList();

        mBinding.nsvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // show the author info in the title bar once the header info scrolls out of view
                if (mBinding.llInfo.getLocalVisibleRect(new Rect())) {
                    mBinding.llTitleInfo.setVisibility(View.GONE);
                    mBinding.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llTitleInfo.setVisibility(View.VISIBLE);
                    mBinding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets up the comment list; taps on the four child ids registered here go to onItemChildClick,
     * and pull-to-refresh and load-more both go through getCommentList using the shared pageIndex.
     */
    private void initRepeatView() {

        socialRepeatAdapter = new SocialRepeatAdapter();
        socialRepeatAdapter.setNewInstance(socialRepeatBeans);
        socialRepeatAdapter.addChildClickViewIds(R.id.ll_star, R.id.tv_repeat, R.id.ll_repeat, R.id.iv_head);
        socialRepeatAdapter.setOnItemChildClickListener(this);

        // Shown by the adapter whenever the comment list is empty, including just after refresh or
        // a sort change clears it.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);

        GlideUtils.loadImage(this, R.mipmap.no_repeat, (ImageView) empty.findViewById(R.id.iv_icon));
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("评论还是空空的，快来说两句吧～");
        socialRepeatAdapter.setEmptyView(empty);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvRepeat.setLayoutManager(linearLayoutManager2);
        mBinding.rvRepeat.setAdapter(socialRepeatAdapter);
        // Lowers the pull distance needed to start a refresh to half the header height.
        mBinding.srlRepeat.setHeaderTriggerRate(0.5f);
        mBinding.srlRepeat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been switched off by a short last page, so it is turned back
                // on before reloading from page 1 into an emptied list.
                mBinding.srlRepeat.setEnableLoadMore(true);
                socialRepeatBeans.clear();
                socialRepeatAdapter.notifyDataSetChanged();
                pageIndex = 1;
                getCommentList();
            }
        });

        mBinding.srlRepeat.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request, so getCommentList asks for the
                // next page; commentListResult appends its rows.
                pageIndex++;
                getCommentList();
            }
        });
    }

    /**
     * Builds the JSON body for one comment page from the current pageIndex, pageSize and sortType
     * plus the intent's article id; a JSONException from put only prints its trace and sends
     * nothing.
     */
    private void getCommentList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("articleId", getIntent().getLongExtra("id", 0));
            jsonObject.put("type", sortType);

            if (fromId != 0) {
                jsonObject.put("fromMyHomeId", fromId);
            }
            mPresenter.getFirstCommentList(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Stores the presenter's article and draws the header and tool bar from it.
     */
    @Override
    public void detailResult(SocialItemBean bean) {
        articleBean = bean;
        setDetailView();
    }

    /**
     * Leaves the screen if the detail cannot be loaded.
     */
    @Override
    public void detailResultFail() {
        finish();
    }

    /**
     * Appends one page and stops both the refresh and load-more indicators, whichever one started
     * it. A page shorter than pageSize ends paging: 7 rows with pageSize 10 disables load-more,
     * and so does an empty page.
     */
    @Override
    public void commentListResult(List<SocialRepeatBean> list) {

        mBinding.srlRepeat.finishLoadMore();
        mBinding.srlRepeat.finishRefresh();
        if (list.size() < pageSize || list.size() == 0) {
            mBinding.srlRepeat.setEnableLoadMore(false);
        }

        socialRepeatBeans.addAll(list);
        socialRepeatAdapter.notifyDataSetChanged();
    }

    /**
     * Called after a comment is posted. With repeatIndex -1 the new comment is put first in the
     * list; otherwise the answered comment's count goes up by one and its nested list is replaced
     * by a list holding only the new reply.
     */
    @Override
    public void addArticleCommentSuccess(SocialRepeatBean bean) {
        KeyboardUtils.hideSoftInput(this);

        if (-1 == repeatIndex) {
            socialRepeatBeans.add(0, bean);
        } else {
            SocialRepeatBean repeatBean = socialRepeatBeans.get(repeatIndex);
            repeatBean.setCommNum(repeatBean.getCommNum() + 1);
            repeatBean.setRecurrenceCommList(new ArrayList<SocialRepeatBean>(Arrays.asList(bean)));
        }
        // Sets the target back to the article so the next send is top-level unless a reply is
        // chosen again.
        repeatIndex = -1;

        // The article's total goes up for both top-level comments and replies, e.g. 5 becomes 6,
        // and setDetailView redraws the header count and the tool bar.
        articleBean.setCommNum(articleBean.getCommNum() + 1);
        setDetailView();
        mBinding.etRepeat.setText("");
        socialRepeatAdapter.notifyDataSetChanged();

    }

    /**
     * Redraws the whole header and tool bar from articleBean. It runs again after every like,
     * collect and comment, so each step has to be repeatable.
     */
    private void setDetailView() {
        GlideUtils.loadCircleImage(this, articleBean.getHeadImg(), mBinding.ivHead);

        GlideUtils.loadCircleImage(this, articleBean.getHeadImg(), mBinding.ivTitleHead);

        mBinding.ivVip.setVisibility(articleBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        mBinding.ivTitleVip.setVisibility(articleBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvName.setText(articleBean.getNickname());
        mBinding.tvTitleName.setText(articleBean.getNickname());

        // The description line is the mode name, plus a " | " section with the province only when
        // getIpProvince is non-empty.
        StringBuilder builder = new StringBuilder();
        builder.append(articleBean.getCurrentModeName());
        if (!StringUtils.isEmpty(articleBean.getIpProvince())) {
            builder.append(" | " + "发布于" + articleBean.getIpProvince());
        }

        mBinding.tvUserDes.setText(builder.toString());
        mBinding.tvTitleUserDes.setText(builder.toString());

        mBinding.tvSendTime.setText(articleBean.getCreateTimeName());

        mBinding.tvContent.setText(articleBean.getContent());

        // Both image views are hidden first, so after a redraw only the one that fits the current
        // image count is shown.
        mBinding.ivImage1.setVisibility(View.GONE);
        mBinding.rvImage.setVisibility(View.GONE);
        if (articleBean.getImgUrls() != null && articleBean.getImgUrls().size() > 0) {
            if (articleBean.getImgUrls().size() == 1) {
                mBinding.ivImage1.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundCircleImage(this, articleBean.getImgUrls().get(0), mBinding.ivImage1, SizeUtils.dp2px(10));
            } else {
                mBinding.rvImage.setVisibility(View.VISIBLE);
                // Drops every item decoration added by earlier calls, always taking index 0 count
                // times, so repeated redraws do not stack the gaps below.
                for (int i = 0, count = mBinding.rvImage.getItemDecorationCount(); i < count; i++) {
                    mBinding.rvImage.removeItemDecorationAt(0);
                }
                SocialImageAdapter adapter = new SocialImageAdapter();
                adapter.setNewInstance(articleBean.getImgUrls());

                LinearLayoutManager linearLayoutManager = null;

                // Two or four images use a 2-column grid; three, or five and more, use 3 columns.
                if (articleBean.getImgUrls().size() == 2 || articleBean.getImgUrls().size() == 4) {
                    linearLayoutManager = new GridLayoutManager(this, 2);
                } else {
                    linearLayoutManager = new GridLayoutManager(this, 3);
                }


                mBinding.rvImage.setLayoutManager(linearLayoutManager);
                mBinding.rvImage.setAdapter(adapter);
                mBinding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        int position = parent.getChildLayoutPosition(view);
                        // Items in the first row get no top gap.
                        if (position > 2 || (articleBean.getImgUrls().size() == 4 && position > 1)) {
                            outRect.top = SizeUtils.dp2px(10);
                        }
                        // Every cell except the first of its row gets a 10dp left gap: with 5
                        // images, position 4 gives 4 % 3 = 1 and gets the gap; with 4 images,
                        // position 3 gives 3 % 2 = 1 and gets it too.
                        if (articleBean.getImgUrls().size() > 2 && articleBean.getImgUrls().size() != 4) {
                            if (position % 3 != 0) {
                                outRect.left = SizeUtils.dp2px(10);
                            }
                        } else {
                            if (position % 2 != 0) {
                                outRect.left = SizeUtils.dp2px(10);
                            }
                        }

                    }
                });
                // Opens the full-screen preview over all of the article's images, starting at the
                // tapped one.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        ImagePreview.getInstance()
                                .setContext(SocialDetailActivity.this)
                                .setImageList(articleBean.getImgUrls())
                                .setIndex(i)
                                .start();
                    }
                });
            }

        }

        setToolsView();

        mBinding.tvRepeatCount.setText("全部回复" + articleBean.getCommNum() + "条");
    }

    /**
     * Zero counts show a text label in place of a number. Collect and like counts above zero go
     * through MyLocalUtils.numberTransformation, while share and comment counts are printed as
     * they are. The collect and star icons and colours follow getIsCollect and getIsLike.
     */
    private void setToolsView() {

        if (articleBean.getTransmitNum() == 0) {
            mBinding.tvShare.setText("分享");
        } else {
            mBinding.tvShare.setText(articleBean.getTransmitNum() + "");
        }
        if (articleBean.getIsCollect() == 1) {
            GlideUtils.loadImage(this, R.mipmap.red_social_collection, mBinding.ivCollection);
            mBinding.tvCollection.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
        } else {
            GlideUtils.loadImage(this, R.mipmap.social_collection, mBinding.ivCollection);
            mBinding.tvCollection.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
        }

        if (articleBean.getCollectNum() > 0) {
            mBinding.tvCollection.setText(MyLocalUtils.numberTransformation(articleBean.getCollectNum()));
        } else {
            mBinding.tvCollection.setText("收藏");
        }

        if (articleBean.getCommNum() == 0) {
            mBinding.tvRepeat.setText("回复");
        } else {
            mBinding.tvRepeat.setText(articleBean.getCommNum() + "");
        }
        if (articleBean.getIsLike() == 1) {
            mBinding.tvStar.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
            GlideUtils.loadImage(this, R.mipmap.red_social_star, mBinding.ivStar);
        } else {
            GlideUtils.loadImage(this, R.mipmap.social_star, mBinding.ivStar);
            mBinding.tvStar.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
        }

        if (articleBean.getLikeNum() > 0) {
            mBinding.tvStar.setText(MyLocalUtils.numberTransformation(articleBean.getLikeNum()));
        } else {
            mBinding.tvStar.setText("点赞");
        }
    }


    /**
     * Handles header, tool bar and input taps; any JSONException from building a request body only
     * prints its trace.
     */
    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {
                case R.id.ll_star:
                    JSONObject starObject = new JSONObject();
                    starObject.put("id", articleBean.getId());
                    starObject.put("type", 30);
                    // Toggles the like locally before the request (1 to 0 with count minus one,
                    // otherwise plus one), and "flag" carries the new state.
                    if (articleBean.getIsLike() == 1) {
                        starObject.put("flag", 0);
                        articleBean.setIsLike(0);
                        articleBean.setLikeNum(articleBean.getLikeNum() - 1);
                    } else {
                        starObject.put("flag", 1);
                        articleBean.setIsLike(1);
                        articleBean.setLikeNum(articleBean.getLikeNum() + 1);
                    }

                    // Posted with toPage 1, which this activity's own onHandFlv ignores because it
                    // only handles toPage 2.
                    HandleFvEvent likeFvEvent = new HandleFvEvent();
                    likeFvEvent.setId(articleBean.getId());
                    likeFvEvent.setType(2);
                    likeFvEvent.setToPage(1);
                    EventBus.getDefault().post(likeFvEvent);

                    // Redraws the new like state and then sends the request with type 30.
                    handleFav(starObject.toString());
                    break;
                case R.id.iv_head:
                case R.id.iv_title_head:
                    startActivity(new Intent(this, OtherHomePageActivity.class).putExtra("id", articleBean.getUserId()));
                    break;
                case R.id.rl_more:
                    showMoreDialog();
                    break;
                case R.id.view_bg:
                    KeyboardUtils.hideSoftInput(this);
                    break;
                case R.id.ll_sort:
                    // Switches sortType between 10 and 20, highlights tvSortTime for 20 and
                    // tvSortHot for 10, then reloads from page 1 with load-more turned back on.
                    if (sortType == 10) {
                        sortType = 20;
                        mBinding.tvSortHot.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
                        mBinding.tvSortTime.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
                    } else {
                        sortType = 10;
                        mBinding.tvSortTime.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
                        mBinding.tvSortHot.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
                    }
                    pageIndex = 1;
                    mBinding.srlRepeat.setEnableLoadMore(true);
                    socialRepeatBeans.clear();
                    socialRepeatAdapter.notifyDataSetChanged();
                    getCommentList();
                    break;
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.ll_share:
                    ShowShareDialog showShareDialog = new ShowShareDialog();
                    // The count is raised only when the dialog calls share, so opening and closing
                    // the dialog changes nothing.
                    showShareDialog.setListener(new ShowShareDialog.ShareListener() {
                        @Override
                        public void share(SocialItemBean bean) {
                            articleBean.setTransmitNum(articleBean.getTransmitNum() + 1);
                            mBinding.tvShare.setText(articleBean.getTransmitNum() + "");
                        }
                    });
                    showShareDialog.setSocialItemBean(articleBean);
                    showShareDialog.show(getSupportFragmentManager(), "share");
                    break;
                case R.id.ll_collection:

                    JSONObject collectionObject = new JSONObject();
                    collectionObject.put("id", articleBean.getId());
                    collectionObject.put("type", 20);
                    // Same pattern as the like toggle, with type 20 in the request and a type 1
                    // event.
                    if (articleBean.getIsCollect() == 1) {
                        collectionObject.put("flag", 0);
                        articleBean.setIsCollect(0);
                        articleBean.setCollectNum(articleBean.getCollectNum() - 1);
                    } else {
                        collectionObject.put("flag", 1);
                        articleBean.setIsCollect(1);
                        articleBean.setCollectNum(articleBean.getCollectNum() + 1);
                    }


                    HandleFvEvent handleFvEvent = new HandleFvEvent();
                    handleFvEvent.setId(articleBean.getId());
                    handleFvEvent.setType(1);
                    handleFvEvent.setToPage(1);
                    EventBus.getDefault().post(handleFvEvent);

                    handleFav(collectionObject.toString());
                    break;
                case R.id.ll_repeat:
                    // Makes the next comment top-level, takes focus, then shows the keyboard 200
                    // ms later on the main looper, after requestFocus has run.
                    repeatIndex = -1;
                    repeatId = -1;
                    mBinding.etRepeat.setFocusable(true);
                    mBinding.etRepeat.setFocusableInTouchMode(true);
                    mBinding.etRepeat.requestFocus();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showSoftInput();
                        }
                    }, 200);
                    break;
                case R.id.et_repeat:
                    // A tap while the keyboard is hidden goes back to commenting on the article; a
                    // tap while it is showing keeps any chosen reply target.
                    if (!KeyboardUtils.isSoftInputVisible(this)) {
                        repeatIndex = -1;
                        repeatId = -1;
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the IME send action posts the comment, but returning true consumes every editor action.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEND) {
            sendRepeat();
        }
        return true;
    }

    /**
     * Rejects empty input, then builds the request from the chosen target's ids. A top-level
     * comment uses the article's add-fields with replyCommId 0; a reply uses the comment's
     * add-fields and its own id as replyCommId.
     */
    private void sendRepeat() {
        if (StringUtils.isEmpty(mBinding.etRepeat.getText().toString())) {
            MyToastUtils.showToast("不能评论空内容");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", mBinding.etRepeat.getText().toString());
            jsonObject.put("articleId", articleBean.getId());
            if (-1 == repeatIndex) {
                jsonObject.put("commIndex", articleBean.getAddCommIndex());
                jsonObject.put("parentId", articleBean.getAddParentId());
                jsonObject.put("replyCommId", 0);
                jsonObject.put("rootCommId", articleBean.getAddRootCommId());
                // The draft is dropped once sending starts, before the presenter has answered.
                mapHistory.remove(articleBean.getId());
            } else {
                // repeatIndex must still point at the same comment as when the reply was chosen,
                // because the list position is read again here.
                SocialRepeatBean repeatBean = socialRepeatBeans.get(repeatIndex);
                jsonObject.put("commIndex", repeatBean.getAddCommIndex());
                jsonObject.put("parentId", repeatBean.getAddParentId());
                jsonObject.put("replyCommId", repeatBean.getId());
                jsonObject.put("rootCommId", repeatBean.getAddRootCommId());
                mapHistory.remove(repeatBean.getId());

            }

            mPresenter.addArticleComment(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the comment list and the header before the request, so the optimistic toggle made by
     * the caller shows at once.
     */
    private void handleFav(String object) {


        socialRepeatAdapter.notifyDataSetChanged();
        setDetailView();

        mPresenter.handleFav(RequestBody.Companion.create(object, Constant.TYPE_JSON));
    }

    /**
     * Opens the per-comment menu for the comment at list position index; that position is held by
     * the listeners until they run.
     */
    private void showItemDialog(SocialRepeatBean bean, int index) {
        SocialRepeatDialog socialRepeatDialog = new SocialRepeatDialog();
        socialRepeatDialog.setSocialItemBean(bean);
        socialRepeatDialog.setListener(new SocialRepeatDialogListener() {
            @Override
            public void repeat() {
                // Makes this comment the reply target; the keyboard-open callback then restores
                // its draft under bean.getId().
                repeatIndex = index;
                repeatId = bean.getId();
                mBinding.etRepeat.setHint("回复@" + bean.getNickname());

                mBinding.etRepeat.setFocusable(true);
                mBinding.etRepeat.setFocusableInTouchMode(true);
                mBinding.etRepeat.requestFocus();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput();
                    }
                }, 200);
            }

            @Override
            public void complaint() {
                // Comment complaints are opened with fromType 30; article complaints use 20.
                startActivity(new Intent(SocialDetailActivity.this, ComplaintActivity.class).putExtra("fromType", 30).putExtra("complaintToId", bean.getId() + ""));
            }

            @Override
            public void delete() {
                deleteRepeat(index);
            }
        });
        socialRepeatDialog.show(getSupportFragmentManager(), "repeat");
    }

    /**
     * Supplies the binding that BaseActivity exposes as mBinding.
     */
    @Override
    public ActivitySocialDetailBinding getViewBinding() {
        return ActivitySocialDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Looks up the tapped comment by adapter position. The "id" put here is used only by the
     * ll_star branch; the other branches ignore jsonObject.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        SocialRepeatBean bean = socialRepeatBeans.get(i);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getId());

            switch (view.getId()) {
                case R.id.iv_head:
                    startActivity(new Intent(this, OtherHomePageActivity.class).putExtra("id", bean.getUserId()));
                    break;
                case R.id.ll_star:

                    // Comment likes send type 50 and are toggled locally like the article's, but
                    // no HandleFvEvent is posted for them.
                    jsonObject.put("type", 50);
                    if (bean.getIsLike() == 1) {
                        jsonObject.put("flag", 0);
                        bean.setIsLike(0);
                        bean.setLikeNum(bean.getLikeNum() - 1);
                    } else {
                        jsonObject.put("flag", 1);
                        bean.setIsLike(1);
                        bean.setLikeNum(bean.getLikeNum() + 1);
                    }
                    handleFav(jsonObject.toString());
                    break;
                case R.id.ll_repeat:
                    // Launched through mResultLauncher so the result comes back to activityResult.
                    mResultLauncher.launch(new Intent(SocialDetailActivity.this, RepeatDetailActivity.class).putExtra("id", socialRepeatBeans.get(i).getId()).putExtra("articleId", articleBean.getId()));
                    break;
                case R.id.tv_repeat:
                    showItemDialog(bean, i);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Only result code 2 scrolls the page back to the top; any other result is ignored.
     */
    @Override
    protected void activityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == 2) {
            mBinding.nsvMain.scrollTo(0, 0);
        }
    }

    /**
     * Asks for confirmation before deleting the comment at list position index.
     */
    private void deleteRepeat(int index) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setContent("是否确认删除该回复？");
        confirmDialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {

                // The request is sent and the row removed from the list right away, with the toast
                // shown without waiting for the presenter.
                SocialRepeatBean bean = socialRepeatBeans.get(index);
                mPresenter.removeArticleComment(String.valueOf(bean.getId()));
                socialRepeatBeans.remove(index);
                MyToastUtils.showToast("删除成功");
                socialRepeatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), "confirm");
    }

    /**
     * Tag 2 is passed for the user's own article and 0 otherwise.
     */
    private void showMoreDialog() {
        SocialMenuDialog dialog = new SocialMenuDialog();


        if (articleBean.getIsSelf() == 1) {
            dialog.setTag(2);
        } else {
            dialog.setTag(0);
        }
        dialog.setListener(new SocialDialogListener() {
            @Override
            public void takeInBlack() {

            }

            @Override
            public void complaint() {
                startActivity(new Intent(SocialDetailActivity.this, ComplaintActivity.class).putExtra("fromType", 20).putExtra("complaintToId", articleBean.getId() + ""));
            }

            @Override
            public void delete() {

                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setContent("是否确认删除该圈子");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // Posts a type 3 event with toPage 1, sends the removal and closes the
                        // screen at once, without waiting for the request's result.
                        HandleFvEvent handleFvEvent = new HandleFvEvent();
                        handleFvEvent.setId(articleBean.getId());
                        handleFvEvent.setType(3);
                        handleFvEvent.setToPage(1);
                        EventBus.getDefault().post(handleFvEvent);


                        MyToastUtils.showToast("删除成功");

                        mPresenter.removeArticle(articleBean.getId() + "");

                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Undoes the EventBus registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the loaded comments in step with like changes made elsewhere. Only events with toPage
     * 2 and type 2 for a comment present in socialRepeatBeans change anything, e.g. isLike 0 with
     * likeNum 3 becomes 1 and 4; only that row is then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandFlv(HandleFvEvent event) {
        if (event.getToPage() != 2) {
            return;
        }
        SocialRepeatBean repeatBean = null;
        int index = -1;
        for (int i = 0; i < socialRepeatBeans.size(); i++) {
            if (socialRepeatBeans.get(i).getId() == event.getId()) {
                repeatBean = socialRepeatBeans.get(i);
                index = i;
                break;
            }
        }
        if (repeatBean == null) {
            return;
        }

        if (event.getType() != 2) {
            return;
        }

        if (repeatBean.getIsLike() == 1) {
            repeatBean.setIsLike(0);
            repeatBean.setLikeNum(repeatBean.getLikeNum() - 1);
        } else {
            repeatBean.setIsLike(1);
            repeatBean.setLikeNum(repeatBean.getLikeNum() + 1);
        }
        socialRepeatAdapter.notifyItemChanged(index);
    }
}
