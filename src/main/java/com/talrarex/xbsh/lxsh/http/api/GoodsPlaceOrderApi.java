/*
 * Collects the values for a place-order request and describes the shape of its reply. The request
 * side is a chain of setters that return this. Most of them ignore an empty string and keep
 * whatever the field held before, while setStoreType stores anything, and fillToken pulls the
 * token from DataUtils at call time. The reply side is Bean, which nests a goods block with its
 * item list, a tariff block of amounts, one card entry, and two lists of FreightBean used for both
 * coupons and freight. Bean's constructor pre-fills the tariff and both lists, but not goods or
 * card_list.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public final class GoodsPlaceOrderApi implements c_2 {

    /**
     * These fields are only written here and no getter exposes them. Each stays null until its
     * setter receives a non-empty value, or, for token, until fillToken runs.
     */
    private String token;
    private String json;
    private String sanhuan;
    private String con_type;
    private String con_pid;
    private String yun_pid;
    private String store_type;

    /**
     * An empty string is ignored and the earlier value kept: setConPid("7") followed by
     * setConPid("") leaves "7". A null argument throws NullPointerException from isEmpty before
     * anything is stored.
     */
    public GoodsPlaceOrderApi setConPid(String con_pid) {
        if(con_pid.isEmpty()){
            return this;
        }else {
            this.con_pid=con_pid;
        }
        return this;
    }

    /**
     * Same rule as setConPid: an empty string keeps the old value and null throws.
     */
    public GoodsPlaceOrderApi setConType(String con_type) {
        if(con_type.isEmpty()){
            return this;
        }else {
            this.con_type=con_type;
        }
        return this;
    }


    /**
     * Fixed path, independent of every field.
     */
    @Override
    public String c() {
        return "Orderapi/goods_place_order";
    }

    /**
     * An empty json is skipped, so passing "" cannot clear a json set earlier; within this class
     * only a new instance starts with json null again.
     */
    public GoodsPlaceOrderApi setJson(String json) {
        if(json.isEmpty()){
            return this;
        }else {
            this.json=json;
        }
        return this;
    }

    /**
     * Same empty-skip and null-throws rule as the setters above.
     */
    public GoodsPlaceOrderApi setSanhuan(String sanhuan) {
        if(sanhuan.isEmpty()){
            return this;
        }else {
            this.sanhuan=sanhuan;
        }
        return this;
    }

    /**
     * Unlike its neighbours this setter has no empty check, so both "" and null are stored.
     */
    public GoodsPlaceOrderApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    /**
     * Captures the token at call time, in the same way as GoodsCardListApi.fillToken.
     */
    public GoodsPlaceOrderApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Same empty-skip rule. Because isEmpty runs first, null throws rather than clearing the
     * field.
     */
    public GoodsPlaceOrderApi setYunPid(String yun_pid) {
        if(yun_pid.isEmpty()){
            return this;
        }else {
            this.yun_pid=yun_pid;
        }
        return this;
    }



    ////Bean类
    public static final class Bean {

        /**
         * goods and card_list have no initializer and the constructor leaves them null, so readers
         * of getGoods and getCardList must check for null.
         */
        private GoodsBean goods;
        private TariffBean tariff;
        private CardListBean card_list;

        /**
         * coupon and freight share the FreightBean type, so one item class serves both lists.
         */
        private List<FreightBean> coupon;
        private List<FreightBean> freight;


        /**
         * Pre-creates tariff and two empty lists, so getTariff, getCoupon and getFreight return
         * non-null on a freshly built Bean. Calling a matching setter with null still replaces
         * them with null.
         */
        public Bean() {
            tariff=new TariffBean();
            coupon = new ArrayList<>();
            freight = new ArrayList<>();

        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public TariffBean getTariff() {
            return tariff;
        }

        public void setTariff(TariffBean tariff) {
            this.tariff = tariff;
        }

        public List<FreightBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<FreightBean> coupon) {
            this.coupon = coupon;
        }

        public List<FreightBean> getFreight() {
            return freight;
        }

        public void setFreight(List<FreightBean> freight) {
            this.freight = freight;
        }


        public CardListBean getCardList() {
            return card_list;
        }

        public void setCardList(CardListBean card_list) {
            this.card_list = card_list;
        }


        /**
         * One card entry with a name and a pid, both null until set.
         */
        public static class CardListBean {

            private String card_name;
            private String pid;

            public String getCardName() {
                return card_name;
            }

            public void setCardName(String card_name) {
                this.card_name = card_name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }


        /**
         * Pairs a shop name with its item list; goods_list starts null, not empty.
         */
        public static class GoodsBean {

            private String shopname;
            private List<GoodsListBean> goods_list;



            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public List<GoodsListBean> getGoodsList() {
                return goods_list;
            }

            public void setGoodsList(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One ordered item. Its prices are strings, while quantity is an int that reads 0 when
             * never set.
             */
            public static class GoodsListBean {

                private String pid;
                private String name;
                private String specifications;//规格参数
                private String price;//价格
                private String promotion_price;//优惠价格
                private int quantity;//数量
                private String goods_label_id;//商品标签
                private String full_minus_id;//满减标记id
                /**
                 * Starts as an empty string, so getFullMinus returns "" rather than null before
                 * setFullMinus is called. setFullMinus(null) still makes it null.
                 */
                private String full_minus="";
                private String photo;
                private String status;


                private String goods_type_parent_id;//商品父类id



                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public String getPromotionPrice() {
                    return promotion_price;
                }


                public void setPromotionPrice(String promotion_price) {
                    this.promotion_price = promotion_price;
                }

                public String getGoodsLabelId() {
                    return goods_label_id;
                }

                public void setGoodsTypeParentId(String goods_type_parent_id) {
                    this.goods_type_parent_id = goods_type_parent_id;
                }
                public String getGoodsTypeParentId() {
                    return goods_type_parent_id;
                }

                public void setGoodsLabelId(String goods_label_id) {
                    this.goods_label_id = goods_label_id;
                }

                public String getFullMinus() {
                    return full_minus;
                }



                public void setFullMinus(String full_minus) {
                    this.full_minus = full_minus;
                }

                public String getFullMinusId() {
                    return full_minus_id;
                }

                public void setFullMinusId(String full_minus_id) {
                    this.full_minus_id = full_minus_id;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * Order amounts held as strings, plus two fields typed Object whose runtime type a caller
         * must check before use.
         */
        public static class TariffBean {

            private String price;//金额
            private String delive;//配送
            /**
             * Initialized to "" and never assigned by any method in this class, so getLldMoney
             * returns "" unless the field is filled by direct field access.
             */
            private String lld_money="";
            private String collect_money;//合计金额
            /**
             * Defaults to "" like lld_money, but setFull can replace it.
             */
            private String full="";
            private String mj_money;
            /**
             * wj_money has a getter but no method here assigns it, so getWjMoney returns null
             * unless the field is filled by direct field access. mj_money and y_money have both a
             * getter and a setter.
             */
            private String wj_money;
            private String y_money;
            /**
             * Declared as Object, so the value may be of any type; check it, e.g. with instanceof,
             * before casting.
             */
            private Object cost_price;
            private Object delive_f;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }



            public String getDelive() {
                return delive;
            }

            public void setDelive(String delive) {
                this.delive = delive;
            }

            public String getLldMoney() {
                return lld_money;
            }

            public String getCollectMoney() {
                return collect_money;
            }

            public void setCollectMoney(String collect_money) {
                this.collect_money = collect_money;
            }

            public String getFull() {
                return full;
            }

            public void setFull(String full) {
                this.full = full;
            }

            public String getYMoney() {
                return y_money;
            }


            public void setYMoney(String y_money) {
                this.y_money = y_money;
            }

            public String getMjMoney() {
                return mj_money;
            }

            public String getWjMoney() {
                return wj_money;
            }

            public void setMjMoney(String mj_money) {
                this.mj_money = mj_money;
            }

            public Object getCostPrice() {
                return cost_price;
            }

            public void setCostPrice(Object cost_price) {
                this.cost_price = cost_price;
            }

            public Object getDeliveF() {
                return delive_f;
            }

            public void setDeliveF(Object delive_f) {
                this.delive_f = delive_f;
            }
        }

        /**
         * One coupon or freight option, used for both Bean.coupon and Bean.freight. Its text
         * fields all start null.
         */
        public static class FreightBean {

            private String pid;
            private String coupon_name;
            private String coupon_price_max;
            private String coupon_price_min;
            private String created_by;
            private String store_id;
            private String store_type;
            private String member_info_id;
            private String status;
            private String mold;
            private String end_time;
            private String star_time;
            private String type;
            /**
             * A per-item boolean flag, false on creation. setTure and getTure are its only
             * accessors, and nothing else in the class reads it.
             */
            private boolean Ture=false;

            public void setTure(boolean aTrue) {
                Ture = aTrue;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getCouponName() {
                return coupon_name;
            }

            public void setCouponName(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public String getCouponPriceMax() {
                return coupon_price_max;
            }

            public void setCouponPriceMax(String coupon_price_max) {
                this.coupon_price_max = coupon_price_max;
            }

            public String getCouponPriceMin() {
                return coupon_price_min;
            }

            public void setCouponPriceMin(String coupon_price_min) {
                this.coupon_price_min = coupon_price_min;
            }

            public String getCreatedBy() {
                return created_by;
            }

            public void setCreatedBy(String created_by) {
                this.created_by = created_by;
            }

            public String getStoreId() {
                return store_id;
            }

            public void setStoreId(String store_id) {
                this.store_id = store_id;
            }

            public String getStoreType() {
                return store_type;
            }

            public void setStoreType(String store_type) {
                this.store_type = store_type;
            }

            public String getMemberInfoId() {
                return member_info_id;
            }

            public void setMemberInfoId(String member_info_id) {
                this.member_info_id = member_info_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMold() {
                return mold;
            }

            public void setMold(String mold) {
                this.mold = mold;
            }

            public String getEndTime() {
                return end_time;
            }

            public void setEndTime(String end_time) {
                this.end_time = end_time;
            }

            public String getStarTime() {
                return star_time;
            }

            public void setStarTime(String star_time) {
                this.star_time = star_time;
            }

            public String getType() {
                return type;
            }

            public boolean getTure() {
                return Ture;
            }


        }
    }
}
