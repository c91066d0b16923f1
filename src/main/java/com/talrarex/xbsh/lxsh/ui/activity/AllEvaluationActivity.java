/*
 * Shows every review of one goods item beneath a header holding the positive-rate text, the review
 * count and a row of labels. Callers start it through launch, which stores a CommentsBean in the
 * intent. initData reads that bean back, builds the header and adapter, fills the labels with a
 * fixed list and then requests reviews using the bean's goods id and evaluation type. The response
 * sets the header texts and hands the review list to the adapter.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AppraiseAllApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.bean.CommentsBean;

import app.base.BaseActivity;
import app.ui.adapter.AppraiseAdapter;

import d.n.d.b_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllEvaluationActivity extends BaseActivity {
    /**
     * Shared by launch and initData, which must use the same key to pass the CommentsBean.
     */
    public static String extraKey = "AllEvaluationBean";
    public static void launch(Context context, CommentsBean commentsBean) {

        Intent intent = new Intent(context, AllEvaluationActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(extraKey, commentsBean);
        intent.putExtras(bundle);
        // The new-task flag is added only when the context is not an Activity, such as an
        // application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public RecyclerView recyclerView;
    /**
     * These three views live in the inflated header, not in the activity layout, so they are
     * looked up on headerView.
     */
    public TextView comment_num;
    public TextView haoping_lv;
    public LabelsView labels;
    public AppraiseAdapter mAppraiseAdapter;
    public CommentsBean commentsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_evaluation;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.evaluation_recycler);
    }

    @Override
    public void initData() {

        // The activity must be opened through launch with a non-null bean, because loadEvaluations
        // below dereferences it.
        commentsBean = (CommentsBean) getSerializable(extraKey);

        // Inflated without a parent and then handed to the adapter as its header.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.all_evaluation_head, null);
        haoping_lv = headerView.findViewById(R.id.tv_percentage);
        comment_num = headerView.findViewById(R.id.tv_pj_num);
        labels = headerView.findViewById(R.id.labels);

        mAppraiseAdapter = new AppraiseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(mAppraiseAdapter);
        mAppraiseAdapter.p1(headerView);

        mAppraiseAdapter.z1((adapter, view, position) -> {
        });

        mAppraiseAdapter.x1((adapter, view, position) -> {
            view.getId();
        });


        // Uses LabelsView single selection, so only one label is selected at a time.
        labels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        List<String> list = new ArrayList<>();
        // The labels are fixed text. The repeated entry 清洗很快 appears as two separate labels.
        list.add("洗的干净");
        list.add("服务态度好");
        list.add("清洗很快");

        list.add("清洗很快");
        list.add("很快");
        list.add("洗很快");

        labels.setLabels(list);
        labels.setOnLabelClickListener((textView, data, position) -> {
        });

        // Reviews are filtered by the goods id and evaluation type carried in the bean.
        loadEvaluations(commentsBean.getGoods_id(), commentsBean.getEvaluation_type());


    }

    private void loadEvaluations(String goodsId, String evaluationType) {
        b_2.j(this)
                .a(new AppraiseAllApi()
                        .setGoodsId(goodsId)
                        .setEvaluationType(evaluationType)
                )
                .s(new d.n.d.l.a_2<HttpData<AppraiseAllApi.Bean>>(this) {
                    @Override
                    public void B0(Exception exception) {

                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpData<AppraiseAllApi.Bean> data) {
                        // A count of 0 hides the rate line. Otherwise the percentage is appended
                        // as returned, so a percentage of 98% reads 好评率98%.
                        if (0 == data.getObj().getNum().getNum()) haoping_lv.setVisibility(View.GONE);
                        else {
                            haoping_lv.setText(new StringBuilder("好评率").append(data.getObj().getNum().getPercentage()).toString());
                            haoping_lv.setVisibility(View.VISIBLE);
                        }

                        // The count title is set even at zero. A count of 12 gives 商品评价（12+）, and
                        // 0 gives 商品评价（0+）.
                        comment_num.setText(new StringBuilder("商品评价（").append(data.getObj().getNum().getNum()).append("+）").toString());

                        // The returned review list is passed to the adapter, below the header.
                        mAppraiseAdapter.v1(data.getObj().getList());
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }

    /**
     * Builds eight numbered strings, from 我是第0条目 to 我是第7条目.
     */
    private List<String> getLabelsList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("我是第" + i + "条目");
        }

        return list;
    }
}
