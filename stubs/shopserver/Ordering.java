/*
 * Stand-in for the shop's server: orders (priced from cart lines, promotions, coupons, member
 * cards and freight), payment, the order lifecycle, refunds and evaluations.
 */
package shopserver;

import shopserver.Catalogue.Sku;
import shopserver.ShopServer.Card;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Line;
import shopserver.ShopServer.Req;
import shopserver.ShopServer.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopServer.TOKEN;
import static shopserver.ShopServer.cents;
import static shopserver.ShopServer.map;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.num;

final class Ordering {

    /** What an order costs: goods, full-reduction, card, coupon, delivery fee, freight voucher, to pay. */
    static final class Price {
        double money, full, card, coupon, pei, freight, pay;
        String fullText = "", threshold = "";
        Map<String, Object> couponUsed, voucherUsed;
        final List<Line> lines = new ArrayList<>();
    }

    static final class Order {
        String number, pid, storeType, status = "0001", prevStatus = "", ownVisit, ownAddress, shopId, shopname,
                address, consignee, consigneeMobile, remarks, time, timeEnd, payTime = "", payWay = "", cabinet = "", cabinetT = "";
        User user;
        Price price;
        final List<Map<String, Object>> details = new ArrayList<>();
        /** The card that paid, its discount, its bill. */
        Card payCard;
        double paid, cardDiscount;
        Map<String, Object> bill;
        boolean deleted;
    }

    private final ShopServer s;
    private final Catalogue cat;
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> refunds = new LinkedHashMap<>();
    private final List<Map<String, Object>> evaluations = new ArrayList<>();

