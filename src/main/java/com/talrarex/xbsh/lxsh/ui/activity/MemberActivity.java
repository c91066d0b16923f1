/*
 * Lists member data from LeagueApi in a recycler with an inflated header, and offers a
 * composite-sort popup and a date picker. The popup and the picker only update the header labels;
 * neither one requests data again. initView finds the views and registers clicks for the sort,
 * date and cancel controls. initData then builds the recycler and starts the single fetch.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.LeagueApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;

import app.base.BaseActivity;
import app.ui.adapter.MemberDataAdapter;
import app.client.main.core.ui.dialog.DatePickDialog;
import app.ui.popup.CompositeSortPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemberActivity extends BaseActivity {

    public LinearLayout topLayout;
    public TextView compositeText;
    public TextView dateText;
    public RecyclerView dataRecycler;

    public MemberDataAdapter dataAdapter;
    public CompositeSortPopup compositePopup;

    /**
     * Position of the chosen sort option, starting at 0; it survives between openings of the
     * popup.
     */
    public int compositeIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void initData() {

        // Inflated with no parent, then handed to the adapter's p1 after the adapter is attached
        // to the recycler.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.member_data_head, null);

        dataAdapter = new MemberDataAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataRecycler.setLayoutManager(layoutManager);
        dataRecycler.setAdapter(dataAdapter);
        dataAdapter.p1(view);

        loadData();

    }


    private void loadData(){
        b_2.j(this)
                .a(new LeagueApi().fillToken())
                .s(new a_2<HttpData<LeagueApi.Bean>>(this) {

                    @Override
                    public void F(HttpData<LeagueApi.Bean> data) {

                        // The response's list goes to the adapter; nothing else in this screen
                        // changes on the reply.
                        dataAdapter.v1(data.getObj().getList());

                    }

                });
    }


    @Override
    public void initView() {
        topLayout = findViewById(R.id.lin_top_s);
        compositeText = findViewById(R.id.tv_composite);
        dateText = findViewById(R.id.tv_date);
        dataRecycler = findViewById(R.id.recycler_data);
        setOnClickListener(R.id.rel_composite, R.id.rel_date, R.id.tv_cancel);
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
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.rel_composite:
                // If a popup already exists and its L() returns true, the click does nothing more.
                if (compositePopup != null && compositePopup.L()) {
                    return;
                }


                // The popup is built once and reused; later openings only resync its selection
                // with compositeIndex.
                if (compositePopup == null) {
                    compositePopup = new CompositeSortPopup(getContext(), compositeIndex);
                    compositePopup.setOnSortSelectListener(new CompositeSortPopup.OnSortSelectListener() {
                        @Override
                        public void onSelect(int position, String text1) {
                            // Saves the chosen position so the next opening preselects it, and
                            // shows the chosen text in the header.
                            compositeIndex = position;
                            compositeText.setText(text1);

                        }
                    });
                } else {
                    compositePopup.setSelectedIndex(compositeIndex);
                }

                new d.q.c.c_2.a_2(getContext())
                        .H(false)
                        .z(topLayout)
                        .o(compositePopup)
                        .Q();
                break;
            case R.id.rel_date:
                new DatePickDialog.Builder(this)
                        .setTitle("")
                        .setConfirm("完成")
                        .setCancel("重置")
                        .J(Gravity.BOTTOM)
                        .A(d.n.b.m.c_2.S)
                        .Y(-1)
                        .setListener(new DatePickDialog.Listener() {
                            @Override
                            public void onDateSet(f_2 view, int year, int month, int day) {
                                // The toast joins year, month and day with the localized year,
                                // month and day strings.
                                toast(year + getString(R.string.common_year) + month + getString(R.string.common_month) + day + getString(R.string.common_day));
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                // Calendar months are zero-based, so picker month 3 becomes 2
                                // here, while the text below keeps the picker's one-based month 3.
                                calendar.set(Calendar.MONTH, month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                dateText.setText(year + "-" + month + "-" + day);


                            }

                            @Override
                            public void onCancel(f_2 view) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_cancel:

                // Cancel simply closes the screen.
                finish();

                break;
            default:
                break;
        }
    }



}
