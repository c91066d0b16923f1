/*
 * Sends only a token, set by fillToken, and returns a fixed string from c(). Its inner Bean holds
 * a balance, a url, a card name, id, type and pid, all as strings.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class CardListApi implements c_2 {

    private String token;

    public CardListApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }


    @Override
    public String c() {
        return "card/card_list";
    }

    /**
     * Non-static inner class, so it needs a CardListApi instance to be created.
     */
    public final class Bean {

        private String balance;
        private String url;
        private String card_name;
        private String card_id;
        private String card_type;
        private String pid;

        public String getBalance() {
            return balance;
        }

        public String getCardId() {
            return card_id;
        }

        public String getCardName() {
            return card_name;
        }

        public String getCardType() {
            return card_type;
        }

        public String getPid() {
            return pid;
        }

        /**
         * Maps null to an empty string so callers can use the result without a null check; any
         * non-null value, empty or not, is returned unchanged. Example: before setUrl is called,
         * getUrl() returns "".
         */
        public String getUrl() {
            if (url == null) {
                return "";
            } else {
                return url;
            }
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCardId(String cardId) {
            this.card_id = cardId;
        }

        public void setCardName(String cardName) {
            this.card_name = cardName;
        }

        public void setCardType(String cardType) {
            this.card_type = cardType;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
