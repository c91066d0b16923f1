/*
 * Stand-in for the shop's server: the catalogue's endpoints (categories, goods lists, filters,
 * SKU lookup, promotions) and the four shopping carts.
 */
package shopserver;

import shopserver.Catalogue.Goods;
import shopserver.Catalogue.Sku;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Line;
import shopserver.ShopServer.Req;
import shopserver.ShopServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.OPEN;
import static shopserver.ShopServer.OPTIONAL;
import static shopserver.ShopServer.TOKEN;
import static shopserver.ShopServer.map;
import static shopserver.ShopServer.money;

final class Shopping {

    private final ShopServer s;
    private final Catalogue cat;

    Shopping(final ShopServer s) {
        this.s = s;
        this.cat = s.cat;

        s.on("goods/goods_sort", OPEN, r -> {
            List<Object> out = new ArrayList<>();
            for (Catalogue.Category c : cat.categories) {
                if (c.type.equals(r.s("type"))) out.add(map("pid", c.pid, "name", c.name, "photo", c.photo, "parentId", "0", "sort", c.sort, "status", "1", "type", c.type));
            }
            return out;
        });
        s.on("groom/Groom_all_j", OPEN, r -> {
            String family = Catalogue.orEmpty(Catalogue.FAMILY_OF_ORDER.get(r.s("store_type")));
            List<Goods> goods = cat.select(new Req(), family, r.s("store_id"));
            Collections.sort(goods, (a, b) -> b.sales_volume - a.sales_volume);
            return items(goods.subList(0, Math.min(6, goods.size())), family, r.s("store_id"));
        });
        s.on("groom/Groom_all_w", OPTIONAL, r -> {
            String yesterday = r.user == null ? "0" : String.valueOf(s.accounts.earned(r.user, Accounts.yesterday()));
            return map("yesterday_integral", yesterday, "seckill", new ArrayList<>(), "Collage", new ArrayList<>(), "rush", new ArrayList<>());
        });
        s.on("goods/meiyi_goods", OPEN, r -> items(cat.select(r, "3", ""), "3", ""));
        s.on("cakegoods/cake_goods", OPEN, r -> items(cat.select(r, "1", ""), "1", ""));
        s.on("smkgoods/smk_goods", OPEN, r -> items(cat.select(r, "2", r.s("store_id")), "2", r.s("store_id")));
        s.on("Groupgoods/group_goods", OPTIONAL, r -> items(cat.select(r, "5", ""), "5", ""));
        s.on("Integralgoods/integral_goods", OPTIONAL, r -> {
            List<Goods> goods = cat.select(r, "4", "");
            // type (the "兑换" toggle) keeps only what the user's points can buy
            if (!r.s("type").isEmpty()) for (Iterator<Goods> it = goods.iterator(); it.hasNext(); ) if (ShopServer.num(it.next().skus.get(0).price) > (r.user == null ? 0 : r.user.points)) it.remove();
            List<Object> out = items(goods, "4", "");
            // a points goods is redeemed as its SKU: its specifications are the chosen options
            for (int i = 0; i < out.size(); i++) ((Map<String, Object>) out.get(i)).put("specifications", Catalogue.specJson(goods.get(i).skus.get(0)));
            return out;
        });
        s.on("goods/meiyi_list", OPTIONAL, r -> {
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Goods g : cat.select(r, "3", "")) {
                if (!byCategory.containsKey(g.category)) byCategory.put(g.category, new ArrayList<>());
                byCategory.get(g.category).add(cat.item(g, "xy"));
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
                Catalogue.Category c = cat.category(e.getKey());
                groups.add(map("pid", Collections.singletonList(map("pid", c.pid, "name", c.name, "photo", c.photo, "detail", e.getValue()))));
            }
            return map("full", promotions("3"), "goods_list", groups);
        });
        for (String path : new String[] {"goods/goods_screen", "smkgoods/goods_screen"}) s.on(path, OPEN, this::screen);
        for (String path : new String[] {"goods/goods_alert", "cakegoods/goods_alert", "goods/goods_alert_group", "smkgoods/goods_alert"}) {
            s.on(path, OPEN, this::alert);
        }
        for (String path : new String[] {"goods/full_list", "cakegoods/full_list"}) {
            s.on(path, OPTIONAL, r -> {
                Map<String, String> p = Catalogue.find(cat.promotions, r.need("pid"));
                if (p == null) throw new Fail("活动不存在");
                List<Object> goods = new ArrayList<>();
                for (Goods g : cat.goods) if (g.full_minus_id.equals(p.get("pid"))) goods.add(cat.item(g, storeOf(g.family)));
                return map("full", Collections.singletonList(promotion(p)), "goods", goods);
            });
        }
        s.on("goods/cou_list", OPTIONAL, r -> makeUp("3"));
        s.on("cakegoods/cou_list", OPTIONAL, r -> makeUp("1"));

