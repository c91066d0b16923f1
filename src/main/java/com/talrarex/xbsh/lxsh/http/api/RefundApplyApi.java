/*
 * Holds the order number, store type and token sent to the path Refund/Refund_apply, and describes
 * the reply: one order and a list of refund options. setOrder_number, setStore_type and loadToken
 * each return this, so they chain in any order, and c() returns the path whatever they hold. The
 * reply nests three levels. Bean holds an OrderListBean, which in turn holds a DeductionBean and a
 * list of DetailsBean goods lines. Bean also reuses DetailsBean as the element type of its refund
 * option list.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.util.List;

/**
 * 申请退单接口
 */
public final class RefundApplyApi implements c_2 {

    /**
     * Null until setOrder_number runs. Nothing here checks that it has been set.
     */
    private String order_number;
    private String token;
    /**
     * Stored as given, and no value is validated.
     */
    private String store_type;

    public RefundApplyApi setOrder_number(String order_number) {
        this.order_number = order_number;
        return this;
    }

    public RefundApplyApi setStore_type(String store_type) {
        this.store_type = store_type;
        return this;
    }

    @Override
    public String c() {
        return "Refund/Refund_apply";
    }

    public RefundApplyApi loadToken() {
        // Independent of c() despite coming after it. It reads the token stored under
        // AppConstants.lifeTokenKey at call time.
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Static nested, as are all of its nested types, so each can be built without an enclosing
     * instance.
     */
    public final static class Bean {

        private OrderListBean order_list;

        /**
         * Its element type is OrderListBean.DetailsBean, the same class used for goods lines. A
         * refund option therefore exposes the goods getters such as name, price and photo, and any
         * change to DetailsBean affects both lists.
         */
        private List<OrderListBean.DetailsBean> refund_type;

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public List<OrderListBean.DetailsBean> getRefund_type() {
            return refund_type;
        }

        public void setOrder_list(OrderListBean order_list) {
            // Keeps the reference itself, and a null argument leaves getOrder_list returning null.
            this.order_list = order_list;
        }

        public void setRefund_type(List<OrderListBean.DetailsBean> refund_type) {
            this.refund_type = refund_type;
        }

        /**
         * Every scalar field is a String, amounts and times included. Values such as
         * actual_payment and order_price must be parsed before comparing or adding them.
         */
        public static class OrderListBean {

            private String actual_payment;

            private String address;

            private String consignee;

            private String consignee_mobile;

            /**
             * Null unless setDeduction is called, so reading a deduction amount needs a null check
             * on this first.
             */
            private DeductionBean deduction;

            /**
             * The goods lines of the order. The list is null when never set and is stored by
             * reference.
             */
            private List<DetailsBean> details;

            private String order_number;

            private String order_price;

            private String order_status;

            private String order_time;

            private String order_time_end;

            private String own_visit;

            private String pay_status;

            private String pid;

            private String shopname;

            public String getActual_payment() {
                return actual_payment;
            }

            public String getAddress() {
                return address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public DeductionBean getDeduction() {
                return deduction;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getOrder_time_end() {
                return order_time_end;
            }

            public String getOwn_visit() {
                return own_visit;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPid() {
                return pid;
            }

            public String getShopname() {
                return shopname;
            }

            public void setActual_payment(String actual_payment) {
                this.actual_payment = actual_payment;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setConsignee_mobile(String consignee_mobile) {
                this.consignee_mobile = consignee_mobile;
            }

            public void setDeduction(DeductionBean deduction) {
                this.deduction = deduction;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setOrder_time_end(String order_time_end) {
                this.order_time_end = order_time_end;
            }

            public void setOwn_visit(String own_visit) {
                this.own_visit = own_visit;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            /**
             * Four of its deduction fields are typed Object, so they accept any value: a number, a
             * string, a map or null. Callers must check the runtime type before casting. Only
             * member_card_deduction is typed String.
             */
            public static class DeductionBean {

                private Object activity_card_deduction;

                private Object coupon_deduction;

                private Object freight_deduction;

                private Object full_minus_deduction;

                private String member_card_deduction;

                /**
                 * Separate from OrderListBean.order_number, and nothing here keeps the two equal.
                 */
                private String order_number;

                private String pid;

                public Object getActivity_card_deduction() {
                    return activity_card_deduction;
                }

                public Object getCoupon_deduction() {
                    return coupon_deduction;
                }

                public Object getFreight_deduction() {
                    return freight_deduction;
                }

                public Object getFull_minus_deduction() {
                    return full_minus_deduction;
                }

                public String getMember_card_deduction() {
                    return member_card_deduction;
                }

                public String getOrder_number() {
                    return order_number;
                }

                public String getPid() {
                    return pid;
                }

                public void setActivity_card_deduction(Object activity_card_deduction) {
                    this.activity_card_deduction = activity_card_deduction;
                }

                public void setCoupon_deduction(Object coupon_deduction) {
                    this.coupon_deduction = coupon_deduction;
                }

                public void setFreight_deduction(Object freight_deduction) {
                    this.freight_deduction = freight_deduction;
                }

                public void setFull_minus_deduction(Object full_minus_deduction) {
                    this.full_minus_deduction = full_minus_deduction;
                }

                public void setMember_card_deduction(String member_card_deduction) {
                    this.member_card_deduction = member_card_deduction;
                }

                public void setOrder_number(String order_number) {
                    this.order_number = order_number;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }
            }

            /**
             * goods_amount is the only primitive, an int that reads 0 when unset. goods_price is a
             * String, so a line total needs parsing: an amount of 2 at price "3.50" gives 7.00.
             */
            public static class DetailsBean {

                /**
                 * Typed Object like the deduction fields, so its runtime type must be checked
                 * before use.
                 */
                private Object full_minus_id;

                private int goods_amount;

                private String goods_price;

                private String goods_type_parent_id;

                private String name;

                private String photo;

                private String pid;

                private String specifications;

                private String status;

                public Object getFull_minus_id() {
                    return full_minus_id;
                }

                public int getGoods_amount() {
                    return goods_amount;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_type_parent_id() {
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

                public String getSpecifications() {
                    return specifications;
                }

                public String getStatus() {
                    return status;
                }

                public void setFull_minus_id(Object full_minus_id) {
                    this.full_minus_id = full_minus_id;
                }

                public void setGoods_amount(int goods_amount) {
                    this.goods_amount = goods_amount;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_type_parent_id(String goods_type_parent_id) {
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

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }

}
