/*
 * Shows generated item strings in a RecyclerView through PromotionLabelAdapter and opens the same
 * details page whatever row is tapped. Through C1 it also gives the adapter a callback that either
 * appends eight more strings or calls I0, depending on the item count. initView creates the
 * adapter before initData registers that callback, so that order must hold.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;
import app.ui.adapter.PromotionLabelAdapter;

import d.g.a.c.a.c_2;

import java.util.ArrayList;
import java.util.List;

    public class SpellGroupActivity extends BaseActivity {
        public RecyclerView recyclerView;
        private PromotionLabelAdapter adapter;
        @Override
        public int getLayoutId() {
            return R.layout.activity_spell_group;
        }

        @Override
        public void initView() {
            recyclerView = findViewById(R.id.recy_spell_group);

            adapter = new PromotionLabelAdapter("","",R.layout.item_spell_group);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            adapter.v1(buildItems());

            // Every row opens the same details URL, whatever its position.
            adapter.z1(new c_2.k_2() {
                @Override
                public void o0(c_2 adapter, View view, int position) {
                    SpellGroupDetailsActivity.start(SpellGroupActivity.this, "https://www.shop.example/doughDetails/");
                }


            });

        }

        @Override
        public void initData() {
            adapter.C1(() -> refreshItems(), recyclerView);
        }

        /**
         * Makes eight strings numbered 0 to 7, such as "我是第0条目", in a new list on each call.
         */
        private List<String> buildItems() {
            List<String> items = new ArrayList<>();
            for (int i =  0; i < 8; i++) {
                items.add("我是第" + i + "条目");
            }
            return items;
        }
        private void refreshItems() {

            // For example, a count of 5 appends eight strings and then calls H0, while a count of
            // 8, as from one batch of buildItems, goes straight to I0.
            if (adapter.getItemCount() > 7) {
                adapter.I0();
            } else {
                adapter.p(buildItems());
                adapter.H0();
            }
        }



}
