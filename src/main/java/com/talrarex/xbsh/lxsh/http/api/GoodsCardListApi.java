/*
 * Stores a store type and a token for a request whose path c() returns, and nests a Bean of card
 * fields. The token is read once, when fillToken is called, from DataUtils under
 * AppConstants.lifeTokenKey, and it stays null until then.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class GoodsCardListApi implements c_2 {
    private String token;
    private String store_type;

    public GoodsCardListApi setStoreType(String store_type) {
        this.store_type = store_type;
        return this;
    }

    /**
     * Copies the stored string as it is at this moment. If the stored token changes later, this
     * object keeps the old one until fillToken is called again.
     */
    public GoodsCardListApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "Orderapi/goods_card_list";
    }

    ////Bean类
    public static final class Bean {

        /**
         * All five fields are strings left null until set; only getDiscount supplies a default.
         */
        private String balance;
        private String card_id;
        private String card_name;
        private String discount;
        private String pid;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCardId() {
            return card_id;
        }

        public void setCardId(String card_id) {
            this.card_id = card_id;
        }

        public String getCardName() {
            return card_name;
        }

        public void setCardName(String card_name) {
            this.card_name = card_name;
        }

        /**
         * An empty or missing discount is read as "1", so callers can multiply by it without a special case.
         * Any other value, including "0", is returned unchanged.
         */
        public String getDiscount() {
            if(discount == null || discount.equals("")) return "1";
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
