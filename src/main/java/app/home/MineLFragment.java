/*
 * Builds the account tab of HomeActivity: a user header, order shortcuts with count badges, and a
 * four-column menu grid whose cells open other screens. initView creates the badges, binds the
 * views, sets up the grid and registers click handling. initData requests the user profile.
 * onResume refreshes the header, menu and order counts each time the tab returns, or shows a
 * logged-out placeholder. Menu taps go through o0, which picks its title array by the same team
 * rule used when filling the adapter, so grid positions line up with the titles shown; header and
 * order taps go through onClick, which routes to login when the user is not logged in.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.c.a.c_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.OrderListNumApi;
import com.talrarex.xbsh.lxsh.http.api.UserInfoApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.CZCardActivity;
import com.talrarex.xbsh.lxsh.ui.activity.CardVoucherActivity;
import com.talrarex.xbsh.lxsh.ui.activity.CollectionActivity;
import com.talrarex.xbsh.lxsh.ui.activity.FeedBackActivity;
import com.talrarex.xbsh.lxsh.ui.activity.HeadHomeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallActivity;
import com.talrarex.xbsh.lxsh.ui.activity.MyEvaluationActivity;
import com.talrarex.xbsh.lxsh.ui.activity.OrderListActivity;
import com.talrarex.xbsh.lxsh.ui.activity.PersonalDataActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SettingActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SignActivity;
import com.talrarex.xbsh.lxsh.ui.activity.StoredValueBalanceActivity;
import com.talrarex.xbsh.lxsh.ui.activity.VipCardActivity;

import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.l.e_2;
import com.talrarex.xbsh.lxsh.aop.LoginNet;
import app.aop.SingleClick;
import app.base.BaseFragment;
import app.ui.dialog.MessageDialog;
import app.constants.AppConstants;
import app.constants.UserInfoProvider;
import app.ui.adapter.MineMenuAdapter;
import app.util.DataUtils;
import app.util.ImageLoader;
import app.util.PhoneUtils;

import j.a.a.f_2;

import java.util.Arrays;

import okhttp3.Call;

/**
 * Implements c_2.k_2 through o0, and the fragment itself is passed to menuAdapter.z1 in initView.
 */
