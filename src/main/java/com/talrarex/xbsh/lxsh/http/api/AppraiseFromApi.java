/*
 * Collects an order number, an anonymity flag, a comment, a score and a type through chained
 * setters that skip empty strings, plus a token read by fillToken; c() returns a fixed string and
 * Bean is empty.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;

public final class AppraiseFromApi implements c_2 {

    /** 订单号 */
    private String order_number;
    /** 是否匿名 */
    private String anonymous;
    /** 评价内容 */
    private String comment_content;
    /** 评价分数 */
    private String evaluation_score;
    /** 类型 */
    private String type;
    /** token   String 用户登录标识 */
    private String token;

    /**
     * An empty string leaves the previous value (null if never set) in place, and a null argument
     * throws NullPointerException from isEmpty(). Example: setAnonymous("1") then setAnonymous("")
     * keeps "1". The other guarded setters below follow the same rule.
     */
    public AppraiseFromApi setAnonymous(String anonymous) {
        if (!anonymous.isEmpty()) {
            this.anonymous = anonymous;
        }
        return this;
    }

    public AppraiseFromApi setCommentContent(String commentContent) {
        if (!commentContent.isEmpty()) {
            this.comment_content = commentContent;
        }
        return this;
    }

    @Override
    public String c() {
        return "Appraise/Appraise_from";
    }

    public AppraiseFromApi setEvaluationScore(String evaluationScore) {
        if (!evaluationScore.isEmpty()) {
            this.evaluation_score = evaluationScore;
        }
        return this;
    }

    public AppraiseFromApi setOrderNumber(String orderNumber) {
        if (!orderNumber.isEmpty()) {
            this.order_number = orderNumber;
        }
        return this;
    }

    public AppraiseFromApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public AppraiseFromApi setType(String type) {
        if (!type.isEmpty()) {
            this.type = type;
        }
        return this;
    }


    public static final class Bean implements Serializable {

    }
}
