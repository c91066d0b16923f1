/*
 * Binds invoice detail lines with name, water code and goods amount, passing for tv_code a flag
 * that is true only when the invoice type is "2". invoiceType must not be null when rows bind.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.OrderInvoiceApi;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 发票详情列表适配器
 */
public class InvoiceDetailAdapter extends c_2<OrderInvoiceApi.Bean.DetailsBean, e_2>{
    public String invoiceType;
    public InvoiceDetailAdapter(int layoutResId,String invoiceType) {
        super(layoutResId);
        this.invoiceType=invoiceType;
    }
    @Override
    public void G(e_2 holder, OrderInvoiceApi.Bean.DetailsBean item) {
        holder.U(R.id.tv_code,invoiceType.equals("2"));
        holder.Q(R.id.tv_name,item.getName());
        holder.Q(R.id.tv_code,item.getWater_code());
        holder.Q(R.id.tv_old_price,item.getGoods_amount()+"");
    }
    /**
     * Calls no refresh itself, so rows bound earlier keep the old type until they bind again.
     */
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
