/*
 * Shows one after-sale refund order passed in as a serialized GoPaymentApi.Bean: a four-step
 * status timeline, a product list that collapses to two rows, and bill rows filled from
 * RefundDetailsApi. Every request uses the bill's pid. The action button either revokes or deletes
 * the refund, chosen by its label; on success a tips dialog is shown whose callback sets RESULT_OK
 * and finishes. Clicks pass through an inline single-click guard: onClick builds an AspectJ join
 * point, and checkSingleClick drops a repeat of the same call within the SingleClick interval,
 * forwarding other clicks to handleExpandOrAction. Tapping the service layout asks for
 * confirmation before dialing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.aop.SingleClickAspect;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import com.talrarex.xbsh.lxsh.http.api.RefundDeleteApi;
import com.talrarex.xbsh.lxsh.http.api.RefundDetailsApi;
import com.talrarex.xbsh.lxsh.http.api.RefundResettingApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.BillDetailsAdapter2;
import app.ui.adapter.OrderTimelineAdapter;
import app.ui.adapter.PaymentDetailsAdapter;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.aspectj.lang.reflect.MethodSignature;
import timber.log.Timber;

/**
 * 售后单详情界面
 */
public class ServiceSingleDetailsActivity extends BaseActivity  {

    //时间轴
    public RecyclerView timeRecycler;
    /**
     * Created in initData with the current orderStatus, which it receives at construction.
     */
    public OrderTimelineAdapter timeAdapter;
    //售后内容
    public RecyclerView detailsRecycler;
    public PaymentDetailsAdapter detailsAdapter;
    //展开更多
    public LinearLayout expandLayout;
    public TextView expandText;
    public ImageView expandArrow;
    //账单详情
    public RecyclerView orderRecycler;
    public BillDetailsAdapter2 infoAdapter;

    public TextView shopNameView;
    public TextView nameView;
    public TextView actionButton;
    public LinearLayout serviceLayout;

    /**
     * Read from the extras in initData; every later step and request dereferences it.
     */
    public GoPaymentApi.Bean bill;
    public static String detailsKey = "ServiceSingleDetailsBean";
    /**
     * Four timeline labels, matching the span count of 4 used for the timeline grid.
     */
    private final String[] statusNames = {"提交申请", "客服审核", "正在退款", "退款完成"};

    /**
     * Holds every product; visibleDetails holds only the first two when there are more than two.
     */
    public List<GoPaymentApi.Bean.DetailsBean> allDetails = new ArrayList<>();
    public List<GoPaymentApi.Bean.DetailsBean> visibleDetails = new ArrayList<>();
    /**
     * Appended to by each detail response and never cleared here.
     */
    public List<BillDetailsBean> billDetails = new ArrayList<>();

    /**
     * Either "0040" when the state extra is present, or the bill's own status.
     */
    public String orderStatus = "";
    public boolean expanded = false;


    /**
     * 删除退款
     */
    private void deleteRefund() {
        k_2 request = b_2.j(this).a(
                new RefundDeleteApi().loadToken().setPid(bill.getPid()));
        a_2<HttpData<RefundDeleteApi.Bean>> callBack = new a_2<HttpData<RefundDeleteApi.Bean>>(this) {
            private void finishWithResult(f_2 dialog) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void F(HttpData<RefundDeleteApi.Bean> data) {
                // The callback passed to k sets RESULT_OK and finishes, so the caller learns that
                // the order changed.
                new TipsDialog.Builder(getActivity())
                        .setIcon(R.drawable.tips_finish_ic)
                        .setMessage("删除成功")
                        .setDuration(AppConstants.requestCode)
                        .k(dialog -> finishWithResult(dialog))
                        .show();
            }
        };
        request.s(callBack);
    }

    /**
     * 撤销退款申请
     */
    private void revokeRefund() {
        k_2 request = b_2.j(this).a(
                new RefundResettingApi().fillToken().setPid(bill.getPid()));
        a_2<HttpData<RefundResettingApi.Bean>> callBack = new a_2<HttpData<RefundResettingApi.Bean>>(this) {
            private void finishWithResult(f_2 dialog) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void F(HttpData<RefundResettingApi.Bean> data) {
                new TipsDialog.Builder(getActivity())
                        .setIcon(R.drawable.tips_finish_ic)
                        .setMessage("撤销退款成功")
                        .setDuration(AppConstants.requestCode)
                        .k(dialog -> finishWithResult(dialog))
                        .show();
            }
        };
        request.s(callBack);
    }

