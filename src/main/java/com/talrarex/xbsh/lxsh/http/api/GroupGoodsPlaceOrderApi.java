/*
 * Collects the parameters for placing a group-goods order (con_pid, con_type, a json string,
 * sanhuan, store_type, yun_pid and the stored token) through setters that return this, and gives a
 * fixed path through c(). Most setters skip empty strings and throw on null; setStoreType stores
 * whatever it gets. The nested Bean and its static member classes form a tree of field holders:
 * one card entry, two lists of FreightBean entries, a goods block with its own item list, and a
 * TariffBean of charge fields. Each holder only stores and returns values, and no method computes
 * anything across fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

//立即购买
public final class GroupGoodsPlaceOrderApi implements c_2  {

    /**
     * Empty con_pid is ignored and the earlier value kept. Passing null throws
     * NullPointerException when isEmpty is called on it.
     */
    public GroupGoodsPlaceOrderApi setConPid(String con_pid) {
        if (!con_pid.isEmpty()) {
            this.con_pid = con_pid;
        }
        return this;
    }

    /**
     * con_type follows the same rule: "" keeps the previous value, and null throws.
     */
    public GroupGoodsPlaceOrderApi setConType(String con_type) {
        if (!con_type.isEmpty()) {
            this.con_type = con_type;
        }
        return this;
    }

    @Override
    public String c() {
        return "groupgoods/group_goods_place_order";
    }

    /**
     * The json value is taken as an already-built string and stored without parsing or validation.
     * Only the empty check applies, so "" leaves the earlier value in place.
     */
    public GroupGoodsPlaceOrderApi setJson(String json) {
        if (!json.isEmpty()) {
            this.json = json;
        }
        return this;
    }

    /**
     * sanhuan follows the same empty-skip rule, and a null argument throws.
     */
    public GroupGoodsPlaceOrderApi setSanhuan(String sanhuan) {
        if (!sanhuan.isEmpty()) {
            this.sanhuan = sanhuan;
        }
        return this;
    }

    /**
     * store_type is stored unchecked, so null or "" overwrites whatever was set before.
     */
    public GroupGoodsPlaceOrderApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    /**
     * yun_pid keeps its earlier value when given "", like the other checked setters.
     */
    public GroupGoodsPlaceOrderApi setYunPid(String yun_pid) {
        if (!yun_pid.isEmpty()) {
            this.yun_pid = yun_pid;
        }
        return this;
    }

    /**
     * Each field stays null until its setter or applyToken assigns it; an unset field and a field
     * skipped because of an empty argument look the same afterwards.
     */
    private String token;
    private String con_pid;
    private String con_type;
    private String json;
    private String sanhuan;
    private String store_type;
    private String yun_pid;

    /**
     * Reads the stored token once, at call time, so call it again after the stored value changes.
     */
    public GroupGoodsPlaceOrderApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Not Serializable, unlike the Bean in GroupGoodsApi, so it cannot go through Java
     * serialization as it stands. Its five fields read null until their setters run.
     */
    public final static class Bean {
        private CardListBean card_list;
        /**
         * coupon reuses FreightBean as its element type, so coupon and freight entries share one
         * set of fields and getters.
         */
        private List<FreightBean> coupon;
        private List<FreightBean> freight;
        private GoodsBean goods;
        private TariffBean tariff;

        public CardListBean getCardList() {
            return card_list;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this Bean.
         */
        public List<FreightBean> getCoupon() {
            return coupon;
        }

        public List<FreightBean> getFreight() {
            return freight;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public TariffBean getTariff() {
            return tariff;
        }

        public void setCardList(CardListBean card_list) {
            this.card_list = card_list;
        }

        public void setCoupon(List<FreightBean> coupon) {
            this.coupon = coupon;
        }

        public void setFreight(List<FreightBean> freight) {
            this.freight = freight;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setTariff(TariffBean tariff) {
            this.tariff = tariff;
        }

        /**
         * A single holder shared by the coupon and freight lists. Every String field defaults to
         * null, and the Ture flag defaults to false.
         */
        public static class FreightBean {

            private String coupon_name;
            private String pid;
            /**
             * The coupon price bounds are kept as strings, so no numeric check between the maximum
             * and the minimum happens in this class.
             */
            private String coupon_price_max;
            private String coupon_price_min;
            private String mold;
            /**
             * The start and end times are held as raw strings. Nothing here parses them or checks
             * that star_time comes before end_time.
             */
            private String star_time;
            private String member_info_id;
            private String end_time;
            private String status;
            private String type;
            private String store_id;
            private String created_by;
            /**
             * Ture is the only non-String field and the only one given an explicit initial value,
             * false. Inside this class it is read by isTure and changed only by setTure.
             */
            private boolean Ture = false;

            public String getCouponName() {
                return coupon_name;
            }

            public String getCouponPriceMax() {
                return coupon_price_max;
            }

            public String getCouponPriceMin() {
                return coupon_price_min;
            }

            public String getCreatedBy() {
                return created_by;
            }

            public String getEndTime() {
                return end_time;
            }

            public String getMemberInfoId() {
                return member_info_id;
            }

            public String getMold() {
                return mold;
            }

            public String getPid() {
                return pid;
            }

            public String getStarTime() {
                return star_time;
            }

            public String getStatus() {
                return status;
            }

            public String getStoreId() {
                return store_id;
            }

            public String getType() {
                return type;
            }

            public boolean isTure() {
                return Ture;
            }

            public void setCouponName(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setCouponPriceMax(String coupon_price_max) {
                this.coupon_price_max = coupon_price_max;
            }

            public void setCouponPriceMin(String coupon_price_min) {
                this.coupon_price_min = coupon_price_min;
            }

            public void setCreatedBy(String created_by) {
                this.created_by = created_by;
            }

            public void setEndTime(String end_time) {
                this.end_time = end_time;
            }

            public void setMemberInfoId(String member_info_id) {
                this.member_info_id = member_info_id;
            }

            public void setMold(String mold) {
                this.mold = mold;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setStarTime(String star_time) {
                this.star_time = star_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(String store_id) {
                this.store_id = store_id;
            }

            public void setTure(boolean ture) {
                Ture = ture;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds one card entry, not a list, with its name, pid and balance, all as strings. The
         * balance is not parsed or range-checked here.
         */
        public static class CardListBean {

            private String card_name;
            private String pid;
            private String balance;

            public String getBalance() {
                return balance;
            }

            public String getCardName() {
                return card_name;
            }

            public String getPid() {
                return pid;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCardName(String card_name) {
                this.card_name = card_name;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }

        /**
         * Pairs a shop name with a list of item holders. getGoodsList returns that list as stored,
         * not a copy.
         */
        public static class GoodsBean {

            private String shopname;
            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoodsList() {
                return goods_list;
            }

            public String getShopname() {
                return shopname;
            }

            public void setGoodsList(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            /**
             * Holds one entry of goods_list. quantity is an int and reads 0 when unset, while the
             * other fields read null; no total is derived from price and quantity here.
             */
            public static class GoodsListBean {

                private String full_minus_id;
                private String photo;
                private String specifications;
                private String pid;
                private String full_minus;
                private String goods_label_id;
                private String price;
                private String name;
                private String status;
                private String promotion_price;
                private int quantity;
                private String goods_type_parent_id;

                public String getFullMinus() {
                    return full_minus;
                }

                public String getFullMinusId() {
                    return full_minus_id;
                }

                public String getGoodsLabelId() {
                    return goods_label_id;
                }

                public String getGoodsTypeParentId() {
                    return goods_type_parent_id;
                }

                public String getName() {
                    return name;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getPid() {
                    return pid;
                }

                public String getPrice() {
                    return price;
                }

                public String getPromotionPrice() {
                    return promotion_price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public String getStatus() {
                    return status;
                }

                public void setFullMinus(String full_minus) {
                    this.full_minus = full_minus;
                }

                public void setFullMinusId(String full_minus_id) {
                    this.full_minus_id = full_minus_id;
                }

                public void setGoodsLabelId(String goods_label_id) {
                    this.goods_label_id = goods_label_id;
                }

                public void setGoodsTypeParentId(String goods_type_parent_id) {
                    this.goods_type_parent_id = goods_type_parent_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPromotionPrice(String promotion_price) {
                    this.promotion_price = promotion_price;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * 费用清单
         */
        public static class TariffBean {

            /**
             * The money values are kept as strings, so no arithmetic or totalling happens in this
             * class; each one is stored exactly as set.
             */
            private String full;
            /**
             * cost_price and delive_f are typed Object, so any value assigned keeps its runtime
             * type, and a caller must check or cast it before use.
             */
            private Object cost_price;
            private String mj_money;
            private String price;
            private String wj_money;
            private String lld_money;
            private String y_money;
            private String delive;
            private Object delive_f;
            private String collect_money;

            public String getCollectMoney() {
                return collect_money;
            }

            /**
             * Returns the stored Object unchanged, with no conversion to a number or a string.
             */
            public Object getCostPrice() {
                return cost_price;
            }

            public String getDelive() {
                return delive;
            }

            public Object getDeliveF() {
                return delive_f;
            }

            public String getFull() {
                return full;
            }

            public String getLldMoney() {
                return lld_money;
            }

            public String getMjMoney() {
                return mj_money;
            }

            public String getPrice() {
                return price;
            }

            public String getWjMoney() {
                return wj_money;
            }

            public String getYMoney() {
                return y_money;
            }

            public void setCollectMoney(String collect_money) {
                this.collect_money = collect_money;
            }

            public void setCostPrice(Object cost_price) {
                this.cost_price = cost_price;
            }

            public void setDelive(String delive) {
                this.delive = delive;
            }

            public void setDeliveF(Object delive_f) {
                this.delive_f = delive_f;
            }

            public void setFull(String full) {
                this.full = full;
            }

            public void setMjMoney(String mj_money) {
                this.mj_money = mj_money;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setYMoney(String y_money) {
                this.y_money = y_money;
            }


        }
    }


}
