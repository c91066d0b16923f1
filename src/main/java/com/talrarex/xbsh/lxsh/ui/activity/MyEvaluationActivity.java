/*
 * Loads the user's evaluations into a recycler and lets the user reply to one of them. Tapping the
 * zp child of a row opens a comment dialog; the submitted text goes to AppraiseDetailsEditApi with
 * that row's pid, after which the whole list is requested again. A failed load goes through
 * reloadAfterError to a network-error layer, whose retry (onRetryClick) shows loading and reloads.
 * Status calls delegate to the StatusHost defaults using the layout found in initView, so initView
 * must run before the first showLoading in initData.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AppraiseDetailsApi;
import com.talrarex.xbsh.lxsh.http.api.AppraiseDetailsEditApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;

import app.status.StatusHost;
import app.base.BaseActivity;
import app.ui.adapter.EvaluationAdapter;
import app.client.main.core.ui.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的评价
 */
public class MyEvaluationActivity extends BaseActivity implements StatusHost {

    public RecyclerView evaluationRecycler;
    public EvaluationAdapter evaluationAdapter;
    public RelativeLayout bottomBar;
    private StatusLayout mStatusLayout;

    /**
     * Used as the retry listener: it puts the loading layer back and fetches the list again.
     */
    public void onRetryClick(StatusLayout statusLayout) {
        showLoading();
        loadEvaluations();
    }


    private void showRetryLayout() {
        showRetry(this::onRetryClick);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    /**
     * The anonymous listener captures pid, so each dialog replies to the row it was opened from;
     * the dialog is shown under the tag "comment".
     */
    private void showCommentDialog(String pid) {

        new CommentDialog("输入你的评论内容", new CommentDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String cont) {
                submitComment(cont, pid);
            }
        }).show(getFragmentManager(), "comment");

    }

    /**
     * 列表选项
     */
    private List<String> createItemList() {
        List<String> beans = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            beans.add("我是第" + i + "条目");
        }
        return beans;
    }

    @Override
    public void initData() {
        showLoading();

        loadEvaluations();

        evaluationAdapter = new EvaluationAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        evaluationRecycler.setLayoutManager(layoutManager);
        evaluationRecycler.setAdapter(evaluationAdapter);
        // The plain item-click listener is empty, so only child-view clicks act.
        evaluationAdapter.z1((adapter, view, position) -> {
        });
        evaluationAdapter.x1(new c_2.i_2() {
            @Override
            public void F0(c_2 adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.zp:

                        // The position indexes the adapter's current data, and that row's pid
                        // identifies the evaluation being replied to.
                        showCommentDialog(evaluationAdapter.getData().get(position).getPid());
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    public void initView() {
        mStatusLayout = findViewById(R.id.hl_status_hint);
        evaluationRecycler = findViewById(R.id.evaluation_recycler);
        bottomBar = findViewById(R.id.rel_bom);
    }

    public void showErrorRetry(StatusLayout.OnRetryListener listener) {
        StatusHost.super.showNetworkError(listener);
    }

    public void showErrorLayout(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, listener);
    }

    public void showCustomLayout(int icon, int hint, int retry, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, retry, listener);
    }

    public void showEmptyLayout(Drawable icon, CharSequence hint, CharSequence retry, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, retry, listener);
    }

    public void showEmptyLayoutRes(int icon, int hint, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, listener);
    }

    @Override
    public void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHost.super.showNetworkError(listener);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    public void hideStatus() {
        StatusHost.super.hideLoading();
    }

    @Override
    public void showLoading() {
        StatusHost.super.showLoading();
    }

    @Override
    public void hideLoading() {
        StatusHost.super.hideLoading();
    }

    public void showHint(int id) {
        StatusHost.super.showToast(id);
    }

    @Override
    public void showToast(int id) {
        StatusHost.super.showToast(id);
    }

    public void showRetry(StatusLayout.OnRetryListener listener) {
        StatusHost.super.showNetworkError(listener);
    }

    /**
     * Posts showRetryLayout, so the error layer is shown from a queued runnable rather than inside
     * the failing callback.
     */
    public void reloadAfterError() {
        post(() -> showRetryLayout());
    }

    public void loadEvaluations() {
        b_2.j(this)
                .a(new AppraiseDetailsApi().fillToken())
                .s(new a_2<HttpDataArray<AppraiseDetailsApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        // The inherited B0 handling runs before the retry layer is shown.
                        super.B0(e);
                        reloadAfterError();
                    }


                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpDataArray<AppraiseDetailsApi.Bean> data) {
                        // On an empty result the status layer shows the empty hint and the list
                        // is left unchanged.
                        if (data.getObj().size() > 0) {
                            hideLoading();
                            evaluationAdapter.v1(data.getObj());
                        }else {
                            showToast(R.string.pj_page_null_data);
                        }


                    }

                });

    }

    /**
     * 用户评价回复接口
     */
    public void submitComment(String replyCont, String pid) {
        // The reply text is sent as remark2 and the evaluation id as pid2, together with the
        // token.
        b_2.j(this)
                .a(new AppraiseDetailsEditApi().fillToken().setRemark2(replyCont).setPid2(pid))
                .s(new a_2<HttpDataArray<AppraiseDetailsEditApi.Bean>>(this) {
                    @Override
                    public void F(HttpDataArray<AppraiseDetailsEditApi.Bean> data) {
                        // The full list is fetched again so the reply appears; no loading layer is
                        // shown for this reload.
                        loadEvaluations();

                    }

                });

    }


}
