/*
 * Holds a card id and a token set by the chained setCardId and fillToken, and returns a fixed
 * string from c(). The inner Bean holds five string fields, a code, a balance, a card name and two
 * type keys, each with a plain getter and setter.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class CardTwoCodeApi implements c_2 {

    /** 这张卡的id */
    private String card_id;
    /**
     * Stays null until fillToken runs; it has no setter of its own.
     */
    private String token;

    /**
     * Stores the id without any check; null and empty strings are accepted.
     */
    public CardTwoCodeApi setCardId(String cardId) {
        this.card_id = cardId;
        return this;
    }

    public CardTwoCodeApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "card/card_list_code";
    }

    /**
     * Non-static inner class, so it can only be created through a CardTwoCodeApi instance.
     */
    public final class Bean {

        private String shop_card_type_pkid;
        private String code;
        private String cake_card_type_pkid;
        private String balance;
        private String card_name;

        public String getBalance() {
            return balance;
        }

        public String getCakeCardTypePkid() {
            return cake_card_type_pkid;
        }

        public String getCode() {
            return code;
        }

        public String getCardName() {
            return card_name;
        }

        public String getShopCardTypePkid() {
            return shop_card_type_pkid;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCakeCardTypePkid(String cakeCardTypePkid) {
            this.cake_card_type_pkid = cakeCardTypePkid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCardName(String cardName) {
            this.card_name = cardName;
        }

        public void setShopCardTypePkid(String shopCardTypePkid) {
            this.shop_card_type_pkid = shopCardTypePkid;
        }
    }
}
