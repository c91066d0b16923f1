/*
 * Binds one order per list row, taking a GoPaymentApi.Bean and the row holder in G. G first passes
 * the actual payment, a price summary, the shop name, the goods count and the status name to
 * holder.Q. It then passes strings and true/false values for four action ids (fk, tv_qx,
 * tv_delete, zlyd) and view_line, chosen by the category that ErrorCodeMapper.toErrorCategory
 * returns for the order status. When type is "tui", only the category and the raw status decide
 * these calls. For any other type, store type and own_visit also decide them, with help from
 * showReceiveButton and from bindVisitButton, which uses checkDetails. Each bind then builds a
 * fresh OrderGoodsAdapter over at most three goods and forwards clicks inside it to the registered
 * OnItemClickListener with the outer row position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;

import app.constants.ErrorCodeMapper;
import app.util.NumberUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a GoPaymentApi.Bean. The recyclerView, goodsAdapter and listener fields are the
 * only state that outlives a single call to G.
 */
public class OrderListAdapter extends c_2<GoPaymentApi.Bean, e_2> {
    /**
     * Compared only with "tui" in G. Any other value selects the branch set that also reads store
     * type and own_visit.
     */
    public String type;
    public String label;
    /**
     * Reassigned on every call to G, so it refers to the goods adapter of whichever row was bound
     * last, not to a particular order.
     */
    public OrderGoodsAdapter goodsAdapter;
    /**
     * Like goodsAdapter, this is overwritten per bind and holds the nested list of the most
     * recently bound row.
     */
    public RecyclerView recyclerView;
    /**
     * Set through setOnItemClickListener. It may stay null, and G's click callback checks for that
     * before forwarding.
     */
    public OnItemClickListener listener;

    /**
     * Passes R.layout.item_order_list to the c_2 constructor and stores type and label as given.
     */
    public OrderListAdapter(String type, String label) {
        super(R.layout.item_order_list);
        this.type = type;
        this.label = label;
    }