        // Carts
        s.on("shopcar/shopcar_add", TOKEN, r -> {
            Sku sku = cat.sku(r.s("goods_info_detils_id"));
            if (sku == null && cat.goods(r.s("goods_info_id")) != null) sku = cat.goods(r.s("goods_info_id")).skus.get(0);
            if (sku == null || !Catalogue.ORDER_OF_FAMILY.containsKey(r.s("type"))) throw new Fail("商品不存在");
            Line l = add(r.user, r.s("type"), r.s("store_id"), sku, Math.max(1, ShopServer.count(r.s("quantity"), 1)), r.s("price"));
            r.message = "添加购物车成功";
            return map("pid", l.pid, "member_info_id", r.user.pid, "goods_info_detils_id", sku.pid, "goods_info_id", sku.goods.goods_id,
                    "store_id", l.storeId, "goods_type_parent_id", sku.goods.category, "price", l.price, "quantity", l.quantity, "type", l.family);
        });
        s.on("shopcar/shopcar_edit", TOKEN, r -> {
            line(r.user, r.need("pid")).quantity = Math.max(1, ShopServer.count(r.need("quantity"), 1));
            return null;
        });
        s.on("shopcar/shopcar_del", TOKEN, r -> {
            Set<String> pids = ShopServer.pids(r.need("json"));
            for (Iterator<Line> it = r.user.cart.iterator(); it.hasNext(); ) if (pids.contains(it.next().pid)) it.remove();
            r.message = "删除成功";
            return null;
        });
        s.on("shopcar/shop_card_list", TOKEN, r -> cart(r.user, "3", ""));
        s.on("shopcar/shop_card_list_cakes", TOKEN, r -> cart(r.user, "1", ""));
        s.on("shopcar/shop_card_list_smks", TOKEN, r -> cart(r.user, "2", r.s("store_id")));
        s.on("shopcar/shop_card_list_group", TOKEN, r -> cart(r.user, "5", ""));
        s.on("shopcar/shop_card_num", TOKEN, r -> {
            String family = Catalogue.orEmpty(Catalogue.FAMILY_OF_BROWSER.get(r.s("store_type")));
            int num = 0;
            for (Line l : lines(r.user, family, family.equals("2") ? r.s("store_id") : "")) num += l.quantity;
            return map("num", num);
        });
    }

    private static String storeOf(String family) {
        return Catalogue.orEmpty(Catalogue.STORE_OF_FAMILY.get(family));
    }

    private List<Object> items(List<Goods> goods, String family, String storeId) {
        List<Object> out = new ArrayList<>();
        for (Goods g : goods) out.add(cat.item(g, family.equals("2") ? storeId : storeOf(family)));
        return out;
    }

    /** Filter groups of a category: one per spec name, with the options its goods offer. */
    private Object screen(Req r) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (Goods g : cat.goods) {
            if (!g.category.equals(r.s("pid"))) continue;
            for (Map.Entry<String, List<String>> e : g.specs.entrySet()) {
                if (!groups.containsKey(e.getKey())) groups.put(e.getKey(), new ArrayList<String>());
                for (String o : e.getValue()) if (!groups.get(e.getKey()).contains(o)) groups.get(e.getKey()).add(o);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : groups.entrySet()) {
            String pid = r.s("pid") + "-" + (out.size() + 1);
            List<Object> detail = new ArrayList<>();
            for (String o : e.getValue()) detail.add(map("pid", pid + "-" + (detail.size() + 1), "name", o, "template_id", pid, "good_unit_id", ""));
            out.add(map("pid", pid, "name", e.getKey(), "sort", out.size() + 1, "minPrice", "", "maxPrice", "", "detail", detail));
        }
        return out;
    }

    /** The SKU of a goods with the chosen options ({"颜色": "红"}); empty when none matches. */
    private Object alert(Req r) {
        Goods g = cat.goods(r.need("goods_id"));
        if (g == null) throw new Fail("商品不存在");
        Map<String, String> chosen;
        try {
            chosen = ShopServer.GSON.fromJson(r.s("specifications"), new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType());
        } catch (com.google.gson.JsonSyntaxException e) {
            throw new Fail("规格格式错误");
        }
        List<Object> out = new ArrayList<>();
        for (Sku k : g.skus) {
            if (chosen != null && !chosen.equals(k.spec)) continue;
            out.add(map("pid", k.pid, "goods_id", g.goods_id, "title", g.name, "photo", g.photo, "price", k.price,
                    "promotion_price", k.promotion_price, "specifications", Catalogue.specJson(k), "goods_type_parent_id", g.category,
                    "status", "1", "activity_price", "", "seckill_price", "", "snap_up_price", "", "purchase_price", "",
                    "member_card_discount", "", "brand_id", "", "colour_id", ""));
            if (chosen == null) break;
        }
        return out;
    }

    private static Map<String, Object> promotion(Map<String, String> p) {
        return map("pid", p.get("pid"), "name", p.get("name"), "full_price", p.get("full_price"), "reduce_price", p.get("reduce_price"),
                "fulltext", "满" + p.get("full_price") + "元减" + p.get("reduce_price") + "元");
    }

    private List<Object> promotions(String family) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : cat.promotions) {
            for (Goods g : cat.goods) {
                if (g.family.equals(family) && g.full_minus_id.equals(p.get("pid"))) {
                    out.add(promotion(p));
                    break;
                }
            }
        }
        return out;
    }

    /** Goods to make up a promotion's threshold (凑单): the family's promoted goods, cheapest first. */
    private Object makeUp(String family) {
        List<Goods> goods = new ArrayList<>();
        for (Goods g : cat.goods) if (g.family.equals(family) && !g.full_minus_id.isEmpty()) goods.add(g);
        Collections.sort(goods, (a, b) -> Double.compare(a.skus.get(0).unitPrice(), b.skus.get(0).unitPrice()));
        return map("full", promotions(family), "goods", items(goods, family, ""));
    }

    /** Adds to the cart; the same SKU in the same cart only raises the quantity. */
    Line add(User u, String family, String storeId, Sku sku, int quantity, String price) {
        for (Line l : u.cart) {
            if (l.sku == sku && l.family.equals(family) && l.storeId.equals(storeId)) {
                l.quantity += quantity;
                return l;
            }
        }
        Line l = new Line();
        l.pid = s.id();
        l.family = family;
        l.storeId = storeId;
        l.sku = sku;
        l.quantity = quantity;
        l.price = price.isEmpty() ? money(sku.unitPrice()) : price;
        u.cart.add(l);
        return l;
    }

    Line line(User u, String pid) {
        for (Line l : u.cart) if (l.pid.equals(pid)) return l;
        throw new Fail("购物车商品不存在");
    }

    private static List<Line> lines(User u, String family, String storeId) {
        List<Line> out = new ArrayList<>();
        for (Line l : u.cart) if (l.family.equals(family) && (storeId.isEmpty() || l.storeId.equals(storeId))) out.add(l);
        return out;
    }

    /** A cart line as the cart lists and the order preview show it, at today's prices. */
    static Map<String, Object> lineBean(Line l) {
        Goods g = l.sku.goods;
        return map("pid", l.pid, "name", g.name, "photo", g.photo, "price", l.sku.price, "promotion_price", l.sku.promotion_price,
                "shopcar_price", l.price, "quantity", l.quantity, "specifications", Catalogue.specJson(l.sku),
                "goods_type_parent_id", g.category, "full_minus_id", g.full_minus_id, "status", "1");
    }

    private Object cart(User u, String family, String storeId) {
        List<Object> list = new ArrayList<>(), full = new ArrayList<>();
        for (Line l : lines(u, family, storeId)) {
            list.add(lineBean(l));
            Map<String, String> p = Catalogue.find(cat.promotions, l.sku.goods.full_minus_id);
            if (p != null && !full.contains(promotion(p))) full.add(promotion(p));
        }
        return map("cart_list", list, "full", full);
    }
}
