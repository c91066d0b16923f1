/*
 * Wraps a list of cart items in one object. The constructor and the setter store the given list
 * reference, so the holder and its caller share the same list.
 */
package app.model;

import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;

import java.util.List;

public class CartItemsHolder {
    public List<MeiYiShopCardApi.Bean.CartListBean> cartItems;
    public CartItemsHolder(List<MeiYiShopCardApi.Bean.CartListBean> cartItems){
        this.cartItems = cartItems;

    }

    public List<MeiYiShopCardApi.Bean.CartListBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<MeiYiShopCardApi.Bean.CartListBean> cartItems) {
        this.cartItems = cartItems;
    }
}
