/*
 * Gathers an order number, a store type and a stored token into a chainable object whose c()
 * returns the constant "Orderapi/order_invoice", and declares the Bean types for the matching
 * result. The caller builds it by chaining setOrder_number, setStore_type and loadToken, each
 * returning this, so the three calls can come in any order. Bean is a plain mutable holder
 * arranged as a tree: order-level strings at the top, plus one DeductionBean, one RechargeBean and
 * a list of DetailsBean line items. Most getters return whatever was last stored, null included;
 * getCard_id and the two fields that start as the empty string are the exceptions.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class OrderInvoiceApi implements c_2 {

    /**
     * Null until setOrder_number runs; the value is stored exactly as given, with no format or
     * emptiness check.
     */
    private String order_number;
     private String store_type;
     /**
      * Null on a fresh instance and filled only by loadToken, so loadToken has to run before the
      * object is passed on if a token is expected.
      */
     private String token;

    /**
     * Returns this so the setters and loadToken chain, e.g. new
     * OrderInvoiceApi().setOrder_number(n).setStore_type(t).loadToken().
     */
    public OrderInvoiceApi setOrder_number(String order_number) {
         this.order_number = order_number;
         return this;
     }

     public OrderInvoiceApi setStore_type(String store_type) {
         this.store_type = store_type;
         return this;
     }

     /**
      * The returned string is a constant that depends on no field, so every instance gives the
      * same value no matter what was set.
      */
     @Override
     public String c() {
         return "Orderapi/order_invoice";
     }

    /**
     * Reads the token when called, not when the object is built, so calling it again after the
     * stored value changes picks up the new one; whatever DataUtils.getString returns for
     * AppConstants.lifeTokenKey is kept unchanged.
     */
    public OrderInvoiceApi loadToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }
    /**
     * Static nested, so instances need no enclosing OrderInvoiceApi; it holds order-level fields,
     * one DeductionBean, one RechargeBean and a list of DetailsBean, each null until its setter
     * runs.
     */
    public static final class Bean {

         private String address;
         /**
          * Starts as the empty string, not null, so getActual_payment returns "" until a setter
          * runs; setActual_payment(null) still stores null.
          */
         private String actual_payment = "";
         private String consignee;
         private String consignee_mobile;
         private String order_time;
         /**
          * Prices, times and statuses are kept as raw strings; nothing in this class parses them
          * or does arithmetic, so any conversion falls to the caller.
          */
         private String order_price;
         private String order_status;
         private String pay_status;
         /**
          * Separate from the pid fields of RechargeBean, DeductionBean and DetailsBean; setting
          * one changes none of the others.
          */
         private String pid;
         /**
          * Same empty-string start as actual_payment: reads "" until setOwn_visit is called, and
          * null only if null is passed in.
          */
         private String own_visit = "";
         /**
          * Null until setDeduction runs; getDeduction does no null substitution, so callers check
          * before reading its fields.
          */
         private DeductionBean deduction;
         /**
          * Kept by reference: setDetails stores the caller's list and getDetails returns that same
          * list, so a change made through either side shows in both.
          */
         private List<DetailsBean> details;

         public String getAddress() {
             return address;
         }

         public String getActual_payment() {
             return actual_payment;
         }

         public String getConsignee() {
             return consignee;
         }

         public String getConsignee_mobile() {
             return consignee_mobile;
         }

         public String getOrder_time() {
             return order_time;
         }

         public String getOrder_price() {
             return order_price;
         }

         public String getOrder_status() {
             return order_status;
         }

         public String getPay_status() {
             return pay_status;
         }

         public String getPid() {
             return pid;
         }

         public String getOwn_visit() {
             return own_visit;
         }

         public DeductionBean getDeduction() {
             return deduction;
         }

         public List<DetailsBean> getDetails() {
             return details;
         }

         public void setAddress(String address) {
             this.address = address;
         }

         public void setActual_payment(String actual_payment) {
             this.actual_payment = actual_payment;
         }

         public void setConsignee(String consignee) {
             this.consignee = consignee;
         }

         public void setConsignee_mobile(String consignee_mobile) {
             this.consignee_mobile = consignee_mobile;
         }

         public void setOrder_time(String order_time) {
             this.order_time = order_time;
         }

         public void setOrder_price(String order_price) {
             this.order_price = order_price;
         }

         public void setOrder_status(String order_status) {
             this.order_status = order_status;
         }
        public void setPid(String pid) {
            this.pid = pid;
        }

         public void setPay_status(String pay_status) {
             this.pay_status = pay_status;
         }

         public void setOwn_visit(String own_visit) {
             this.own_visit = own_visit;
         }

         public void setDeduction(DeductionBean deduction) {
             this.deduction = deduction;
         }

         public void setDetails(List<DetailsBean> details) {
             this.details = details;
         }
         /**
          * Belongs to Bean like the fields above and is independent of RechargeBean.order_number
          * and DeductionBean.order_number; each keeps its own value.
          */
         private String order_number;
         /**
          * Null until setRecharge runs; no default object is created, so
          * getRecharge().getCard_id() needs a null check on getRecharge() first.
          */
         private RechargeBean recharge;



        public String getOrder_number() {
            return order_number;
        }

        public RechargeBean getRecharge() {
            return recharge;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setRecharge(RechargeBean recharge) {
            this.recharge = recharge;
        }
        /**
         * Static nested holder. Most fields are strings, but combined_payment,
         * combined_payment_price, member_card_id, payment_method_id and recharge_price are Object
         * and come back exactly as assigned, with no conversion.
         */
        public static class RechargeBean {

            private String member_info_id;
            private String type;
            private String consumption_price;
            private String now_balance;
            /**
             * Object-typed: the getter hands back the stored object as is, so a caller must check
             * its runtime type before casting it to a number or string.
             */
            private Object combined_payment;
            private Object combined_payment_price;
            private String origin;
            private String card_id;
            private String pid;
            private String order_number;
            private Object member_card_id;
            private Object payment_method_id;
            private Object recharge_price;
            private String organ;
            private String store_id;
            private String created_by;
            private String status;
            private String laundry_bread_market;
            /**
             * Kept as a string like every other time field here; nothing in RechargeBean parses or
             * compares it.
             */
            private String pay_time;
            /**
             * before_balance and now_balance are both plain strings; nothing here works out one
             * from the other or checks that they agree.
             */
            private String before_balance;

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setLaundry_bread_market(String laundry_bread_market) {
                this.laundry_bread_market = laundry_bread_market;
            }

            public void setMember_card_id(Object member_card_id) {
                this.member_card_id = member_card_id;
            }

            public void setMember_info_id(String member_info_id) {
                this.member_info_id = member_info_id;
            }

            public void setNow_balance(String now_balance) {
                this.now_balance = now_balance;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public void setOrgan(String organ) {
                this.organ = organ;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setPayment_method_id(Object payment_method_id) {
                this.payment_method_id = payment_method_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setRecharge_price(Object recharge_price) {
                this.recharge_price = recharge_price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getMember_info_id() {
                return member_info_id;
            }

            public String getType() {
                return type;
            }

            public String getConsumption_price() {
                return consumption_price;
            }

            public String getNow_balance() {
                return now_balance;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPid() {
                return pid;
            }

            public String getStatus() {
                return status;
            }

            public String getStore_id() {
                return store_id;
            }

            public Object getCombined_payment_price() {
                return combined_payment_price;
            }

            public Object getCombined_payment() {
                return combined_payment;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getBefore_balance() {
                return before_balance;
            }

            public String getLaundry_bread_market() {
                return laundry_bread_market;
            }

            public String getOrgan() {
                return organ;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public void setBefore_balance(String before_balance) {
                this.before_balance = before_balance;
            }

            public void setCombined_payment(Object combined_payment) {
                this.combined_payment = combined_payment;
            }

            public void setCombined_payment_price(Object combined_payment_price) {
                this.combined_payment_price = combined_payment_price;
            }

            public void setConsumption_price(String consumption_price) {
                this.consumption_price = consumption_price;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }


            public Object getPayment_method_id() {
                return payment_method_id;
            }

            public Object getRecharge_price() {
                return recharge_price;
            }

            public Object getMember_card_id() {
                return member_card_id;
            }

            /**
             * The only getter in RechargeBean that guards against null: after setCard_id(null), or
             * if setCard_id never ran, it returns "", so callers can call String methods on the
             * result right away.
             */
            public String getCard_id() {
                if (card_id != null) {
                    return card_id;
                }
                return "";
            }

            public String getCreated_by() {
                return created_by;
            }

        }
        /**
         * Static nested holder of deduction amounts. member_card_deduction and
         * full_minus_deduction are strings, while the coupon, freight and activity-card deductions
         * are Object; nothing here adds them up.
         */
        public static class DeductionBean {

            private String pid;
            private String order_number;
            private String member_card_deduction;
            private String full_minus_deduction;
            /**
             * Object-typed like freight_deduction and activity_card_deduction, so its runtime type
             * depends on what was assigned and must be checked before use.
             */
            private Object coupon_deduction;
            private Object freight_deduction;
            private Object activity_card_deduction;

            public String getPid() {
                return pid;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getMember_card_deduction() {
                return member_card_deduction;
            }

            public String getFull_minus_deduction() {
                return full_minus_deduction;
            }

            public Object getCoupon_deduction() {
                return coupon_deduction;
            }

            public Object getFreight_deduction() {
                return freight_deduction;
            }

            public Object getActivity_card_deduction() {
                return activity_card_deduction;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public void setMember_card_deduction(String member_card_deduction) {
                this.member_card_deduction = member_card_deduction;
            }

            public void setFull_minus_deduction(String full_minus_deduction) {
                this.full_minus_deduction = full_minus_deduction;
            }

            public void setCoupon_deduction(Object coupon_deduction) {
                this.coupon_deduction = coupon_deduction;
            }

            public void setFreight_deduction(Object freight_deduction) {
                this.freight_deduction = freight_deduction;
            }

            public void setActivity_card_deduction(Object activity_card_deduction) {
                this.activity_card_deduction = activity_card_deduction;
            }
        }
        /**
         * Static nested line-item holder. goods_amount is its only primitive field, so it reads 0
         * when never set, while every other field reads null.
         */
        public static class DetailsBean {

            private String status;
            private String name;
            /**
             * Object rather than String, unlike the photo field in OrderListApi.Bean.DetailsBean;
             * callers check the runtime type before treating it as text.
             */
            private Object photo;
            private String specifications;
            /**
             * Primitive int, so it cannot be null and defaults to 0; goods_price stays a string,
             * and nothing here multiplies price by amount.
             */
            private int goods_amount;
            private String goods_price;
            private String pid;
            private String goods_type_parent_id;
            private String full_minus_id;
            private String water_code;

            public String getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public Object getPhoto() {
                return photo;
            }

            public String getSpecifications() {
                return specifications;
            }

            public int getGoods_amount() {
                return goods_amount;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getPid() {
                return pid;
            }

            public String getGoods_type_parent_id() {
                return goods_type_parent_id;
            }

            public String getFull_minus_id() {
                return full_minus_id;
            }

            public String getWater_code() {
                return water_code;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(Object photo) {
                this.photo = photo;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setGoods_amount(int goods_amount) {
                this.goods_amount = goods_amount;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setGoods_type_parent_id(String goods_type_parent_id) {
                this.goods_type_parent_id = goods_type_parent_id;
            }

            public void setFull_minus_id(String full_minus_id) {
                this.full_minus_id = full_minus_id;
            }

            public void setWater_code(String water_code) {
                this.water_code = water_code;
            }
        }
    }
}