    /**
     * 获取退款单详情数据
     */
    private void loadRefundDetail() {
        //将接口对象封装成请求对象
        k_2 httpRequest = b_2.j(this).a(
                new RefundDetailsApi().loadToken().setPid(bill.getPid()));
        httpRequest.s(new a_2<HttpData<RefundDetailsApi.Bean>>(this) {
            @Override
            public void F(HttpData<RefundDetailsApi.Bean> data) {
                billDetails.add(new BillDetailsBean("售后单号", data.getObj().getOrder_number()));
                billDetails.add(new BillDetailsBean("售后类型", "退款"));
                String price = "￥" + data.getObj().getRefund_price();
                billDetails.add(new BillDetailsBean("退款金额", price));
                billDetails.add(new BillDetailsBean("退款原因", data.getObj().getName()));
                if (!data.getObj().getRefund_reason().equals("")) {
                    billDetails.add(new BillDetailsBean("退款说明", data.getObj().getRefund_reason()));
                }
                billDetails.add(new BillDetailsBean("申请时间", data.getObj().getCreated_time()));
                billDetails.add(new BillDetailsBean("退款路径", "本单退款将退回至原支付方式"));
                infoAdapter.v1(billDetails);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_single_details;
    }

    @Override
    public void initData() {
        // Must run before anything below, because both branches read bill.
        bill = (GoPaymentApi.Bean) getSerializable(detailsKey);

        // Any non-null value under RefundStateActivity.KEY_STATE forces the revoke button and
        // status "0040", whatever the bill says.
        String title = getString(RefundStateActivity.KEY_STATE);
        if (title != null) {
            shopNameView.setText(bill.getShopname());
            nameView.setText("提交退款申请");
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("撤销退款");
            orderStatus = "0040";
        } else {
            orderStatus = bill.getOrder_status();
            shopNameView.setText(bill.getShopname());
            nameView.setText(bill.getName());

            // "0040" and "0041" show the revoke action, "0043" shows delete, and any other status
            // hides the button.
            if (bill.getOrder_status().equals("0040") || bill.getOrder_status().equals("0041")) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("撤销退款");
            } else if (bill.getOrder_status().equals("0043")) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("删除");
            } else {
                actionButton.setVisibility(View.GONE);
            }
        }
        timeAdapter = new OrderTimelineAdapter(R.layout.item_service_single_time, orderStatus);
        // A span of 4 puts the four labels in one row. Vertical scrolling is disabled so the list
        // does not scroll on its own.
        timeRecycler.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.v1(Arrays.asList(statusNames));

        //加载售后内容
        detailsAdapter = new PaymentDetailsAdapter(R.layout.item_apply_refund);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailsRecycler.setLayoutManager(layoutManager);
        // This replaces the manager set just above, so only the non-scrolling one takes effect.
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        detailsRecycler.setAdapter(detailsAdapter);
        // With 5 products, only products 0 and 1 are shown and the expand row is visible. With 2
        // or fewer, all are shown and the row is hidden.
        allDetails.addAll(bill.getDetails());
        //根据商品数量决定展开收起按钮是否显示
        if (allDetails.size() > 2) {
            visibleDetails.add(bill.getDetails().get(0));
            visibleDetails.add(bill.getDetails().get(1));
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            visibleDetails.addAll(bill.getDetails());
            expandLayout.setVisibility(View.GONE);
        }
        detailsAdapter.v1(visibleDetails);

        //加载票据内容
        infoAdapter = new BillDetailsAdapter2(R.layout.item_t_information_details);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        orderRecycler.setLayoutManager(layoutManager1);
        orderRecycler.setAdapter(infoAdapter);
        // Replaces the manager set before the adapter with a non-scrolling one.
        orderRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //发送请求
        loadRefundDetail();

        // Clicks on these three views arrive at onClick.
        setOnClickListener(expandLayout, actionButton, serviceLayout);
    }

    @Override
    public void initView() {
        actionButton = findViewById(R.id.tv_right);
        serviceLayout = findViewById(R.id.lin_kf);
        nameView = findViewById(R.id.tv_name);
        timeRecycler = findViewById(R.id.recycler_time);
        detailsRecycler = findViewById(R.id.recycler_details_shop);
        expandLayout = findViewById(R.id.lin_zk);
        expandText = findViewById(R.id.tv_zkgd);
        expandArrow = findViewById(R.id.iv_arrow);
        shopNameView = findViewById(R.id.tv_shop_name);
        orderRecycler = findViewById(R.id.recycler_order_t);
    }
    /**
     * Static join-point description of onClick's execution, built once in the static initializer.
     */
    private static JoinPoint.StaticPart staticPart;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ServiceSingleDetailsActivity.java", ServiceSingleDetailsActivity.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talrarex.xbsh.lxsh.ui.activity.ServiceSingleDetailsActivity", "android.view.View", "view", "", "void"), 197);
    }

    /**
     * Builds a join point carrying this activity and the view, and caches the SingleClick
     * annotation by reflection on first use. Any throwable is rethrown without being wrapped.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, view);
            Annotation singleClick = annotation;
            // the annotation is looked up once and cached
            if (singleClick == null) {
                singleClick = ServiceSingleDetailsActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                annotation = singleClick;
            }
            checkSingleClick(this, view, makeJoinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) makeJoinPoint, (SingleClick) singleClick);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Toggling expansion swaps the adapter data between visibleDetails and allDetails. The action
     * branch decides by the button's label, so any label other than "撤销退款" means delete.
     */
    private static final void handleExpandOrAction(ServiceSingleDetailsActivity demoTestPageActivity, View view, JoinPoint joinPoint) {
        if (view == demoTestPageActivity.expandLayout) {
            if (demoTestPageActivity.expanded) {
                demoTestPageActivity.expanded = false;
                demoTestPageActivity.expandText.setText("展开更多");
                demoTestPageActivity.expandArrow.setBackgroundResource(R.mipmap.xiangxia);
                demoTestPageActivity.detailsAdapter.v1(demoTestPageActivity.visibleDetails);
            } else {
                demoTestPageActivity.expanded = true;
                demoTestPageActivity.expandText.setText("收起更多");
                demoTestPageActivity.expandArrow.setBackgroundResource(R.mipmap.xiangshang);
                demoTestPageActivity.detailsAdapter.v1(demoTestPageActivity.allDetails);
            }
        } else if (view == demoTestPageActivity.actionButton) {
            if (demoTestPageActivity.actionButton.getText().equals("撤销退款")) {
                demoTestPageActivity.revokeRefund();
            } else {
                demoTestPageActivity.deleteRefund();
            }
        } else if (view == demoTestPageActivity.serviceLayout) {
            new MessageDialog.ConfirmDialogBuilder(demoTestPageActivity.getActivity()).setTitle("提示").setMessage("确认要拨打电话吗")
                    .setConfirm(demoTestPageActivity.getString(R.string.common_confirm)).setCancel(demoTestPageActivity.getString(R.string.common_cancel))
                    .setListener(new CallConfirmListener(demoTestPageActivity)).show();
        }
    }

    /**
     * Static cache shared by all instances, filled on the first click.
     */
    private static Annotation annotation;
    /**
     * Builds a tag of the form declaringType.onClick(view) from the join point. The call proceeds
     * if at least value() ms have passed since the last recorded click or the tag differs; for
     * example, with value() 500, the same view tapped 300 ms later is only logged, while a
     * different view passes at once. When the call proceeds, the time and tag are stored in the
     * aspect and handleExpandOrAction is called directly.
     */
    private static final void checkSingleClick(ServiceSingleDetailsActivity demoTestPageActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint methodJoinPoint, SingleClick singleClick) {
        Signature signature = (MethodSignature) methodJoinPoint.getSignature();
        String name = signature.getDeclaringType().getName();
        String name2 = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(name + "." + name2);
        stringBuilder.append("(");
        for (int i = 0; i < methodJoinPoint.getArgs().length; i++) {
            Object obj = methodJoinPoint.getArgs()[i];
            if (i != 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(obj);
        }
        stringBuilder.append(")");
        String stringBuilder2 = stringBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(singleClickAspect) >= singleClick.value()
                || !stringBuilder2.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(singleClickAspect))) {
            SingleClickAspect.ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(singleClickAspect, currentTimeMillis);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(singleClickAspect, stringBuilder2);
            handleExpandOrAction(demoTestPageActivity, view, methodJoinPoint);
            return;
        }
        Timber.tag("SingleClick");
        Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), stringBuilder2);
    }

    /**
     * The unchecked cast to T lets a checked throwable propagate unchanged. The method never
     * returns, and the throw at the call site satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
