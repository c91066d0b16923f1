/*
 * Shows a message menu of six fixed placeholder entries and opens a notice page for some of them.
 * initView does all the setup, including filling the adapter, while initData is empty. Positions
 * 0, 1, 2 and 5 open pages; positions 1 and 2 share one notice page and differ only in the type
 * extra.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.ui.adapter.MessageAdapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.NoticeOfChangeOfAccountActivity;
import com.talrarex.xbsh.lxsh.ui.activity.OrderChangeNoticeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.PreferentialPromotionActivity;

import d.g.a.c.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public final class MessageFragment extends BaseFragment<HomeActivity> {
    public RecyclerView recyclerView;
    private MessageAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * It takes no arguments, so no bundle is set.
     */
    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_message);

        adapter = new MessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.v1(buildItems());
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // Positions 3 and 4 have no case, so tapping them does nothing.
                switch (position) {
                    case 0:
                        openActivity(NoticeOfChangeOfAccountActivity.class);
                        break;
                    case 1:
                        openOrderChangeNotice(getAttachActivity(), "1");
                        break;
                    case 2:
                        openOrderChangeNotice(getAttachActivity(), "2");
                        break;
                    case 5:
                        openActivity(PreferentialPromotionActivity.class);
                        break;
                }
            }
        });
    }

    private List<String> buildItems() {
        List<String> list = new ArrayList<>();
        // Six labels numbered 0 to 5, which is why the highest position handled in the click
        // switch is 5.
        for (int i = 0; i < 6; i++) {
            list.add("我是第" + i + "条目");
        }
        return list;
    }

    /**
     * The type goes in under a literal extra name; the new-task flag is added only for a
     * non-Activity context.
     */
    public static void openOrderChangeNotice(Context context, String type) {
        Intent intent = new Intent(context, OrderChangeNoticeActivity.class);
        intent.putExtra("OrderChangeNoticeActivity_Type", type);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment;
    }

    /**
     * 是否要隐藏标题栏
     */
    @Override
    public boolean shouldHideBar() {
        // Inverts the base class answer, so this fragment hides the title bar exactly when the
        // base would not.
        return !super.shouldHideBar();
    }
}
