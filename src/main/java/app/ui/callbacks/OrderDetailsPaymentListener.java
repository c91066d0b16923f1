/*
 * Implements f_2.k_2: when a is called, the dialog is ignored and the static
 * OrderDetailsGoPaymentActivity.refreshOrderDetails runs on the object in the PaymentHelper's
 * outer field.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.OrderDetailsGoPaymentActivity;

import d.n.b.f_2;

public final class OrderDetailsPaymentListener implements f_2.k_2 {

    public final OrderDetailsGoPaymentActivity.PaymentHelper owner;

    @Override
    public final void a(f_2 dialog) {
        OrderDetailsGoPaymentActivity.refreshOrderDetails(owner.outer);
    }

    public OrderDetailsPaymentListener(OrderDetailsGoPaymentActivity.PaymentHelper owner) {
        this.owner = owner;
    }

}
