/*
 * Asks for the cart item count for a store id and store type, plus the saved token. The setters
 * and fillToken return this for chaining, and c() returns "shopcar/shop_card_num". Bean carries
 * the count as an int.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

/**
 *  shopcar/shop_card_num    购物车数量
 * */

public final class ShopCardNumApi implements c_2 {

    /**
     * Stays null until setStoreId runs, and the value is not checked.
     */
    private String store_id;

    private String token;

    private String store_type;


    public ShopCardNumApi setStoreId(String storeId) {
        this.store_id = storeId;
        return this;
    }




    public ShopCardNumApi setStoreType(String storeType) {
        this.store_type = storeType;
        return this;
    }

    @Override
    public String c() {

        return "shopcar/shop_card_num";
    }




    public ShopCardNumApi fillToken() {
        this.token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }


    public final  class Bean {

        /**
         * A primitive int, so an absent count reads as 0.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
