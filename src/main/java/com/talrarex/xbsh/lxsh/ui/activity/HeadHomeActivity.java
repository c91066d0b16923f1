/*
 * Group leader screen. initView finds the four summary texts, sets up an empty list with
 * RecordDataAdapter and wires the two links. initData then sends one RecordApi request, and the
 * reply's object fills the totals and, when present, the daily records. The material link opens
 * MaterialSharingActivity with a type extra, and the member link opens MemberActivity.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.RecordApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.RecordDataAdapter;
import d.n.d.b_2;
import d.n.d.l.a_2;

/**
 *    desc   : 团长中心: what the group leader's members ordered, in all and day by day, and the way to
 *             the material to share (with the leader's poster) and to the members.
 */
public final class HeadHomeActivity extends BaseActivity {

    /**
     * Set in initView and filled from the record in initData's request; until that record is
     * applied they show the layout's text.
     */
    private TextView orderCountText;
    private TextView orderMoneyText;
    private TextView orderUserText;
    private TextView incomeText;
    private RecordDataAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.head_home_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.head_home_title);
        orderCountText = findViewById(R.id.tv_head_home_order_all);
        orderMoneyText = findViewById(R.id.tv_head_home_order_money);
        orderUserText = findViewById(R.id.tv_head_home_order_user);
        incomeText = findViewById(R.id.tv_head_home_money_cou);
        RecyclerView recordList = findViewById(R.id.rv_head_home_records);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordDataAdapter();
        // The list starts empty; rows come only from the reply's details.
        recordList.setAdapter(recordAdapter);
        setOnClickListener(R.id.tv_head_home_material, R.id.tv_head_home_member);
    }

    @Override
    public void onClick(View view) {
        // Only the two link ids are registered, so no other view reaches here.
        if (view.getId() == R.id.tv_head_home_material) {
            // the share request sends the type the intent carries
            startActivity(new Intent(this, MaterialSharingActivity.class).putExtra(
                    AppConstants.MaterialSharingConstants.typeKey, AppConstants.MaterialSharingConstants.typeOne));
        } else if (view.getId() == R.id.tv_head_home_member) {
            startActivity(new Intent(this, MemberActivity.class));
        }
    }

    @Override
    protected void initData() {
        b_2.j(this).a(new RecordApi().loadToken()).s(new a_2<HttpData<RecordApi.Bean>>(this) {
            @Override
            public void F(HttpData<RecordApi.Bean> result) {
                RecordApi.Bean record = result.getObj();
                // Each total is passed as the format argument of its string resource, so the
                // resource decides the wording around the number.
                orderCountText.setText(getString(R.string.head_home_order_all, record.getOrder_all()));
                orderMoneyText.setText(getString(R.string.head_home_order_money, record.getOrder_money()));
                orderUserText.setText(getString(R.string.head_home_order_user, record.getOrder_user()));
                incomeText.setText(getString(R.string.head_home_money_cou, record.getMoney_cou()));
                // With no details the adapter is not touched, so on first load the list stays
                // empty.
                if (record.getDetails() != null) {
                    recordAdapter.v1(record.getDetails());
                }
            }
        });
    }
}
