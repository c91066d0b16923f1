/*
 * Stand-in for the shop's server: accounts and what hangs on them (session, profile, SMS codes,
 * cancellation, addresses, settings, favourites and footprints, coupons, member cards, recharges
 * and bills, points and the points mall, feedback, group leaders).
 */
package shopserver;

import shopserver.ShopServer.Card;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.ShopServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.DAY;
import static shopserver.ShopServer.OPEN;
import static shopserver.ShopServer.OPTIONAL;
import static shopserver.ShopServer.TOKEN;
import static shopserver.ShopServer.map;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.num;

/**
 * Registers the account routes with the shared ShopServer through s.on(path, access, handler) and
 * keeps the state those routes share. Most handlers read their input from r.s (which gives "" for
 * a missing field, as the isEmpty checks rely on) or r.need, and return the reply data. Routes
 * registered with TOKEN read r.user without a null check, so they depend on the server resolving
 * the session first. The other methods are shared helpers for the routes and for other ShopServer
 * parts: register, bill, payInStore, completeRecharge, ship and record.
 */
final class Accounts {

    /**
     * The form fields that editAddress copies into an address. A new address first gets "" under
     * each of them, so every key exists even when the form leaves some out.
     */
    static final String[] ADDRESS_FIELDS = {"latitude", "accuracy", "address", "map_title", "map_snippet", "consignee",
            "consignee_mobile", "province", "city", "area", "status", "type"};
    /** Address status of the default address. */
    static final String DEFAULT_ADDRESS = "1";

    /**
     * The shared server. Handlers use its users, sessions, smsCodes, random source, id generator
     * and catalogue (cat).
     */
    private final ShopServer s;
    /** Mobiles whose forget-password SMS code was checked, allowed one password reset. */
    private final Set<String> verified = new HashSet<>();
    /** Card recharges waiting for their WeChat/Alipay/UnionPay payment, by number. */
    final Map<String, Object[]> recharges = new LinkedHashMap<>();

