/*
 * A mutable holder of seven string fields, read and written through getters and setters with
 * camelCase names. Nothing is validated: null, empty or non-numeric values are stored as given.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class AddShopBean {

    /**
     * Fields stay in snake_case while the accessors use camelCase. A serializer that reads fields
     * sees the snake_case names, so renaming a field changes the serialized key.
     */
    private String goods_info_detils_id;
    private String goods_info_id;
    private String goods_type_parent_id;
    /**
     * Price and quantity are strings, so this class does no numeric parsing. Any conversion or
     * range check is up to the callers.
     */
    private String price;
    private String quantity;
    private String store_id;
    private String type;

    public String getGoodsInfoDetilsId() {
        return goods_info_detils_id;
    }

    public String getGoodsInfoId() {
        return goods_info_id;
    }

    public String getGoodsTypeParentId() {
        return goods_type_parent_id;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStoreId() {
        return store_id;
    }

    public String getType() {
        return type;
    }

    /**
     * Each setter overwrites its field with no trimming or null check. Calling the same setter
     * twice keeps only the last value.
     */
    public void setGoodsInfoDetilsId(String goods_info_detils_id) {
        this.goods_info_detils_id = goods_info_detils_id;
    }

    public void setGoodsInfoId(String goods_info_id) {
        this.goods_info_id = goods_info_id;
    }

    public void setGoodsTypeParentId(String goods_type_parent_id) {
        this.goods_type_parent_id = goods_type_parent_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStoreId(String store_id) {
        this.store_id = store_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
