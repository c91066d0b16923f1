/*
 * Requests a coupon list filtered by cou_type and type, with the token from initToken and the
 * fixed path from c(). The setters return this so they chain. Bean mirrors one coupon record as
 * plain strings: name, price bounds, creator and dates, owner, mold, status, store_type and type,
 * with no parsing or checks.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

/**
 * 优惠券
 */
public final class CouponListApi implements c_2 {


    /**
     * cou_type and type are separate request fields. The reply Bean has its own unrelated type
     * field.
     */
    private String cou_type;
    private String type;
    private String token;


    public CouponListApi setCou_type(String cou_type) {
        this.cou_type = cou_type;
        return this;
    }

    public CouponListApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "coupon/Coupon_newlist";
    }

    /**
     * Writes the type field despite the 2 in its name. It accepts any value, including null or
     * empty, unlike the empty-skipping setters in other request classes here.
     */
    public CouponListApi setType2(String type) {
        this.type = type;
        return this;
    }


    /**
     * Every field is a String, so dates and prices arrive unparsed. A caller must convert them
     * itself, for example "10" to a number.
     */
    public final static class Bean implements Serializable {
        private String coupon_name;
        private String coupon_price_max;
        private String coupon_price_min;
        private String created_by;
        private String created_date;
        private String date_time;
        private String end_time;
        /**
         * Stored exactly as received, with no comparison against the token sent in the request.
         */
        private String member_info_id;
        private String mold;
        private String pid;
        /**
         * star_time, end_time, date_time and created_date are distinct raw strings kept as
         * received.
         */
        private String star_time;
        /**
         * Free text here. No set of allowed values is enforced.
         */
        private String status;
        private String store_type;
        /**
         * Independent of the outer request's type field.
         */
        private String type;

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_price_max() {
            return coupon_price_max;
        }

        public String getCoupon_price_min() {
            return coupon_price_min;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getMember_info_id() {
            return member_info_id;
        }

        public String getMold() {
            return mold;
        }

        public String getPid() {
            return pid;
        }

        public String getStar_time() {
            return star_time;
        }

        public String getStatus() {
            return status;
        }

        public String getStore_type() {
            return store_type;
        }

        public String getType() {
            return type;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_price_max(String coupon_price_max) {
            this.coupon_price_max = coupon_price_max;
        }

        public void setCoupon_price_min(String coupon_price_min) {
            this.coupon_price_min = coupon_price_min;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setMember_info_id(String member_info_id) {
            this.member_info_id = member_info_id;
        }

        public void setMold(String mold) {
            this.mold = mold;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setStar_time(String star_time) {
            this.star_time = star_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
