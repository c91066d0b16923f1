/*
 * Stand-in for the shop's server: its catalogue (stores, categories, goods with specs and prices,
 * promotions, banners, cards, recharge tiers, coupons, refund reasons, feedback types), read from
 * catalogue.json at start.
 */
package shopserver;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    /** Goods family (goods_sort type) of an order store_type, and back. */
    static final Map<String, String> FAMILY_OF_ORDER = pairs("1", "3", "2", "1", "3", "2", "4", "5");
    static final Map<String, String> ORDER_OF_FAMILY = pairs("3", "1", "1", "2", "2", "3", "5", "4");
    /** Goods family of the goods page's "browser" code (shop_card_num store_type), and back. */
    static final Map<String, String> FAMILY_OF_BROWSER = pairs("1", "3", "2", "2", "3", "1", "4", "5");
    static final Map<String, String> BROWSER_OF_FAMILY = pairs("3", "1", "2", "2", "1", "3", "5", "4");
    /** The cart store_id of each family but the convenience store's, whose store_id is a store. */
    static final Map<String, String> STORE_OF_FAMILY = pairs("3", "xy", "1", "mb", "5", "tuan");

    static final class Category {
        String pid, type, name, photo = "";
        int sort;
    }

    static final class Goods {
        String goods_id, category, name, photo = "", goods_label_id = "", full_minus_id = "";
        int sales_volume;
        /** Convenience stores that sell it; all when absent. */
        List<String> stores;
        LinkedHashMap<String, List<String>> specs = new LinkedHashMap<>();
        List<Sku> skus = new ArrayList<>();
        transient String family;
    }

    static final class Sku {
        String pid, price, promotion_price = "";
        LinkedHashMap<String, String> spec = new LinkedHashMap<>();
        transient Goods goods;

        /** The price a buyer pays: the promotion price when there is one. */
        double unitPrice() {
            return ShopServer.num(promotion_price.isEmpty() ? price : promotion_price);
        }
    }

    Map<String, String> shops, config;
    Map<String, Object> edition;
    List<Map<String, String>> ring, stores, promotions, banners, coupons, refund_reasons;
    List<Map<String, Object>> cards, tiers;
    Map<String, List<Map<String, String>>> feedback_types;
    List<Category> categories;
    List<Goods> goods;

    static Catalogue load() {
        try (Reader in = new InputStreamReader(Catalogue.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            Catalogue c = ShopServer.GSON.fromJson(in, Catalogue.class);
            for (Goods g : c.goods) {
                g.family = c.category(g.category).type;
                for (Sku s : g.skus) s.goods = g;
            }
            return c;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> pairs(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    Category category(String pid) {
        for (Category c : categories) if (c.pid.equals(pid)) return c;
        return null;
    }

    Goods goods(String goodsId) {
        for (Goods g : goods) if (g.goods_id.equals(goodsId)) return g;
        return null;
    }

    Sku sku(String pid) {
        for (Goods g : goods) for (Sku s : g.skus) if (s.pid.equals(pid)) return s;
        return null;
    }

    static Map<String, String> find(List<Map<String, String>> list, String pid) {
        for (Map<String, String> m : list) if (pid.equals(m.get("pid"))) return m;
        return null;
    }

    String shopName(String storeType, String storeId) {
        Map<String, String> store = find(stores, orEmpty(storeId));
        return store != null ? store.get("store_name") : orEmpty(shops.get(storeType));
    }

    String promotionName(String pid) {
        Map<String, String> p = find(promotions, pid);
        return p == null ? "" : p.get("name");
    }

    static String specJson(Sku s) {
        return ShopServer.GSON.toJson(s.spec);
    }

    /** A goods list item (FindGoodListApi.Bean), priced by its first SKU. */
    Map<String, Object> item(Goods g, String storeId) {
        Sku s = g.skus.get(0);
        List<String> specNames = new ArrayList<>(g.specs.keySet());
        return ShopServer.map("pid", s.pid, "goods_id", g.goods_id, "code", g.goods_id, "name", g.name, "photo", g.photo,
                "price", s.price, "promotion_price", s.promotion_price, "full_minus_id", g.full_minus_id,
                "full_minus", promotionName(g.full_minus_id), "goods_label_id", g.goods_label_id,
                "goods_type_parent_id", g.category, "sales_volume", g.sales_volume, "status", "1",
                "specifications", ShopServer.GSON.toJson(g.specs), "specifications_details", specJson(s),
                "specifications_ios", specNames, "store_id", storeId);
    }

    /**
     * The goods of a family that match a list request: category pid, name, price range,
     * specifications filter JSON (e.g. {"颜色": "红"}), sorted by find_type ("2" price rising,
     * "3" price falling, "4" sales, else catalogue order). Convenience goods only of store_id.
     */
    List<Goods> select(ShopServer.Req r, String family, String storeId) {
        Map<String, String> filter = Collections.emptyMap();
        try {
            Map<String, String> f = ShopServer.GSON.fromJson(r.s("specifications"), new TypeToken<Map<String, String>>() { }.getType());
            if (f != null) filter = f;
        } catch (JsonSyntaxException ignored) {
            // a filter the server cannot read filters nothing
        }
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods) {
            double price = g.skus.get(0).unitPrice();
            boolean ok = g.family.equals(family)
                    && (storeId.isEmpty() || g.stores == null || g.stores.contains(storeId))
                    && (r.s("pid").isEmpty() || g.category.equals(r.s("pid")))
                    && g.name.contains(r.s("name"))
                    && (r.s("minprice").isEmpty() || price >= ShopServer.num(r.s("minprice")))
                    && (r.s("maxprice").isEmpty() || price <= ShopServer.num(r.s("maxprice")));
            for (Map.Entry<String, String> e : filter.entrySet()) {
                List<String> options = g.specs.get(e.getKey());
                if (options != null && !options.contains(e.getValue())) ok = false;
            }
            if (ok) out.add(g);
        }
        final String sort = r.s("find_type");
        Collections.sort(out, (a, b) -> sort.equals("2") ? Double.compare(a.skus.get(0).unitPrice(), b.skus.get(0).unitPrice())
                : sort.equals("3") ? Double.compare(b.skus.get(0).unitPrice(), a.skus.get(0).unitPrice())
                : sort.equals("4") ? b.sales_volume - a.sales_volume : 0);
        return out;
    }
}
