/*
 * A Serializable holder of a goods id and an evaluation type string. It declares no
 * serialVersionUID, so the JVM derives one from the class shape. Changing the fields stops older
 * serialized copies from deserializing.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

import java.io.Serializable;

public class CommentsBean implements Serializable {
    private String goods_id;
    private String evaluation_type;

    public String getEvaluation_type() {
        return evaluation_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setEvaluation_type(String evaluation_type) {
        this.evaluation_type = evaluation_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
