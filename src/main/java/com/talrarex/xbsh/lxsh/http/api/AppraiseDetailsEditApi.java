/*
 * Holds a pid, a remark and a token, with c() returning a fixed string. setPid2 and setRemark2
 * store their argument without checks and return this for chaining; the token comes only from
 * fillToken. The static, Serializable Bean repeats the shape of AppraiseDetailsApi.Bean, except
 * that photo is a wildcard list with no element type.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;
import java.util.List;

public final class AppraiseDetailsEditApi implements c_2 {

    /** 评价id */
    private String pid;
    /** 评价内容 */
    private String remark;
    /** 认证用户登录标识 */
    private String token;

    /**
     * Named setPid2 rather than setPid; the field it writes is pid, and any value, null included,
     * is stored.
     */
    public AppraiseDetailsEditApi setPid2(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * Stores its argument as given, including null or an empty string.
     */
    public AppraiseDetailsEditApi setRemark2(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public String c() {
        return "Appraise/Appraise_details_edit";
    }

    /**
     * Reads stored data when called; without this call token stays null.
     */
    public AppraiseDetailsEditApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * Serializing a Bean also serializes its goods_name list, which is why GoodsNameBean
     * implements Serializable as well.
     */
    public static final class Bean implements Serializable {

        private String comment_content;
        private String evaluation_score;
        private String evaluation_type;
        private String remark;
        private String pid;
        private List<GoodsNameBean> goods_name;
        /**
         * List<?> gives callers no element type, so each element must be cast or handled as Object
         * when read.
         */
        private List<?> photo;

        public String getComment_content() {
            return comment_content;
        }

        public String getEvaluation_score() {
            return evaluation_score;
        }

        public String getEvaluation_type() {
            return evaluation_type;
        }

        public List<GoodsNameBean> getGoods_name() {
            return goods_name;
        }

        public List<?> getPhoto() {
            return photo;
        }

        public String getPid() {
            return pid;
        }

        public String getRemark() {
            return remark;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public void setEvaluation_score(String evaluation_score) {
            this.evaluation_score = evaluation_score;
        }

        public void setEvaluation_type(String evaluation_type) {
            this.evaluation_type = evaluation_type;
        }

        public void setGoods_name(List<GoodsNameBean> goods_name) {
            this.goods_name = goods_name;
        }

        public void setPhoto(List<?> photo) {
            this.photo = photo;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public static class GoodsNameBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