    // Returns "1" when any item belongs to goods category "24", otherwise "0"
    public String checkDetails(List<GoPaymentApi.Bean.DetailsBean> details) {
        // Scans the whole list without stopping at the first match, so later items never reset the
        // result. An empty list returns "0". Example: parent ids "12", "24", "7" give "1".
        // bindVisitButton compares the result with "1".
        String result = "0";

        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getGoods_type_parent_id().equals("24")) {
                result = "1";
            }
        }

        return result;
    }

    /**
     * The first part, split by type, fills the price and header fields and the status-based action
     * ids. The last part, shared by both branch sets, attaches the goods grid and click
     * forwarding. Every else-if test calls ErrorCodeMapper.toErrorCategory again, so one order's
     * status may be mapped up to seven times.
     */
    @Override
    public void G(e_2 holder, GoPaymentApi.Bean o) {
        // Button visibility depends on the mapped status category and, outside "tui", on the store type
        if (type.equals("tui")) {
            // tv_price receives the actual payment string exactly as returned, with no parsing or
            // formatting.
            holder.Q(R.id.tv_price, o.getActual_payment());
            // Both amounts go through parseDoubleOrDefault with default 0, and the discount
            // segment appears only when the difference is above 0. Example: "30.00" and "25.50"
            // give 4.5 > 0, so tv_zy gets "总价：￥30.00 优惠：￥" plus formatTwoDecimals of
            // subtractPrecise(30.0, 25.5). Equal amounts give 0, so only the total is included.
            if (NumberUtils.parseDoubleOrDefault(o.getOrder_price(), 0) - NumberUtils.parseDoubleOrDefault(o.getActual_payment(), 0) > 0) {
                // App status "待付款" (awaiting payment) selects the suffix "预估付款：" (estimated
                // payment). Every other status selects "实付款：" (amount paid). In all four variants
                // the text ends at that colon.
                if (!o.getApp_status().equals("待付款")) {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 优惠：￥").append(NumberUtils.formatTwoDecimals(
                            NumberUtils.subtractPrecise(NumberUtils.parseDoubleOrDefault(o.getOrder_price(), 0), NumberUtils.parseDoubleOrDefault(o.getActual_payment(), 0
                            )))).append(" 实付款：").toString());
                } else {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 优惠：￥").append(NumberUtils.formatTwoDecimals(
                            NumberUtils.subtractPrecise(NumberUtils.parseDoubleOrDefault(o.getOrder_price(), 0), NumberUtils.parseDoubleOrDefault(o.getActual_payment(), 0
                            )))).append(" 预估付款：").toString());
                }
            } else {
                if (!o.getApp_status().equals("待付款")) {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 实付款：").toString());
                } else {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 预估付款：").toString());
                }

            }
            holder.Q(R.id.tv_shop_name, o.getShopname());
            // The goods number is concatenated as returned, so N goods give the string 共N件.
            holder.Q(R.id.tv_nums, "共" + o.getGoods_number() + "件");
            holder.Q(R.id.tv_state, o.getName());

            // Only categories "10001" to "10007" are handled. For any other category, none of the
            // fk, tv_qx, tv_delete or view_line calls in this chain run.
            if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10001")) {
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10002")) {
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, false);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10003")) {
                // In the "tui" set only "10003" and "10005" pass a string for fk: "付款" (pay) and
                // "去评价" (review). Only "10003" passes true for tv_qx.
                holder.Q(R.id.fk, "付款");
                holder.U(R.id.fk, true);
                holder.U(R.id.tv_qx, true);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10004")) {
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, false);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10005")) {
                holder.Q(R.id.fk, "去评价");
                holder.U(R.id.fk, true);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10006")) {
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, true);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10007")) {
                // Within "10007" the raw status is checked again. "0040" and "0041" give tv_delete
                // the string "撤销退款" (cancel refund), and "0043" gives it "删除记录" (delete record).
                // Any other status in this category passes false for tv_delete.
                if (o.getOrder_status().equals("0040") || o.getOrder_status().equals("0041")) {
                    holder.U(R.id.tv_delete, true);
                    holder.Q(R.id.tv_delete, "撤销退款");
                } else if (o.getOrder_status().equals("0043")) {
                    holder.U(R.id.tv_delete, true);
                    holder.Q(R.id.tv_delete, "删除记录");
                } else {
                    holder.U(R.id.tv_delete, false);
                }

                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.view_line, false);
            }
        } else {
            // Read once here. Store types "1" to "4" have their own branches inside categories
            // "10001", "10002" and "10005". Any other store type runs only the calls that follow
            // each inner chain.
            String store_type = o.getStore_type();
            holder.Q(R.id.tv_price, o.getActual_payment());
            if (NumberUtils.parseDoubleOrDefault(o.getOrder_price(), 0) - NumberUtils.parseDoubleOrDefault(o.getActual_payment(), 0) > 0) {
                if (!o.getApp_status().equals("待付款")) {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 优惠：￥").append(NumberUtils.formatTwoDecimals(
                            NumberUtils.subtractPrecise(NumberUtils.parseDoubleOrDefault(o.getOrder_price(), 0), NumberUtils.parseDoubleOrDefault(o.getActual_payment(), 0
                            )))).append(" 实付款：").toString());
                } else {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 优惠：￥").append(NumberUtils.formatTwoDecimals(
                            NumberUtils.subtractPrecise(NumberUtils.parseDoubleOrDefault(o.getOrder_price(), 0), NumberUtils.parseDoubleOrDefault(o.getActual_payment(), 0
                            )))).append(" 预估付款：").toString());
                }
            } else {
                if (!o.getApp_status().equals("待付款")) {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 实付款：").toString());
                } else {
                    holder.Q(R.id.tv_zy, new StringBuilder("总价：￥").append(o.getOrder_price()).append(" 预估付款：").toString());
                }

            }
            holder.Q(R.id.tv_shop_name, o.getShopname());
            holder.Q(R.id.tv_nums, "共" + o.getGoods_number() + "件");
            holder.Q(R.id.tv_state, o.getName());

            // For "10001", fk receives false and tv_delete true after the store-type chain,
            // whatever store type or own_visit was seen.
            if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10001")) {
                // Store type "1" with own_visit "1" or "2" lets bindVisitButton decide zlyd from
                // the goods categories. Any other own_visit passes true for zlyd with "查看开柜码"
                // (view locker code). All three cases then pass true for view_line.
                if (store_type.equals("1")) {
                    if (o.getOwn_visit().equals("1")) {
                        bindVisitButton(holder,o);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        bindVisitButton(holder,o);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "查看开柜码");
                        holder.Q(R.id.tv_qx, "查看配送");
                    }

                    holder.U(R.id.view_line, true);
                } else if (store_type.equals("2")) {
                    if (o.getOwn_visit().equals("1")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.tv_qx, false);
                        holder.U(R.id.zlyd, false);
                        holder.U(R.id.fk, false);
                        holder.U(R.id.view_line, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    }
                } else if (store_type.equals("3")) {
                    if (o.getOwn_visit().equals("1")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.tv_qx, false);
                        holder.U(R.id.zlyd, false);
                        holder.U(R.id.fk, false);
                        holder.U(R.id.view_line, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    }
                } else if (store_type.equals("4")) {
                    holder.U(R.id.zlyd, true);
                    holder.U(R.id.view_line, true);
                    holder.U(R.id.tv_qx, false);
                    holder.Q(R.id.zlyd, "再来一单");
                    holder.Q(R.id.tv_qx, "查看物流");
                }

                holder.U(R.id.fk, false);
                holder.U(R.id.tv_delete, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10002")) {
                // For "10002", showReceiveButton decides fk and view_line from the raw status. In
                // every path that calls it, a later call passes true for view_line, so only its fk
                // call stands unrepeated. The fallback own_visit branches of store types "2" and
                // "3" skip it and pass false for fk.
                if (store_type.equals("1")) {
                    showReceiveButton(holder,o);
                    if (o.getOwn_visit().equals("1")) {
                        bindVisitButton(holder,o);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        bindVisitButton(holder,o);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "查看开柜码");
                        holder.Q(R.id.tv_qx, "查看配送");
                    }

                    holder.U(R.id.view_line, true);
                } else if (store_type.equals("2")) {
                    if (o.getOwn_visit().equals("1")) {
                        showReceiveButton(holder,o);
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        showReceiveButton(holder,o);
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.tv_qx, false);
                        holder.U(R.id.zlyd, false);
                        holder.U(R.id.fk, false);
                        holder.U(R.id.view_line, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    }
                } else if (store_type.equals("3")) {
                    if (o.getOwn_visit().equals("1")) {
                        showReceiveButton(holder,o);
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        showReceiveButton(holder,o);
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.view_line, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.tv_qx, false);
                        holder.U(R.id.zlyd, false);
                        holder.U(R.id.fk, false);
                        holder.U(R.id.view_line, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    }
                } else if (store_type.equals("4")) {
                    showReceiveButton(holder,o);
                    holder.U(R.id.zlyd, true);
                    holder.U(R.id.view_line, true);
                    holder.U(R.id.tv_qx, false);
                    holder.Q(R.id.zlyd, "再来一单");
                    holder.Q(R.id.tv_qx, "查看物流");
                }
                // Runs after every store-type path in "10002", so tv_delete receives false here
                // whichever branch ran.
                holder.U(R.id.tv_delete, false);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10003")) {
                // Unlike "10001", "10002" and "10005", categories "10003" and "10004" ignore store
                // type. zlyd receives false although its string is still set.
                holder.U(R.id.zlyd, false);
                holder.Q(R.id.fk, "付款");
                holder.Q(R.id.tv_qx, "取消订单");
                holder.Q(R.id.zlyd, "再来一单");
                holder.U(R.id.fk, true);
                holder.U(R.id.tv_qx, true);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10004")) {
                holder.U(R.id.zlyd, false);
                // "催促商家" (urge the merchant) goes to tv_qx, which receives true, while fk and
                // tv_delete receive false.
                holder.Q(R.id.tv_qx, "催促商家");
                holder.Q(R.id.zlyd, "再来一单");
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, true);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10005")) {
                // For "10005", the calls after the chain pass "去评价" and true for fk and true for
                // view_line. So the fk false passed by the store type "2" and "3" fallback
                // branches is followed by a true.
                if (store_type.equals("1")) {
                    if (o.getOwn_visit().equals("1")) {
                        bindVisitButton(holder,o);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else if (o.getOwn_visit().equals("2")) {
                        bindVisitButton(holder,o);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "查看开柜码");
                    }

                    // Runs after each own_visit branch of store type "1", so tv_qx ends with the
                    // string "查看配送" in that store type.
                    holder.Q(R.id.tv_qx, "查看配送");
                } else if (store_type.equals("2")) {
                    if (o.getOwn_visit().equals("1")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.tv_qx, false);
                        holder.U(R.id.zlyd, false);
                        holder.U(R.id.fk, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    }
                } else if (store_type.equals("3")) {
                    if (o.getOwn_visit().equals("1")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                        holder.Q(R.id.tv_qx, "查看配送");
                    } else if (o.getOwn_visit().equals("2")) {
                        holder.U(R.id.zlyd, true);
                        holder.U(R.id.tv_qx, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    } else {
                        holder.U(R.id.tv_qx, false);
                        holder.U(R.id.zlyd, false);
                        holder.U(R.id.fk, false);
                        holder.Q(R.id.zlyd, "再来一单");
                    }
                } else if (store_type.equals("4")) {
                    holder.U(R.id.zlyd, true);
                    holder.U(R.id.tv_qx, false);
                    holder.Q(R.id.zlyd, "再来一单");
                    holder.Q(R.id.tv_qx, "查看物流");
                }

                holder.Q(R.id.fk, "去评价");
                holder.U(R.id.fk, true);
                holder.U(R.id.view_line, true);
                holder.U(R.id.tv_delete, false);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10006")) {
                // For "10006", zlyd depends only on bindVisitButton, regardless of store type, and
                // tv_delete is the only action id passed true.
                bindVisitButton(holder,o);
                holder.Q(R.id.zlyd, "再来一单");
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, true);
                holder.U(R.id.view_line, true);
            } else if (ErrorCodeMapper.toErrorCategory(o.getOrder_status()).equals("10007")) {
                // Category "10007" in this branch set passes false for all four action ids and
                // view_line. Unlike the "tui" set, it does not consult the raw status.
                holder.U(R.id.zlyd, false);
                holder.Q(R.id.zlyd, "再来一单");
                holder.U(R.id.fk, false);
                holder.U(R.id.tv_qx, false);
                holder.U(R.id.tv_delete, false);
                holder.U(R.id.view_line, false);
            }
        }

        // c is called for the same four action ids on every bind, whichever branch ran, including
        // ids that received false above.
        holder.c(R.id.zlyd);
        holder.c(R.id.tv_qx);
        holder.c(R.id.fk);
        holder.c(R.id.tv_delete);

        // A new OrderGoodsAdapter and a GridLayoutManager with span count 3 are created on every
        // bind and attached to this row's nested list.
        recyclerView = holder.l(R.id.recycle_order_list);
        goodsAdapter = new OrderGoodsAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(x, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);

        // Show at most the first three goods
        if (o.getDetails().size() > 3) {
            // Copies indexes 0 to 2 into a new list. Example: five goods give a list of the first
            // three. Three or fewer pass the order's own details list to v1.
            List<GoPaymentApi.Bean.DetailsBean> beans = new ArrayList<>();
            beans.add(o.getDetails().get(0));
            beans.add(o.getDetails().get(1));
            beans.add(o.getDetails().get(2));
            goodsAdapter.v1(beans);
        } else {
            goodsAdapter.v1(o.getDetails());
        }

        // Clicks inside the nested grid ignore the inner position and report the outer row
        // position. That position is read from holder.getAdapterPosition() at click time, not
        // captured at bind. With no listener set, nothing is forwarded.
        goodsAdapter.z1(new k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Only raw status "0023" passes "确认收货" (confirm receipt) and true for fk and view_line. Every
     * other status passes false for both. G calls it only inside category "10002" of the non-"tui"
     * branch set.
     */
    public void showReceiveButton(e_2 holder, GoPaymentApi.Bean o) {
        if (o.getOrder_status().equals("0023")) {
            holder.Q(R.id.fk, "确认收货");
            holder.U(R.id.fk, true);
            holder.U(R.id.view_line, true);
        } else {
            holder.U(R.id.view_line, false);
            holder.U(R.id.fk, false);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, because the click callback in
     * G checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the order row whose goods grid was clicked, not the
     * position of the clicked good.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Passes false for zlyd when checkDetails returns "1", meaning some good has parent id "24",
     * and true otherwise. G calls it for store type "1" in categories "10001", "10002" and
     * "10005", and for every store type in "10006".
     */
    public void bindVisitButton(e_2 holder,GoPaymentApi.Bean o){
        if (checkDetails(o.getDetails()).equals("1")) {
            holder.U(R.id.zlyd, false);
        } else {
            holder.U(R.id.zlyd, true);
        }
    }
}