    Ordering(final ShopServer s) {
        this.s = s;
        this.cat = s.cat;

        s.on("Orderapi/goods_place_order", TOKEN, this::preview);
        s.on("groupgoods/group_goods_place_order", TOKEN, this::preview);
        s.on("Orderapi/goods_submit_order", TOKEN, this::submit);
        s.on("groupgoods/group_goods_submit_order", TOKEN, this::submit);
        s.on("Orderapi/payment_information", TOKEN, r -> map("price_list", priceList(order(r))));
        s.on("Orderapi/goods_card_list", TOKEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Card c : r.user.cards) {
                if (c.storeTypes.contains(r.s("store_type"))) out.add(map("pid", c.pid, "card_id", c.cardId, "card_name", c.name, "balance", money(c.balance), "discount", c.discount));
            }
            return out;
        });
        s.on("Orderapi/card_pay", TOKEN, r -> {
            Order o = unpaid(order(r));
            Card c = s.accounts.card(r.user, r.need("pid"));
            if (!c.storeTypes.contains(o.storeType)) throw new Fail("该卡不能在本店使用");
            // the card's discount, unless the order already took it off (con_type "1")
            double amount = o.price.card > 0 ? o.price.pay : cents(o.price.pay * num(c.discount));
            if (c.balance + 0.001 < amount) throw new Fail("余额不足");
            c.balance = cents(c.balance - amount);
            o.payCard = c;
            o.cardDiscount = cents(o.price.pay - amount);
            o.bill = s.accounts.bill(r.user, c, false, amount, o);
            return map("integral", paid(o, amount, c.name));
        });
        s.on("orderpay/orderpay", TOKEN, r -> {
            Order o = unpaid(order(r));
            return payRequest(o.number, o.price.pay);
        });
        s.on("Orderapi/order_list", TOKEN, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String type = r.s("order_type");
            for (Order o : orders.values()) {
                if (o.user == r.user && !o.deleted && (type.isEmpty() || type.equals("0") || type.equals(tab(o.status)))) out.add(0, bean(o));
            }
            return ShopServer.page(out, r);
        });
        s.on("Orderapi/order_list_num", TOKEN, r -> {
            int[] n = new int[5];
            for (Order o : orders.values()) if (o.user == r.user && !o.deleted && !tab(o.status).isEmpty()) n[Integer.parseInt(tab(o.status))]++;
            int refunding = 0;
            for (Map<String, Object> f : refunds.values()) if (f.get("member_info_id").equals(r.user.pid) && inRefund((String) f.get("refund_status"))) refunding++;
            return map("obligation_num", n[1], "served_num", n[2], "serve_num", n[3], "appraise_num", n[4], "refund_num", refunding);
        });
        s.on("Orderapi/go_payment", TOKEN, r -> bean(order(r)));
        s.on("Orderapi/order_cancel", TOKEN, r -> {
            Order o = unpaid(order(r));
            o.status = "0002";
            if (o.price.couponUsed != null) o.price.couponUsed.put("created_date", "");
            if (o.price.voucherUsed != null) o.price.voucherUsed.put("created_date", "");
            r.message = "订单已取消";
            return null;
        });
        s.on("Orderapi/order_delete", TOKEN, r -> {
            Order o = order(r);
            if (!tab(o.status).isEmpty() || inRefund(o.status)) throw new Fail("订单进行中，不能删除");
            o.deleted = true;
            r.message = "删除成功";
            return null;
        });
        s.on("orderapi/order_urge", TOKEN, r -> {
            if (!order(r).status.equals("0037")) throw new Fail("订单已在处理");
            r.message = "已提醒商家尽快处理";
            return null;
        });
        s.on("orderapi/order_ok", TOKEN, r -> {
            Order o = order(r);
            if (!o.status.equals("0023")) throw new Fail("订单当前不能确认收货");
            o.status = "0028";
            r.message = "确认收货成功";
            return null;
        });
        s.on("Orderapi/order_next", TOKEN, r -> {
            Order o = order(r);
            String family = Catalogue.FAMILY_OF_ORDER.get(o.storeType);
            List<String> pids = new ArrayList<>();
            for (Map<String, Object> d : o.details) {
                Sku k = cat.sku((String) d.get("pid"));
                Line l = s.shopping.add(r.user, family, o.shopId, k, (Integer) d.get("goods_amount"), "");
                if (!pids.contains(l.pid)) pids.add(l.pid);
            }
            return map("shop_id", o.shopId, "pid", pids);
        });
        s.on("Orderapi/order_service_cabinet", TOKEN, r -> {
            Order o = order(r);
            return map("order_number", o.number, "self_service_cabinet_code", o.cabinet, "self_service_cabinet_code_t", o.cabinetT);
        });
        s.on("Orderapi/order_invoice", TOKEN, r -> {
            Order o = order(r);
            Map<String, Object> b = bean(o);
            b.put("recharge", o.bill != null ? o.bill : map("pid", "", "type", "2", "card_id", "", "before_balance", "", "now_balance", "",
                    "consumption_price", money(o.paid), "order_number", o.number, "organ", o.shopname, "store_id", o.shopId,
                    "pay_time", o.payTime, "status", "1", "origin", "app", "laundry_bread_market", o.storeType,
                    "member_info_id", o.user.pid, "created_by", o.user.mobile));
            return b;
        });

        // Refunds
        s.on("Refund/Refund_apply", TOKEN, r -> map("order_list", bean(order(r)), "refund_type", cat.refund_reasons));
        s.on("Refund/Refund_submit", TOKEN, r -> {
            Order o = order(r);
            if (o.payTime.isEmpty() || inRefund(o.status) || o.status.equals("0043")) throw new Fail("该订单不能申请退款");
            Map<String, String> reason = Catalogue.find(cat.refund_reasons, r.s("recharge_type_id"));
            if (reason == null) throw new Fail("请选择退款原因");
            Map<String, Object> f = map("pid", s.id(), "order_number", o.number, "name", reason.get("name"),
                    "recharge_type_id", reason.get("pid"), "refund_reason", r.s("refund_reason"), "refund_price", money(o.paid),
                    "refund_status", "0040", "refund_type", "1", "refund_payment_method", o.payWay,
                    "account", o.payCard == null ? "" : o.payCard.cardId, "order_shop", o.shopname, "recharge_number", o.number,
                    "created_time", now(), "created_by", r.user.mobile, "member_info_id", r.user.pid,
                    "approval_id", "", "hide", "0", "order_details_id", "", "recharge_type_old", "");
            refunds.put((String) f.get("pid"), f);
            o.prevStatus = o.status;
            o.status = "0040";
            r.message = "退款申请已提交";
            return map("pid", f.get("pid"));
        });
        s.on("refund/Refund_list", TOKEN, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : refunds.values()) {
                String st = (String) f.get("refund_status");
                if (!f.get("member_info_id").equals(r.user.pid) || r.s("order_type").equals("1") && !inRefund(st)) continue;
                Map<String, Object> b = bean(orders.get(f.get("order_number")));
                b.putAll(map("pid", f.get("pid"), "order_status", st, "name", label(st), "app_status", label(st)));
                out.add(0, b);
            }
            return ShopServer.page(out, r);
        });
        s.on("Refund/refund_details", TOKEN, r -> refund(r));
        s.on("Refund/refund_resetting", TOKEN, r -> {
            Map<String, Object> f = refund(r);
            if (!f.get("refund_status").equals("0040") && !f.get("refund_status").equals("0041")) throw new Fail("退款处理中，不能撤销");
            refunds.remove(f.get("pid"));
            Order o = orders.get(f.get("order_number"));
            o.status = o.prevStatus;
            r.message = "已撤销退款";
            return f;
        });
        s.on("Refund/refund_delete", TOKEN, r -> {
            Map<String, Object> f = refund(r);
            if (!f.get("refund_status").equals("0043")) throw new Fail("退款未完成，不能删除");
            refunds.remove(f.get("pid"));
            r.message = "删除成功";
            return f;
        });

        // Evaluations
        s.on("Appraise/Appraise_from", TOKEN, r -> {
            Order o = order(r);
            if (!tab(o.status).equals("4")) throw new Fail("该订单不能评价");
            List<Object> photos = new ArrayList<>(), names = new ArrayList<>();
            List<String> goodsIds = new ArrayList<>();
            List<byte[]> images = r.files.get("image[]");
            if (images != null) for (byte[] f : images) photos.add(map("photo", s.saveFile(f)));
            for (Map<String, Object> d : o.details) {
                names.add(map("name", d.get("name")));
                goodsIds.add((String) d.get("goods_id"));
            }
            double score = num(r.s("evaluation_score"));
            evaluations.add(0, map("pid", s.id(), "order_number", o.number, "member_info_id", r.user.pid, "type", r.s("type"),
                    "comment_content", r.s("comment_content"), "evaluation_score", r.s("evaluation_score"),
                    "evaluation_type", score >= 4 ? "1" : score >= 3 ? "2" : "3", "anonymous", r.s("anonymous"), "remark", "",
                    "created_date", now(), "goods_name", names, "photo", photos, "goods_ids", goodsIds));
            o.status = "0029";
            r.message = "评价成功";
            return null;
        });
        s.on("Appraise/Appraise_details", TOKEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : evaluations) if (e.get("member_info_id").equals(r.user.pid)) out.add(e);
            return out;
        });
        s.on("Appraise/Appraise_details_edit", TOKEN, r -> {
            for (Map<String, Object> e : evaluations) {
                if (e.get("pid").equals(r.s("pid")) && e.get("member_info_id").equals(r.user.pid)) {
                    e.put("remark", r.s("remark"));
                    return Collections.singletonList(e);
                }
            }
            throw new Fail("评价不存在");
        });
        s.on("Appraise/Appraise_all", ShopServer.OPEN, r -> {
            List<Object> list = new ArrayList<>();
            int all = 0, good = 0;
            String type = r.s("evaluation_type");
            for (Map<String, Object> e : evaluations) {
                if (!((List<?>) e.get("goods_ids")).contains(r.s("goods_id"))) continue;
                all++;
                if (e.get("evaluation_type").equals("1")) good++;
                if ((type.equals("1") || type.equals("2") || type.equals("3")) && !type.equals(e.get("evaluation_type"))) continue;
                User w = s.users.get(e.get("member_info_id"));
                boolean anonymous = "1".equals(e.get("anonymous"));
                list.add(map("pid", e.get("pid"), "member_info_id", w.pid, "user_name", anonymous ? "匿名用户" : w.name,
                        "user_pic", anonymous ? "" : w.head, "evaluation_score", e.get("evaluation_score"),
                        "comment_content", e.get("comment_content"), "anonymous", e.get("anonymous"), "photo", e.get("photo")));
            }
            return map("num", map("num", all, "percentage", all == 0 ? "0%" : Math.round(100.0 * good / all) + "%"), "list", list);
        });
    }

    /** The order tab of a status: "1" to pay, "2" to serve, "3" in service, "4" to evaluate, "" none. */
    static String tab(String status) {
        int c = (int) num(status);
        return c == 1 ? "1" : c == 37 || c >= 6 && c <= 22 ? "2" : c >= 23 && c <= 27 || c >= 32 && c <= 36 ? "3" : c == 28 || c == 38 ? "4" : "";
    }

    static boolean inRefund(String status) {
        return status.equals("0040") || status.equals("0041") || status.equals("0042");
    }

    static String label(String status) {
        int c = (int) num(status);
        if (c >= 2 && c <= 5) return "已取消";
        if (c >= 40 && c <= 43) return new String[] {"退款申请中", "客服审核中", "正在退款", "退款完成"}[c - 40];
        if (c == 23) return "待收货";
        String tab = tab(status);
        return tab.isEmpty() ? "已完成" : new String[] {"", "待付款", "待服务", "服务中", "待评价"}[Integer.parseInt(tab)];
    }

    private Order order(Req r) {
        Order o = orders.get(r.need("order_number"));
        if (o == null || o.user != r.user || o.deleted) throw new Fail("订单不存在");
        return o;
    }

    private static Order unpaid(Order o) {
        if (!o.status.equals("0001")) throw new Fail("订单已支付或已关闭");
        return o;
    }

    private Map<String, Object> refund(Req r) {
        Map<String, Object> f = refunds.get(r.need("pid"));
        if (f == null || !f.get("member_info_id").equals(r.user.pid)) throw new Fail("售后单不存在");
        return f;
    }

    boolean hasPaid(User u) {
        for (Order o : orders.values()) if (o.user == u && !o.payTime.isEmpty()) return true;
        return false;
    }

    /** A coupon (type "2") or freight voucher (type "1") the user may use on this shop and amount. */
    private static boolean usable(Map<String, Object> c, String type, String storeType, double amount) {
        String max = (String) c.get("coupon_price_max");
        return "".equals(c.get("created_date")) && now().compareTo((String) c.get("end_time")) <= 0 && type.equals(c.get("type"))
                && storeType.equals(c.get("store_type")) && (max.isEmpty() || amount >= num(max));
    }

    private static List<Map<String, Object>> usable(User u, String type, String storeType, double amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : u.coupons) if (usable(c, type, storeType, amount)) out.add(c);
        return out;
    }

    private static Map<String, Object> usable(User u, String pid, String type, String storeType, double amount) {
        for (Map<String, Object> c : usable(u, type, storeType, amount)) if (c.get("pid").equals(pid)) return c;
        throw new Fail("优惠券不可用");
    }

    /** Prices the cart lines named in json (each once) with the chosen promotions, card, coupon and freight. */
    private Price price(User u, Req r) {
        Price p = new Price();
        String storeType = r.need("store_type"), family = Catalogue.FAMILY_OF_ORDER.get(storeType);
        for (String pid : r.need("json").split(",")) {
            if (pid.trim().isEmpty()) continue;
            Line l = s.shopping.line(u, pid.trim());
            if (!l.family.equals(family)) throw new Fail("商品不属于该店铺");
            if (!p.lines.contains(l)) p.lines.add(l);
        }
        if (p.lines.isEmpty()) throw new Fail("请选择商品");
        Map<String, Double> byPromotion = new LinkedHashMap<>();
        for (Line l : p.lines) {
            double sum = l.sku.unitPrice() * l.quantity;
            p.money += sum;
            String promotion = l.sku.goods.full_minus_id;
            if (!promotion.isEmpty()) byPromotion.put(promotion, sum + (byPromotion.containsKey(promotion) ? byPromotion.get(promotion) : 0));
        }
        p.money = cents(p.money);
        for (Map.Entry<String, Double> e : byPromotion.entrySet()) {
            Map<String, String> promotion = Catalogue.find(cat.promotions, e.getKey());
            if (promotion == null) continue;
            if (p.fullText.isEmpty()) {
                p.fullText = promotion.get("name");
                p.threshold = promotion.get("full_price");
            }
            if (e.getValue() >= num(promotion.get("full_price"))) p.full += num(promotion.get("reduce_price"));
        }
        double goods = p.money - p.full;
        if (r.s("con_type").equals("1") && !r.s("con_pid").isEmpty()) {
            p.card = cents(goods * (1 - num(s.accounts.card(u, r.s("con_pid")).discount)));
        }
        if (r.s("con_type").equals("2") && !r.s("con_pid").isEmpty()) {
            p.couponUsed = usable(u, r.s("con_pid"), "2", storeType, goods);
            p.coupon = Math.min(num(p.couponUsed.get("coupon_price_min")), goods - p.card);
        }
        p.pei = r.s("sanhuan").equals("1") ? num(cat.config.get("lld_money")) : 0;
        if (!r.s("yun_pid").isEmpty()) {
            p.voucherUsed = usable(u, r.s("yun_pid"), "1", storeType, goods);
            String amount = (String) p.voucherUsed.get("coupon_price_min");
            p.freight = amount.isEmpty() ? p.pei : Math.min(num(amount), p.pei);
        }
        p.pay = cents(Math.max(0, goods - p.card - p.coupon + p.pei - p.freight));
        return p;
    }

    private Object preview(Req r) {
        Price p = price(r.user, r);
        String storeType = r.s("store_type");
        List<Object> goods = new ArrayList<>();
        for (Line l : p.lines) {
            Map<String, Object> m = Shopping.lineBean(l);
            m.put("goods_label_id", l.sku.goods.goods_label_id);
            m.put("full_minus", cat.promotionName(l.sku.goods.full_minus_id));
            goods.add(m);
        }
        Card card = null;
        for (Card c : r.user.cards) if (card == null && c.storeTypes.contains(storeType)) card = c;
        double amount = p.money - p.full;
        return map("goods", map("shopname", cat.shopName(storeType, p.lines.get(0).storeId), "goods_list", goods),
                "tariff", map("price", money(p.pay), "collect_money", money(p.money), "full", p.fullText, "mj_money", p.threshold,
                        "lld_money", cat.config.get("lld_money"), "wj_money", cat.config.get("wj_" + storeType), "y_money", money(amount),
                        "delive", money(p.pei), "cost_price", money(p.money), "delive_f", money(p.freight)),
                "card_list", card == null ? null : map("pid", card.pid, "card_name", card.name, "balance", money(card.balance)),
                "coupon", usable(r.user, "2", storeType, amount), "freight", usable(r.user, "1", storeType, amount));
    }

    private Object submit(Req r) {
        Price p = price(r.user, r);
        Order o = new Order();
        o.pid = s.id();
        o.number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + o.pid;
        o.user = r.user;
        o.price = p;
        o.storeType = r.s("store_type");
        o.ownVisit = r.s("own_visit").isEmpty() ? "1" : r.s("own_visit");
        o.ownAddress = r.s("own_address");
        o.shopId = p.lines.get(0).storeId;
        o.shopname = cat.shopName(o.storeType, o.ownVisit.equals("1") ? o.shopId : o.ownAddress);
        o.address = r.s("address");
        o.consignee = r.s("consignee");
        o.consigneeMobile = r.s("consignee_mobile");
        o.remarks = r.s("remarks");
        long t = System.currentTimeMillis();
        o.time = ShopServer.time(t);
        o.timeEnd = ShopServer.time(t + ShopServer.count(cat.config.get("pay_minutes"), 15) * 60000L);
        for (Line l : p.lines) {
            Catalogue.Goods g = l.sku.goods;
            o.details.add(map("pid", l.sku.pid, "goods_id", g.goods_id, "name", g.name, "photo", g.photo,
                    "specifications", Catalogue.specJson(l.sku), "goods_price", money(l.sku.unitPrice()), "goods_amount", l.quantity,
                    "promotion_price", l.sku.promotion_price, "full_minus_id", g.full_minus_id, "goods_type_parent_id", g.category,
                    "status", "1", "order_goods_status", "1", "water_code", g.family.equals("3") ? "W" + o.number + (o.details.size() + 1) : ""));
        }
        if (o.ownVisit.equals("3")) o.cabinet = String.format(Locale.ROOT, "%06d", s.random.nextInt(1000000));
        if (p.couponUsed != null) p.couponUsed.put("created_date", o.time);
        if (p.voucherUsed != null) p.voucherUsed.put("created_date", o.time);
        r.user.cart.removeAll(p.lines);
        orders.put(o.number, o);
        r.message = "下单成功";
        return map("price_list", priceList(o));
    }

    private static String amount(double v) {
        return v > 0 ? money(v) : "";
    }

    private static Map<String, Object> priceList(Order o) {
        Price p = o.price;
        return map("pid", o.pid, "order_number", o.number, "money", money(p.money), "price", money(p.pay), "pei_money", amount(p.pei),
                "full_minus_deduction", amount(p.full), "manjian_deduction", amount(p.full), "coupon_deduction", amount(p.coupon),
                "activity_card_deduction", amount(p.card), "freight_deduction", amount(p.freight));
    }

    /** An order as the order list, details, refund and receipt screens read it (GoPaymentApi.Bean). */
    private static Map<String, Object> bean(Order o) {
        Price p = o.price;
        int count = 0;
        for (Map<String, Object> d : o.details) count += (Integer) d.get("goods_amount");
        return map("pid", o.pid, "order_number", o.number, "name", label(o.status), "app_status", label(o.status),
                "order_status", o.status, "pay_status", o.payTime.isEmpty() ? "0" : "1", "store_type", o.storeType,
                "shopname", o.shopname, "own_visit", o.ownVisit, "consignee", o.consignee, "consignee_mobile", o.consigneeMobile,
                "address", o.address, "remarks", o.remarks, "order_price", money(p.money),
                "actual_payment", money(o.payTime.isEmpty() ? p.pay : o.paid), "order_time", o.time, "order_time_end", o.timeEnd,
                "goods_number", count, "details", o.details,
                "deduction", map("pid", o.pid, "order_number", o.number, "pei_money", amount(p.pei), "full_minus_deduction", amount(p.full),
                        "coupon_deduction", amount(p.coupon), "activity_card_deduction", amount(p.card),
                        "member_card_deduction", amount(o.cardDiscount), "freight_deduction", amount(p.freight)));
    }

    /** An order is paid: it waits for the merchant, and the buyer earns a point a yuan. */
    private int paid(Order o, double amount, String way) {
        o.paid = amount;
        o.payWay = way;
        o.payTime = now();
        o.status = "0037";
        int points = (int) Math.floor(amount);
        if (points > 0) s.accounts.points(o.user, points, "订单" + o.number + "消费");
        return points;
    }

    /** Parameters for the WeChat (partnerid ...), Alipay (type) and UnionPay (data.tn) SDKs. */
    Map<String, Object> payRequest(String number, double amount) {
        s.lastPayment = number;
        // Unlike a real WeChat Pay prepay request, whose sign is computed from the other
        // parameters with the merchant's key, this stub sends an empty appid and random hex for
        // sign and noncestr, so the WeChat SDK cannot accept it as a genuine payment.
        return map("appid", "", "partnerid", "shop-stand-in", "prepayid", number, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(s.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Long.toHexString(s.random.nextLong()), "type", "out_trade_no=" + number + "&total_amount=" + money(amount),
                "data", map("tn", number));
    }

    void markPaid(String number) {
        Order o = orders.get(number);
        if (o != null && o.status.equals("0001")) paid(o, o.price.pay, "在线支付");
        else if (!s.accounts.completeRecharge(number)) throw new IllegalArgumentException("nothing unpaid under " + number);
    }

    void setOrderStatus(String number, String status) {
        Order o = orders.get(number);
        if (o == null) throw new IllegalArgumentException("no order " + number);
        o.status = status;
        if (status.equals("0023") && o.ownVisit.equals("3") && o.cabinetT.isEmpty()) {
            o.cabinetT = String.format(Locale.ROOT, "%06d", s.random.nextInt(1000000));
        }
    }

    /** A refunded card payment goes back onto the card. */
    void setRefundStatus(String pid, String status) {
        Map<String, Object> f = refunds.get(pid);
        if (f == null) throw new IllegalArgumentException("no refund " + pid);
        f.put("refund_status", status);
        Order o = orders.get(f.get("order_number"));
        o.status = status;
        if (status.equals("0043") && o.payCard != null) o.payCard.balance = cents(o.payCard.balance + o.paid);
    }
}
