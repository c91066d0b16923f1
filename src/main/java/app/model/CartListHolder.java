/*
 * Same shape as CartItemsHolder. It holds the cart-item list reference passed to the constructor
 * or setter, and the getter returns that same list.
 */
package app.model;

import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;

import java.util.List;

public class CartListHolder {
    public List<MeiYiShopCardApi.Bean.CartListBean> cartItems;
    public CartListHolder(List<MeiYiShopCardApi.Bean.CartListBean> cartItems){
        this.cartItems = cartItems;

    }

    public List<MeiYiShopCardApi.Bean.CartListBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<MeiYiShopCardApi.Bean.CartListBean> cartItems) {
        this.cartItems = cartItems;
    }
}