    /**
     * Only registers handlers; none runs here, so cat is read later, at request time.
     */
    Accounts(final ShopServer s) {
        this.s = s;
        final Catalogue cat = s.cat;

        // Session and profile
        s.on("user/user_code", OPEN, r -> {
            // %06d pads to six digits, so a draw of 4217 becomes "004217". The key is mobile + "|"
            // + type, and each send replaces the earlier code for the same pair.
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.remove(r.need("mobile") + "|" + r.s("type"));
            s.smsCodes.put(r.need("mobile") + "|" + r.s("type"), code);
            r.message = "验证码已发送";
            return null;
        });
        s.on("code/checkout", OPEN, r -> {
            checkCode(r.s("phone"), r.s("code"));
            return null;
        });
        // The SMS code is checked before the duplicate test, so a wrong code fails first even for
        // a registered mobile. The new account is logged in at once and its token returned.
        s.on("user/register", OPEN, r -> {
            checkCode(r.need("mobile"), r.s("code"));
            if (s.user(r.s("mobile")) != null) throw new Fail("该手机号已注册");
            return map("token", s.login(register(r.s("mobile"), r.need("password"), r.s("Invite_code"))));
        });
        // An empty password selects SMS-code login; otherwise the password is compared as plain
        // text with the stored one.
        s.on("user/login", OPEN, r -> {
            User u = s.user(r.need("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            if (r.s("password").isEmpty()) checkCode(u.mobile, r.s("code"));
            else if (!r.s("password").equals(u.password)) throw new Fail("密码错误");
            return map("token", s.login(u));
        });
        // An unknown or empty token just removes nothing.
        s.on("user/logout", OPEN, r -> {
            s.sessions.remove(r.s("token"));
            return null;
        });
        // First step of the reset: a valid code marks the mobile as verified for the second step.
        s.on("user/forget_password_code", OPEN, r -> {
            checkCode(r.need("mobile"), r.s("code"));
            verified.add(r.s("mobile"));
            return null;
        });
        // verified.remove both tests and spends the mark, so each code check allows a single
        // reset. The u == null test comes first, so an unknown mobile never reaches remove.
        s.on("user/forget_password", OPEN, r -> {
            User u = s.user(r.need("mobile"));
            if (u == null || !verified.remove(u.mobile)) throw new Fail("请先验证手机号");
            u.password = r.need("password");
            return null;
        });
        // Resets the password in one step with the code alone, without the verified mark used by
        // forget_password.
        s.on("user/password", OPEN, r -> {
            checkCode(r.need("phone"), r.s("code"));
            User u = s.user(r.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            u.password = r.need("password");
            return null;
        });
        s.on("user/user_edit", TOKEN, r -> {
            User u = r.user;
            // An uploaded avatar is saved and its URL returned at once, so the rest of that form
            // is ignored.
            List<byte[]> avatar = r.files.get("head_portrait");
            if (avatar != null) {
                u.head = r.base + "files/" + s.saveFile(avatar.get(0));
                return u.head;
            }
            if (!r.s("password").isEmpty()) {
                // The old password is checked only when the form sends old_password; without it
                // the new password is taken as is.
                if (r.form.containsKey("old_password") && !r.s("old_password").equals(u.password)) throw new Fail("原密码错误");
                u.password = r.s("password");
            }
            // Empty fields leave the stored values as they are, so the form can send only what
            // changed.
            if (!r.s("name").isEmpty()) u.name = r.s("name");
            if (!r.s("sex").isEmpty()) u.sex = r.s("sex");
            if (!r.s("birthday").isEmpty()) u.birthday = r.s("birthday");
            if (!r.s("head_portrait").isEmpty()) u.head = r.s("head_portrait");
            return null;
        });
        s.on("user/user_replace_code", TOKEN, r -> {
            // Confirms a code sent to the current mobile; user_replace then needs a code for the
            // new one.
            if (!r.need("mobile").equals(r.user.mobile)) throw new Fail("手机号与当前账号不符");
            checkCode(r.s("mobile"), r.s("code"));
            return null;
        });
        s.on("user/user_replace", TOKEN, r -> {
            // The code is checked for the new mobile, which must not belong to another account.
            checkCode(r.need("mobile"), r.s("code"));
            if (s.user(r.s("mobile")) != null) throw new Fail("该手机号已注册");
            r.user.mobile = r.s("mobile");
            return null;
        });
        // "1" marks a user with no paid order, as judged by Ordering.hasPaid.
        s.on("user/new_user", TOKEN, r -> map("type", s.ordering.hasPaid(r.user) ? "0" : "1"));
        s.on("user/user_logout", TOKEN, r -> {
            long t = System.currentTimeMillis();
            // success_logout_time lies N days after the request, N being what ShopServer.count
            // gives for the cancel_days setting, with 60 passed as its second argument.
            r.user.cancellation = map("pid", s.id(), "member_info_id", r.user.pid, "created_by", r.user.mobile,
                    "logout_time", ShopServer.time(t), "valid", 1,
                    "success_logout_time", ShopServer.time(t + ShopServer.count(cat.config.get("cancel_days"), 60) * DAY));
            return null;
        });
        // At most one cancellation exists per user, so the list has zero or one entry; cancelling
        // clears it.
        s.on("user/user_logout_list", TOKEN, r -> r.user.cancellation == null ? new ArrayList<>()
                : Collections.singletonList(r.user.cancellation));
        s.on("user/user_logout_cancel", TOKEN, r -> {
            r.user.cancellation = null;
            return new ArrayList<>();
        });
        s.on("User/user_data", TOKEN, r -> {
            User u = r.user;
            // "password" reports only whether a password is set ("1") or not ("0"), and "tuan"
            // whether the user holds a type "1" card (see groupCard).
            return Collections.singletonList(map("name", u.name, "sex", u.sex, "birthday", u.birthday, "head_portrait", u.head,
                    "token", r.s("token"), "password", u.password.isEmpty() ? "0" : "1", "mobile", u.mobile,
                    "team", u.team ? "1" : "0", "tuan", groupCard(u) != null ? "1" : "0"));
        });

        // Settings and reference data
        s.on("user/user_pic", OPEN, r -> map("head", r.base + "files/", "goods", r.base + "files/"));
        s.on("edition/edition_list", OPTIONAL, r -> cat.edition);
        s.on("service/service", OPTIONAL, r -> map("phone", cat.config.get("service_phone")));
        s.on("", OPEN, r -> null);
        // An empty type lists every banner. sort goes through num and becomes an int, so "3" is
        // sent as 3.
        s.on("banner/Banner_list", OPEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> b : cat.banners) {
                if (!r.s("type").isEmpty() && !r.s("type").equals(b.get("type"))) continue;
                out.add(map("pid", b.get("pid"), "type", b.get("type"), "name", b.get("name"), "photo", "",
                        "features", b.get("features"), "goods_type", "", "sort", (int) num(b.get("sort")),
                        "created_by", "", "created_date", ""));
            }
            return out;
        });
        s.on("Storefront/Storefront_list", OPEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> st : cat.stores) {
                if (!r.s("type").isEmpty() && !r.s("type").equals(st.get("type"))) continue;
                // The store is copied before store_photo and km are added, so the catalogue's
                // entries stay unchanged.
                Map<String, Object> m = new LinkedHashMap<String, Object>(st);
                m.put("store_photo", "");
                m.put("km", 0);
                out.add(m);
            }
            return out;
        });
        s.on("order/three_circle", OPEN, r -> {
            List<Object> out = new ArrayList<>();
            // Points are numbered from "1" by their position: the third point gets pid "3".
            for (Map<String, String> p : cat.ring) out.add(map("pid", String.valueOf(out.size() + 1), "latitude", p.get("latitude"), "accuracy", p.get("accuracy")));
            return out;
        });
        s.on("order/chaoshijuli", OPEN, r -> map("smk_juli", cat.config.get("smk_juli")));
        s.on("goods/wj_smk_ps", OPTIONAL, r -> map("wj_money", cat.config.get("smk_wj_money")));