public final class MineLFragment extends BaseFragment<HomeActivity>
        implements c_2.k_2 {

    /* 用户信息 */
    public LinearLayout headUsersLayout;
    public TextView nameText;
    public ImageView headImage;

    /* 菜单 */
    public RecyclerView recyclerView;
    public MineMenuAdapter menuAdapter;

    /*我的订单*/
    public LinearLayout refundLayout;
    public LinearLayout waitServiceLayout;
    public LinearLayout waitPayLayout;
    public LinearLayout waitShipLayout;
    public LinearLayout waitReviewLayout;

    /*角标*/
    public f_2 waitShipBadge;
    public f_2 waitReviewBadge;
    public f_2 waitPayBadge;
    public f_2 refundBadge;
    public f_2 waitServiceBadge;

    /**
     * Used when the user's team is "1". It matches defaultMenuTitles except for the head center
     * entry at index 4. o0 indexes this array by grid position, so reordering entries changes
     * which screen each cell opens.
     */
    private final String[] memberMenuTitles = {"储值卡兑换","我的评价","地址管理","意见反馈","团长中心","我的足迹","联系客服"};
    /**
     * Used for any other team value, including null. Index 4 here is the footprint entry, while
     * index 4 in memberMenuTitles is the head center, so o0 must choose the same array the adapter
     * was filled with.
     */
    private final String[] defaultMenuTitles = {"储值卡兑换","我的评价","地址管理","意见反馈","我的足迹","联系客服"};

    public static MineLFragment newInstance(){
        return new MineLFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_l_fragment;
    }

    @Override
    public boolean shouldHideBar() {
        // Returns the opposite of BaseFragment's value, so this tab inverts whatever the base
        // class decides for the bar.
        return !super.shouldHideBar();
    }

    @Override
    public void initView() {
        //待付款
        waitPayBadge = new f_2(getAttachActivity());
        waitPayBadge.r(getResources().getColor(R.color.main_red));
        waitPayBadge.E(20, false);
        waitPayBadge.h(Gravity.TOP | Gravity.END);
        waitPayBadge.t(13, 2, true);
        //待发货
        waitShipBadge = new f_2(getAttachActivity());
        waitShipBadge.r(getResources().getColor(R.color.main_red));
        waitShipBadge.E(20, false);
        waitShipBadge.h(Gravity.TOP | Gravity.END);
        waitShipBadge.t(12, 2, true);
        //待收货
        waitServiceBadge = new f_2(getAttachActivity());
        waitServiceBadge.r(getResources().getColor(R.color.main_red));
        waitServiceBadge.E(20, false);
        waitServiceBadge.h(Gravity.TOP | Gravity.END);
        waitServiceBadge.t(13, 2, true);
        //待评价
        waitReviewBadge = new f_2(getAttachActivity());
        waitReviewBadge.r(getResources().getColor(R.color.main_red));
        waitReviewBadge.E(20, false);
        waitReviewBadge.h(Gravity.TOP | Gravity.END);
        waitReviewBadge.t(15, 2, true);
        //退款/售后
        refundBadge = new f_2(getAttachActivity());
        refundBadge.r(getResources().getColor(R.color.main_red));
        refundBadge.E(20, false);
        refundBadge.h(Gravity.TOP | Gravity.END);
        refundBadge.t(15, 2, true);

        // The badges are not attached to these layouts here; onResume and loadOrderCounts attach
        // each one to its layout.
        recyclerView = findViewById(R.id.mine_recycler_zl);
        headUsersLayout = findViewById(R.id.lin_head_users);
        nameText = findViewById(R.id.tv_name);
        headImage = findViewById(R.id.iv_head);
        waitPayLayout = findViewById(R.id.lin_dfk);
        waitShipLayout = findViewById(R.id.lin_dfw);
        waitServiceLayout = findViewById(R.id.lin_fwz);
        waitReviewLayout = findViewById(R.id.lin_dpj);
        refundLayout = findViewById(R.id.lin_tkh);

        menuAdapter = new MineMenuAdapter(R.layout.item_mine);
        RecyclerView.LayoutManager layoutManager;
        // With four columns, the seven member titles fill rows of 4 and 3, and the six default
        // titles fill rows of 4 and 2.
        layoutManager = new GridLayoutManager(getAttachActivity(),4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(menuAdapter);

        // Each id registered here has a matching branch in onClick. A view added here without a
        // branch there does nothing when tapped while logged in.
        setOnClickListener(R.id.iv_mine_setting, R.id.lin_head_users, R.id.lin_mine_stored,
                R.id.lin_mine_vip_card, R.id.rel_order_list, R.id.lin_dfk,
                R.id.lin_dfw, R.id.lin_fwz, R.id.lin_dpj, R.id.lin_tkh,
                R.id.lin_mine__card_voucher, R.id.lin_mine__collection,
                R.id.rel_integral_mall, R.id.rel_sign);

        menuAdapter.z1(this);
    }

    @Override
    public void initData() {
        // Runs the profile request whatever the login state; onResume separately refreshes the
        // header from UserInfoProvider.
        loadUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // Sends a UserInfoApi request carrying the token, and F below handles the returned array.
        b_2.j(this)
                .a(new UserInfoApi().setToken())
                .s(new e_2<HttpDataArray<UserInfoApi.Bean>>() {
                    // Ignores the exception it receives, leaving the header and menu as they were.
                    @Override
                    public void B0(Exception e) {
                    }

                    @Override
                    public void F(HttpDataArray<UserInfoApi.Bean> response) {
                        // Uses only the first element of the returned list and expects at least
                        // one entry. It is stored under userBeanKey before the name and avatar are
                        // set from it.
                        DataUtils.put(AppConstants.userBeanKey, response.getObj().get(0));
                        nameText.setText(response.getObj().get(0).getName());
                        ImageLoader.loadImage(getAttachActivity(),
                                headImage,
                                response.getObj().get(0).getHeadPortrait());

                        // The team flag is read from UserInfoProvider rather than from the
                        // response. "1" selects memberMenuTitles, and any other value or null
                        // selects defaultMenuTitles. The same rule is repeated in onResume and o0.
                        if (UserInfoProvider.currentUserInfo().getTeam() != null) {
                            if (UserInfoProvider.currentUserInfo().getTeam().equals("1")) {
                                menuAdapter.v1(Arrays.asList(memberMenuTitles));
                            } else {
                                menuAdapter.v1(Arrays.asList(defaultMenuTitles));
                            }
                        } else {
                            menuAdapter.v1(Arrays.asList(defaultMenuTitles));
                        }

                    }
                });
    }

    @SingleClick
    @LoginNet
    @Override
    public void o0(c_2 adapter, View view, int position) {
        // "1".equals lets a null team take the default branch instead of throwing. For example,
        // with team "1", position 4 opens HeadHomeActivity; with any other team, position 4 is the
        // footprint entry and calls openCollection with "2".
        if ("1".equals(UserInfoProvider.currentUserInfo().getTeam())) {
            // Stays null until a branch picks a screen. The branches that act directly (feedback,
            // footprint, customer service) return before openActivity.
            Class<? extends Activity> targetClass = null;
            if (memberMenuTitles[position] == "地址管理") {
                targetClass = AddressManageActivity.class;
            } else if (memberMenuTitles[position] == "团长中心") {
                targetClass = HeadHomeActivity.class;
            } else if (memberMenuTitles[position] == "储值卡兑换") {
                targetClass = CZCardActivity.class;
            } else if (memberMenuTitles[position] == "我的评价") {
                targetClass = MyEvaluationActivity.class;
            } else if (memberMenuTitles[position] == "意见反馈") {
                // Feedback goes through the static helper with type "1" rather than openActivity
                // because it needs an extra.
                openFeedBack(getAttachActivity(), "1");
                return;
            } else if (memberMenuTitles[position] == "我的足迹") {
                // Footprint reuses CollectionActivity with page type "2", while the collection
                // shortcut in onClick passes "1".
                openCollection(getAttachActivity(),"2");
                return;
            } else if (memberMenuTitles[position] == "分享得积分") {
                toast("活动暂未开始");
                return;
            } else if (memberMenuTitles[position] == "联系客服") {
                // Asks for confirmation first; only onConfirm dials through PhoneUtils, and
                // cancelling does nothing.
                new MessageDialog.ConfirmDialogBuilder(getAttachActivity())
                        .setTitle("提示")
                        .setMessage("确认要拨打电话吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(d.n.b.f_2 dialog) {
                                PhoneUtils.dialDefaultPhone(getAttachActivity());
                            }

                            @Override
                            public void onCancel(d.n.b.f_2 dialog) {

                            }
                        }).show();
                return;
            } else {
                // Any title without a branch does nothing.
                return;
            }
            openActivity(targetClass);
        } else {
            // Mirrors the member branch for defaultMenuTitles, so both chains must be kept in step
            // when titles change.
            Class<? extends Activity> targetClass = null;
            if (defaultMenuTitles[position] == "地址管理") {
                targetClass = AddressManageActivity.class;
            } else if (defaultMenuTitles[position] == "团长中心") {
                targetClass = HeadHomeActivity.class;
            } else if (defaultMenuTitles[position] == "储值卡兑换") {
                targetClass = CZCardActivity.class;
            } else if (defaultMenuTitles[position] == "我的评价") {
                targetClass = MyEvaluationActivity.class;
            } else if (defaultMenuTitles[position] == "意见反馈") {
                openFeedBack(getAttachActivity(), "1");
                return;
            } else if (defaultMenuTitles[position] == "我的足迹") {
                openCollection(getAttachActivity(),"2");
                return;
            } else if (defaultMenuTitles[position] == "分享得积分") {
                toast("活动暂未开始");
                return;
            } else if (defaultMenuTitles[position] == "联系客服") {
                new MessageDialog.ConfirmDialogBuilder(getAttachActivity())
                        .setTitle("提示")
                        .setMessage("确认要拨打电话吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(d.n.b.f_2 dialog) {
                                PhoneUtils.dialDefaultPhone(getAttachActivity());
                            }

                            @Override
                            public void onCancel(d.n.b.f_2 dialog) {

                            }
                        }).show();
                return;
            } else {
                return;
            }
            openActivity(targetClass);
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Login is checked on each tap. When the user is not logged in, every registered view
        // opens login with "1" instead of its screen.
        int viewId = view.getId();
        if (DataUtils.isLogin()) {
            Class<? extends Activity> targetClass = null;
            if (viewId == R.id.iv_mine_setting) {
                targetClass = SettingActivity.class;
            } else if (viewId == R.id.lin_head_users) {
                targetClass = PersonalDataActivity.class;
            } else if (viewId == R.id.lin_mine_stored) {
                targetClass = StoredValueBalanceActivity.class;
            } else if (viewId == R.id.lin_mine_vip_card) {
                targetClass = VipCardActivity.class;
            } else if (viewId == R.id.rel_order_list) {
                // Order shortcuts all open OrderListActivity and differ only in the state extra:
                // "1" for rel_order_list, "2" to "5" for the four status shortcuts, and "tui" for
                // refunds. For example, tapping lin_dfw sends "3".
                openOrderList(getAttachActivity(), "1");
                return;
            } else if (viewId == R.id.lin_dfk) {
                openOrderList(getAttachActivity(), "2");
                return;
            } else if (viewId == R.id.lin_dfw) {
                openOrderList(getAttachActivity(), "3");
                return;
            } else if (viewId == R.id.lin_fwz) {
                openOrderList(getAttachActivity(), "4");
                return;
            } else if (viewId == R.id.lin_dpj) {
                openOrderList(getAttachActivity(), "5");
                return;
            } else if (viewId == R.id.lin_tkh) {
                openOrderList(getAttachActivity(), "tui");
                return;
            } else if (viewId == R.id.lin_mine__card_voucher) {
                targetClass = CardVoucherActivity.class;
            } else if (viewId == R.id.lin_mine__collection) {
                openCollection(getAttachActivity(), "1");
                return;
            } else if (viewId == R.id.rel_integral_mall) {
                targetClass = IntegralMallActivity.class;
            } else if (viewId == R.id.rel_sign) {
                targetClass = SignActivity.class;
            } else {
                return;
            }
            // Reached only by branches that set targetClass, since the others have already
            // returned.
            openActivity(targetClass);
        } else {
            HomeActivity.startLogin(getAttachActivity(), "1");
        }
    }

    /**
     * Puts the page type under "CollectionActivity_page_Type". FLAG_ACTIVITY_NEW_TASK is added
     * when the context is not an Activity, because Android requires a new task to start an
     * activity from such a context.
     */
    public static void openCollection(Context context, String type) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra("CollectionActivity_page_Type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openFeedBack(Context context, String type) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        // FeedBackActivity must read this exact key to get the type.
        intent.putExtra("OrderListActivity_type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * This class passes "1" to "5" or "tui" as the state, under "OrderListActivity_state", with
     * the same new-task rule as the other helpers.
     */
    public static void openOrderList(Context context, String state) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("OrderListActivity_state", state);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores typeOne under browserKey on every resume, before the login check.
        DataUtils.putString(AppConstants.browserKey, AppConstants.typeOne);
        if (DataUtils.isLogin()) {
            // Order counts are requested again on each resume while logged in.
            loadOrderCounts();
            // The header and menu are refreshed from UserInfoProvider rather than by a new
            // request, using the same team rule as loadUserInfo.
            nameText.setText(UserInfoProvider.currentUserInfo().getName());
            ImageLoader.loadImage(getAttachActivity(),
                    headImage,
                    UserInfoProvider.currentUserInfo().getHeadPortrait());

            if (UserInfoProvider.currentUserInfo().getTeam() != null) {
                if (UserInfoProvider.currentUserInfo().getTeam().equals("1")) {
                    menuAdapter.v1(Arrays.asList(memberMenuTitles));
                } else {
                    menuAdapter.v1(Arrays.asList(defaultMenuTitles));
                }
            } else {
                menuAdapter.v1(Arrays.asList(defaultMenuTitles));
            }

        } else {
            //加载未登录的情况
            nameText.setText("未登录");
            // In the logged-out state, the header shows a placeholder name and the default avatar,
            // and each badge below is given a count of 0.
            headImage.setImageResource(R.drawable.user_head);
            //不显示订单数量
            waitPayBadge.k(waitPayLayout).p(0);
            waitShipBadge.k(waitShipLayout).p(0);
            waitServiceBadge.k(waitServiceLayout).p(0);
            waitReviewBadge.k(waitReviewLayout).p(0);
            refundBadge.k(refundLayout).p(0);
        }

    }

    public void loadOrderCounts() {
        // Requests counts for order_type "1" with the token, and F maps five fields of the reply
        // onto the five badges.
        OrderListNumApi orderApi = new OrderListNumApi().loadToken().setOrder_type("1");
        b_2.j(this)
                .a(orderApi)
                .s(new a_2<HttpData<OrderListNumApi.Bean>>(this) {

                    @Override
                    public void B0(Exception e) {
                        // Passes the exception on to a_2's own B0 rather than ignoring it.
                        super.B0(e);
                    }

                    // Maps obligation_num to pay, served_num to ship, serve_num to the service
                    // layout, appraise_num to review and refund_num to refund. Swapping a pair
                    // would show counts on the wrong shortcut.
                    @Override
                    public void F(HttpData<OrderListNumApi.Bean> response) {
                        //待付款
                        waitPayBadge.k(waitPayLayout).p(response.getObj().getObligation_num());
                        //待发货
                        waitShipBadge.k(waitShipLayout).p(response.getObj().getServed_num());
                        //待收货
                        waitServiceBadge.k(waitServiceLayout).p(response.getObj().getServe_num());
                        //待评价
                        waitReviewBadge.k(waitReviewLayout).p(response.getObj().getAppraise_num());
                        //退款
                        refundBadge.k(refundLayout).p(response.getObj().getRefund_num());

                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }

}
