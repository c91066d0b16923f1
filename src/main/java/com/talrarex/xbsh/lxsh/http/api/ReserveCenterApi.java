/*
 * Describes a request for the stored-value center, keyed by a card id and the saved token, and the
 * records expected back. setCardId and fillToken each return this, so they chain. c() returns the
 * fixed route "card/reserve_center". Bean holds one entry's strings plus an int sort and a boolean
 * mTure, which the shown code only stores and reads.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 *   card/reserve_center   储值中心
 * */

public final class ReserveCenterApi implements c_2 {

    private String token;

    private String card_id;




    /**
     * Stores the id as given; a null or empty id is accepted unchanged.
     */
    public ReserveCenterApi setCardId(String cardId) {
        this.card_id=cardId;
        return this;
    }


    /**
     * Takes the token from the string saved under AppConstants.lifeTokenKey; until this runs,
     * token is null.
     */
    public ReserveCenterApi fillToken() {
        token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }


    @Override
    public String c() {
        return "card/reserve_center";
    }


    /**
     * An inner class, not static, so instances need an enclosing ReserveCenterApi.
     */
    public final class Bean {

        private String meiyi_rebate;
        private String bread_rebate;
        private String pid;
        /**
         * A primitive int, so a record with no value here reads as 0 rather than null.
         */
        private int sort;
        private String member_rights_and_interests;
        private String recharge_show;
        private String recharge_photo;
        private String member_card_type_id;
        private String shop_rebate;
        /**
         * Kept as a String like the rebate fields, so comparisons or sums need parsing first.
         */
        private String price;
        /**
         * Starts false for each new Bean and changes only through setMTure.
         */
        private  boolean mTure=false;

        public String getBreadRebate() {
            return bread_rebate;
        }

        public String getMeiyiRebate() {
            return meiyi_rebate;
        }

        public String getMemberCardTypeId() {
            return member_card_type_id;
        }

        public String getMemberRightsAndInterests() {
            return member_rights_and_interests;
        }

        public String getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public String getRechargePhoto() {
            return recharge_photo;
        }

        public String getRechargeShow() {
            return recharge_show;
        }

        public String getShopRebate() {
            return shop_rebate;
        }

        public int getSort() {
            return sort;
        }


        public void setBreadRebate(String breadRebate) {
            this.bread_rebate = breadRebate;
        }

        public boolean isMTure() {
            return mTure;
        }

        public void setMTure(boolean mTure) {
            this.mTure = mTure;
        }

        public void setMeiyiRebate(String meiyiRebate) {
            this.meiyi_rebate = meiyiRebate;
        }

        public void setMemberCardTypeId(String memberCardTypeId) {
            this.member_card_type_id = memberCardTypeId;
        }

        public void setMemberRightsAndInterests(String memberRightsAndInterests) {
            this.member_rights_and_interests = memberRightsAndInterests;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRechargePhoto(String rechargePhoto) {
            this.recharge_photo = rechargePhoto;
        }

        public void setRechargeShow(String rechargeShow) {
            this.recharge_show = rechargeShow;
        }

        public void setShopRebate(String shopRebate) {
            this.shop_rebate = shopRebate;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

}