        // Addresses
        s.on("user/user_address", TOKEN, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            // The default address goes to the front and the others keep their order. For A, B
            // (default), C: [A], then [B, A], then [B, A, C].
            for (Map<String, Object> a : r.user.addresses) out.add(DEFAULT_ADDRESS.equals(a.get("status")) ? 0 : out.size(), a);
            return out;
        });
        s.on("user/user_address_add", TOKEN, r -> {
            // The address joins the list before editAddress runs; editAddress skips the address
            // itself when it clears the other defaults.
            Map<String, Object> a = map("pid", s.id(), "member_info_id", r.user.pid, "km", 0);
            for (String k : ADDRESS_FIELDS) a.put(k, "");
            r.user.addresses.add(a);
            editAddress(r, a);
            return null;
        });
        s.on("user/user_address_edit", TOKEN, r -> {
            // address() fails for an unknown pid, so only an existing address of this user is
            // edited.
            editAddress(r, address(r));
            return null;
        });
        s.on("user/user_address_del", TOKEN, r -> {
            // address() throws when the pid is unknown, so remove always finds the entry it is
            // given.
            r.user.addresses.remove(address(r));
            r.message = "删除成功";
            return null;
        });

        // Favourites and footprints (written by the goods web page: see ShopServer.addFavourite)
        s.on("Collect/Collect_list", TOKEN, r -> records(r.user.favourites));
        s.on("Collect/Collect_candel", TOKEN, r -> remove(r, r.user.favourites));
        s.on("footmark/footmark_list", TOKEN, r -> records(r.user.footprints));
        s.on("footmark/footmark_candel", TOKEN, r -> remove(r, r.user.footprints));

        // Coupons and freight vouchers
        s.on("coupon/Coupon_newlist", TOKEN, r -> {
            List<Object> out = new ArrayList<>();
            String now = now();
            for (Map<String, Object> c : r.user.coupons) {
                // A coupon counts as used once created_date is set; register leaves it "".
                // end_time and now() are compared as strings, which orders correctly only while
                // both share one fixed-width format.
                boolean used = !"".equals(c.get("created_date")), expired = now.compareTo((String) c.get("end_time")) > 0;
                // Used is tested before expiry, so a used coupon past end_time still reports "2".
                String state = used ? "2" : expired ? "3" : "1";
                // Either filter is skipped when left empty.
                if ((r.s("type").isEmpty() || r.s("type").equals(c.get("type"))) && (r.s("cou_type").isEmpty() || r.s("cou_type").equals(state))) {
                    out.add(c);
                }
            }
            return out;
        });

        // Member cards, recharges, bills
        s.on("card/card_list", TOKEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Card c : r.user.cards) out.add(map("pid", c.pid, "card_id", c.cardId, "card_type", c.type, "card_name", c.name, "balance", money(c.balance), "url", c.url));
            return out;
        });
        s.on("card/kaquanyi", TOKEN, r -> {
            // Gives the URL of the first card whose type matches, or "" when none does.
            for (Card c : r.user.cards) if (c.type.equals(r.s("type"))) return map("url", c.url);
            return map("url", "");
        });
        s.on("card/card_list_code", TOKEN, r -> {
            Card c = card(r.user, r.need("card_id"));
            // Three six-digit draws give an 18-digit code. It replaces any earlier code on the
            // card, and payInStore spends it.
            String code = String.format("%06d%06d%06d", s.random.nextInt(1000000), s.random.nextInt(1000000), s.random.nextInt(1000000));
            c.code = code;
            return Collections.singletonList(map("code", code, "card_name", c.name, "balance", money(c.balance),
                    "shop_card_type_pkid", c.pid, "cake_card_type_pkid", c.pid));
        });
        s.on("card/reserve_center", TOKEN, r -> {
            Card c = card(r.user, r.need("card_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : cat.tiers) {
                if (!c.type.equals(t.get("member_card_type_id"))) continue;
                Map<String, Object> m = new LinkedHashMap<>(t);
                m.put("sort", (int) num(t.get("sort")));
                m.put("recharge_photo", "");
                out.add(m);
            }
            return out;
        });
        // Compares the tier's discount with the card's: tier "0.9" and card "0.95" give 0.9 ≤
        // 0.95, so "1"; tier "1" on that card gives "2".
        s.on("Cardpay/card_verification", TOKEN, r -> {
            Card c = card(r.user, r.need("card_id"));
            return map("type", num(tier(r.need("recharge_pid")).get("discount")) <= num(c.discount) ? "1" : "2");
        });
        s.on("Cardpay/cardrecharge", TOKEN, r -> {
            Card c = card(r.user, r.need("card_id"));
            Map<String, Object> t = tier(r.need("recharge_pid"));
            // The number is also the key under which completeRecharge finds this recharge once the
            // payment is confirmed.
            String number = "R" + System.currentTimeMillis() + s.id();
            // "wx" and "ali" pick their labels; any other pay_type, empty included, gets the third
            // one.
            String way = r.s("pay_type").equals("wx") ? "微信支付" : r.s("pay_type").equals("ali") ? "支付宝支付" : "云闪付支付";
            // Holds user, card, tier and payment label, in the order completeRecharge reads them
            // back.
            recharges.put(number, new Object[] {r.user, c, t, way});
            return s.ordering.payRequest(number, num(t.get("price")));
        });
        s.on("Recharge/Recharge_list", TOKEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : r.user.bills) {
                boolean recharge = "1".equals(b.get("type"));
                String t = r.s("type");
                // && binds tighter than ||. Type "2" keeps consumption bills with status "1", type
                // "3" consumption bills with any other status (such as payInStore's "2"), type "4"
                // recharges only; any other type keeps all.
                if (t.equals("2") && (recharge || !"1".equals(b.get("status"))) || t.equals("3") && (recharge || "1".equals(b.get("status")))
                        || t.equals("4") && !recharge) continue;
                // add(0, ...) reverses the order, so the newest bill comes first.
                out.add(0, b);
            }
            return out;
        });
        s.on("Recharge/Recharge_details_news", TOKEN, r -> {
            for (Map<String, Object> b : r.user.bills) if (r.s("pid").equals(b.get("pid"))) return b;
            throw new Fail("账单不存在");
        });

        // Points and the points mall
        s.on("Integral/Integral_list", TOKEN, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> e : r.user.ledger) {
                // Type "1" or "2" keeps ledger entries of that type (earned or spent, as points()
                // writes them); any other type keeps all, newest first.
                if (!r.s("type").equals("1") && !r.s("type").equals("2") || r.s("type").equals(e.get("type"))) list.add(0, e);
            }
            // the stored-value balance that earns points (all cards), the points, the daily rate (%), yesterday's points
            double balance = 0;
            // The balances of all the user's cards are summed, whatever their type.
            for (Card c : r.user.cards) balance += c.balance;
            return map("intrgral", map("intrgral", money(balance), "all_intrgral", String.valueOf(r.user.points),
                    "all_intrgral_text", "当前积分", "proportion_intrgral", "3.65", "yes_intrgral", String.valueOf(earned(r.user, yesterday()))),
                    "intrgral_list", list);
        });
        s.on("Integralgoods/integral_groomgoods", TOKEN, r -> {
            List<Object> out = new ArrayList<>();
            int points = r.user.points;
            for (Catalogue.Goods g : cat.goods) {
                // Each item is judged by the price of its first SKU only.
                double p = num(g.skus.get(0).price);
                String t = r.s("type");
                // Only family "4" items are listed. Type "1" keeps those affordable with the
                // user's points, "2" those under 30000, "3" those from 30000 to 50000 inclusive,
                // "4" those above 50000. A price of exactly 30000 is left out by "2" and kept by
                // "3".
                if (!g.family.equals("4") || t.equals("1") && p > points || t.equals("2") && p >= 30000
                        || t.equals("3") && (p < 30000 || p > 50000) || t.equals("4") && p <= 50000) continue;
                out.add(map("pid", g.skus.get(0).pid, "name", g.name, "photo", g.photo, "price", g.skus.get(0).price,
                        "specifications", Catalogue.specJson(g.skus.get(0)), "code", g.goods_id));
            }
            return map("intrgral", points, "intrgral_goods_list", out);
        });
        s.on("Integralgoods/integral_order_sumbit", TOKEN, r -> {
            Catalogue.Sku sku = cat.sku(r.need("pid"));
            // The null test comes first, so an unknown pid fails with the same message as an item
            // outside the points mall.
            if (sku == null || !sku.goods.family.equals("4")) throw new Fail("商品不存在");
            // The SKU price is truncated to whole points, so 99.5 costs 99.
            int price = (int) num(sku.price);
            if (r.user.points < price) throw new Fail("积分不足");
            // points() records the spending as a type "2" ledger entry; the balance was checked
            // just above, since points() has no check of its own.
            points(r.user, -price, "兑换" + sku.goods.name);
            // The order starts as status "1" with no express data; ship later sets status "2" and
            // the tracking data.
            r.user.pointsOrders.add(0, map("order_number", "J" + System.currentTimeMillis() + s.id(), "order_price", sku.price,
                    "order_time", now(), "order_status", "1", "name", "待发货", "shopname", "积分商城", "store_type", "",
                    "details", Collections.singletonList(map("name", sku.goods.name, "photo", sku.goods.photo)),
                    "address", r.s("address"), "consignee", r.s("consignee"), "consignee_mobile", r.s("consignee_mobile"),
                    "express", null, "express_numbers", null));
            r.message = "兑换成功";
            return new ArrayList<>();
        });
        s.on("Integralgoods/integral_order_list", TOKEN, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : r.user.pointsOrders) {
                // An empty or "0" order_type lists every points order.
                if (r.s("order_type").isEmpty() || r.s("order_type").equals("0") || r.s("order_type").equals(o.get("order_status"))) out.add(o);
            }
            return ShopServer.page(out, r);
        });
        s.on("Integralgoods/integral_logistics", TOKEN, r -> {
            Map<String, Object> o = pointsOrder(r.user, r.need("order_number"));
            return map("order_number", o.get("order_number"), "address", o.get("address"), "express", o.get("express"),
                    "express_numbers", o.get("express_numbers"));
        });

        // Feedback (the path of the app's FeedbackApi, a class missing from the first commit)
        s.on("feedback/feedback_type", OPEN, r -> {
            // An unknown type gives an empty list rather than null.
            List<Map<String, String>> types = cat.feedback_types.get(r.s("type"));
            return types == null ? new ArrayList<>() : types;
        });
        s.on("feedback/feedback_star", TOKEN, r -> {
            List<String> images = new ArrayList<>();
            List<byte[]> parts = r.files.get("image[]");
            // Only the names returned by saveFile are kept with the feedback.
            if (parts != null) for (byte[] p : parts) images.add(s.saveFile(p));
            r.user.feedback.add(map("pid", s.id(), "content", r.s("content"), "feedback", r.s("feedback"), "phone", r.s("phone"),
                    "image", images, "created_date", now()));
            r.message = "提交成功";
            return new ArrayList<>();
        });

        // Group leaders
        s.on("Colonel/share", TOKEN, r -> {
            // Type "2" shares family "1" goods; any other type shares family "3" goods.
            String family = r.s("type").equals("2") ? "1" : "3";
            List<Object> goods = new ArrayList<>();
            for (Catalogue.Goods g : cat.goods) if (g.family.equals(family)) goods.add(cat.item(g, Catalogue.STORE_OF_FAMILY.get(family)));
            // Only team members get their invite code; others get "".
            return map("code", r.user.team ? r.user.code : "", "goods_list", goods);
        });
        s.on("Colonel/league", TOKEN, r -> {
            List<Object> list = new ArrayList<>();
            for (User m : members(r.user)) {
                // Each member's orders are counted by scanning every order, paid being those with
                // a payTime.
                int paid = 0, all = 0;
                for (Ordering.Order o : s.ordering.orders.values()) {
                    if (o.user != m) continue;
                    all++;
                    if (!o.payTime.isEmpty()) paid++;
                }
                list.add(map("pid", m.pid, "member_info_id", m.pid, "mobile", m.mobile, "created_date", m.created, "cou", paid, "cou_all", all));
            }
            return map("lists_num", list.size(), "list", list);
        });
        s.on("Colonel/record", TOKEN, r -> {
            List<User> members = members(r.user);
            Map<String, double[]> days = new LinkedHashMap<>();
            Set<User> buyers = new HashSet<>();
            double total = 0;
            int count = 0;
            for (Ordering.Order o : s.ordering.orders.values()) {
                // The date matches as a prefix of payTime, so a "yyyy-MM" prefix covers a whole
                // month. Unpaid orders are skipped.
                if (!members.contains(o.user) || o.payTime.isEmpty() || !o.payTime.startsWith(r.s("date"))) continue;
                // The first ten characters of payTime, the day, group the totals into one entry
                // per day.
                double[] d = days.get(o.payTime.substring(0, 10));
                if (d == null) days.put(o.payTime.substring(0, 10), d = new double[1]);
                d[0] += o.paid;
                total += o.paid;
                count++;
                buyers.add(o.user);
            }
            List<Object> details = new ArrayList<>();
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                // order_cou and order_money both carry the same day's paid amount.
                details.add(map("date", e.getKey(), "order_cou", money(e.getValue()[0]), "order_money", money(e.getValue()[0])));
            }
            // Totals are rounded to whole units: 12.5 becomes 13. order_user counts distinct
            // buyers.
            return map("details", details, "money_cou", (int) Math.round(total), "order_all", count,
                    "order_money", (int) Math.round(total), "order_user", buyers.size());
        });
    }

    /** Creates an account with the catalogue's cards and welcome coupons; an invite code joins a leader's group. */
    User register(String mobile, String password, String invite) {
        User u = new User(s.id(), mobile, password);
        // A group leader is the team user whose code equals the invite; with several such users
        // the last one found wins. An empty invite never matches.
        for (User l : s.users.values()) if (l.team && !invite.isEmpty() && l.code.equals(invite)) u.leader = l.pid;
        for (Map<String, Object> def : s.cat.cards) {
            // Cards flagged "group" are given only to users who joined a leader.
            if (Boolean.TRUE.equals(def.get("group")) && u.leader.isEmpty()) continue;
            Card c = new Card();
            c.pid = s.id();
            // Card numbers are "8800" + user pid + card pid.
            c.cardId = "8800" + u.pid + c.pid;
            c.type = (String) def.get("card_type");
            c.name = (String) def.get("card_name");
            c.discount = (String) def.get("discount");
            c.url = (String) def.get("url");
            @SuppressWarnings("unchecked") List<String> types = (List<String>) def.get("store_types");
            c.storeTypes = types;
            u.cards.add(c);
        }
        long t = System.currentTimeMillis();
        for (Map<String, String> def : s.cat.coupons) {
            Map<String, Object> c = new LinkedHashMap<String, Object>(def);
            // "days" is only the validity length: seven days gives an end_time seven DAY periods
            // after registration.
            c.remove("days");
            c.putAll(map("pid", s.id(), "member_info_id", u.pid, "store_id", "", "status", "1", "created_by", "system",
                    "created_date", "", "date_time", ShopServer.time(t), "star_time", ShopServer.time(t),
                    "end_time", ShopServer.time(t + (long) num(def.get("days")) * DAY)));
            u.coupons.add(c);
        }
        // The user is stored only after cards and coupons are built.
        s.users.put(u.pid, u);
        return u;
    }

    /** Accepts a code sent to the mobile for any purpose. */
    private void checkCode(String mobile, String code) {
        // Any stored code for the mobile is accepted, whatever type it was sent for. A match
        // leaves the code in smsCodes, so it can be checked again. An empty code never matches.
        for (Map.Entry<String, String> e : s.smsCodes.entrySet()) {
            if (e.getKey().startsWith(mobile + "|") && e.getValue().equals(code) && !code.isEmpty()) return;
        }
        throw new Fail("验证码错误");
    }

    private Map<String, Object> address(Req r) {
        for (Map<String, Object> a : r.user.addresses) if (r.s("pid").equals(a.get("pid"))) return a;
        throw new Fail("地址不存在");
    }

    /** Only one address is the default. */
    private void editAddress(Req r, Map<String, Object> a) {
        // ShopServer.copy fills the address from the form's ADDRESS_FIELDS.
        ShopServer.copy(r, a, ADDRESS_FIELDS);
        if (DEFAULT_ADDRESS.equals(a.get("status"))) {
            // Making this address the default sets every other default of the user to "0", so the
            // user has at most one.
            for (Map<String, Object> other : r.user.addresses) if (other != a && DEFAULT_ADDRESS.equals(other.get("status"))) other.put("status", "0");
        }
    }

    Card card(User u, String cardIdOrPid) {
        // The card is found by its card number or by its pid.
        for (Card c : u.cards) if (c.cardId.equals(cardIdOrPid) || c.pid.equals(cardIdOrPid)) return c;
        throw new Fail("会员卡不存在");
    }

    Card groupCard(User u) {
        // The user's first type "1" card, or null when none.
        for (Card c : u.cards) if (c.type.equals("1")) return c;
        return null;
    }

    private Map<String, Object> tier(String pid) {
        for (Map<String, Object> t : s.cat.tiers) if (pid.equals(t.get("pid"))) return t;
        throw new Fail("充值档位不存在");
    }

    /** A stored-value bill: type "1" recharge, "2" consumption (of an order). */
    Map<String, Object> bill(User u, Card c, boolean recharge, double amount, Ordering.Order o) {
        // before_balance assumes the card's balance already changed. A recharge of 100 leaving 150
        // gives 50; a payment of 30 leaving 70 gives 100.
        Map<String, Object> b = map("pid", s.id(), "type", recharge ? "1" : "2", "type_name", c.name,
                "recharge_price", recharge ? money(amount) : "", "consumption_price", recharge ? "" : money(amount),
                "before_balance", money(c.balance + (recharge ? -amount : amount)), "now_balance", money(c.balance),
                "laundry_bread_market", o == null ? "" : o.storeType, "order_number", o == null ? "" : o.number,
                "store_name", o == null ? "" : o.shopname, "organ", o == null ? "" : o.shopname, "store_id", o == null ? "" : o.shopId,
                "pay_time", now(), "status", "1", "origin", "app", "pay_name", c.name, "card_id", c.cardId,
                "member_info_id", u.pid, "created_by", u.mobile);
        u.bills.add(b);
        return b;
    }

    /** An offline payment (bill status "2") with a card's payment code; the code is used up. */
    void payInStore(String code, String storeType, double amount) {
        // Every user's cards are searched for the code, since the till knows only the code.
        for (User u : s.users.values()) {
            for (Card c : u.cards) {
                if (code.isEmpty() || !code.equals(c.code)) continue;
                // The 0.001 margin absorbs floating-point error, so 9.9999999 covers an amount of
                // 10.
                if (c.balance + 0.001 < amount) throw new IllegalStateException("余额不足");
                // Clearing the code makes it single-use. The failures here are plain exceptions
                // rather than Fail.
                c.code = "";
                c.balance = ShopServer.cents(c.balance - amount);
                Map<String, Object> b = bill(u, c, false, amount, null);
                // The bill is reshaped as an in-store payment with no order.
                b.putAll(map("status", "2", "origin", "门店", "laundry_bread_market", storeType, "store_name", s.cat.shopName(storeType, "")));
                return;
            }
        }
        throw new IllegalArgumentException("no card shows the code " + code);
    }

    /** Points earned on the day ("yyyy-MM-dd"; "" = ever). */
    int earned(User u, String day) {
        int sum = 0;
        for (Map<String, Object> e : u.ledger) {
            // Only type "1" entries (earnings) count, matched by the date prefix of created_date.
            if ("1".equals(e.get("type")) && ((String) e.get("created_date")).startsWith(day)) sum += (int) num(e.get("quantity"));
        }
        return sum;
    }

    static String yesterday() {
        // The first ten characters of the time one DAY ago, the date part read by earned.
        return ShopServer.time(System.currentTimeMillis() - DAY).substring(0, 10);
    }

    void points(User u, int delta, String explain) {
        u.points += delta;
        // quantity is stored without a sign and the sign goes into type: -50 gives "50" of type
        // "2", while zero counts as type "1".
        u.ledger.add(map("created_date", now(), "explain", explain, "quantity", String.valueOf(Math.abs(delta)), "type", delta >= 0 ? "1" : "2"));
    }

    /** A card recharge paid through WeChat/Alipay/UnionPay: the balance grows, the tier's discount applies. */
    boolean completeRecharge(String number) {
        // remove makes completion one-time: a second call for the same number gives false and
        // credits nothing.
        Object[] rc = recharges.remove(number);
        if (rc == null) return false;
        Card c = (Card) rc[1];
        @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) rc[2];
        c.balance += num(t.get("price"));
        // The tier's discount replaces the card's only when lower: tier "0.85" on a "0.9" card
        // gives "0.85", but never the other way.
        if (num(t.get("discount")) < num(c.discount)) c.discount = (String) t.get("discount");
        // The bill is made after the balance grows, as bill() expects; pay_name is then replaced
        // by the payment label.
        bill((User) rc[0], c, true, num(t.get("price")), null).put("pay_name", rc[3]);
        return true;
    }

    private Map<String, Object> pointsOrder(User u, String number) {
        for (Map<String, Object> o : u.pointsOrders) if (number.equals(o.get("order_number"))) return o;
        throw new Fail("订单不存在");
    }

    void ship(String number, String express, String expressNumber) {
        // Every user's points orders are searched, since only the order number is given.
        for (User u : s.users.values()) {
            for (Map<String, Object> o : u.pointsOrders) {
                if (!number.equals(o.get("order_number"))) continue;
                o.putAll(map("order_status", "2", "name", "待收货", "express", express, "express_numbers", expressNumber));
                return;
            }
        }
        throw new IllegalArgumentException("no points order " + number);
    }

    /** A favourite or footprint of a goods SKU. */
    void record(List<Map<String, Object>> list, User u, String skuPid) {
        Catalogue.Sku sku = s.cat.sku(skuPid);
        Catalogue.Goods g = sku.goods;
        // Newest first. price and collect_price start equal; records() later refreshes price only,
        // so collect_price keeps the price when recorded.
        list.add(0, map("pid", s.id(), "goods_id", g.goods_id, "goods_details_id", sku.pid, "name", g.name, "photo", g.photo,
                "price", money(sku.unitPrice()), "collect_price", money(sku.unitPrice()), "collect_time", now(),
                "goods_shop_type", Catalogue.orEmpty(Catalogue.BROWSER_OF_FAMILY.get(g.family)), "member_info_id", u.pid,
                "specifications", ShopServer.GSON.toJson(g.specs), "specifications_details", Catalogue.specJson(sku),
                "store", Catalogue.orEmpty(Catalogue.STORE_OF_FAMILY.get(g.family))));
    }

    /** Favourites or footprints with today's prices. */
    private List<Map<String, Object>> records(List<Map<String, Object>> list) {
        // Each record's price is read again from its SKU, so the list shows current prices.
        for (Map<String, Object> m : list) m.put("price", money(s.cat.sku((String) m.get("goods_details_id")).unitPrice()));
        return list;
    }

    private Object remove(Req r, List<Map<String, Object>> list) {
        // Removes every entry whose pid is listed in the json field; pids that match nothing are
        // ignored.
        Set<String> pids = ShopServer.pids(r.need("json"));
        for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) if (pids.contains(it.next().get("pid"))) it.remove();
        r.message = "删除成功";
        return new ArrayList<>();
    }

    private List<User> members(User leader) {
        List<User> out = new ArrayList<>();
        // Members are the users whose leader field holds this user's pid.
        for (User m : s.users.values()) if (m.leader.equals(leader.pid)) out.add(m);
        return out;
    }
}
