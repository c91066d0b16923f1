/*
 * Sends only a token, filled from stored data by fillToken, and returns a fixed string from c().
 * Its static nested Bean implements Serializable, as do GoodsNameBean and PhotoBean, so a Bean and
 * its two lists can be written by Java serialization provided the list implementations are
 * serializable too.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.io.Serializable;
import java.util.List;

public final class AppraiseDetailsApi implements c_2 {

    /**
     * Has no setter; only fillToken writes it.
     */
    private String token;

    public AppraiseDetailsApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "Appraise/Appraise_details";
    }

    /**
     * Getters and setters keep the snake_case field names, unlike the camelCase accessors of most
     * sibling Bean classes.
     */
    public static final class Bean implements Serializable {

        private String comment_content;
        private String evaluation_score;
        private String evaluation_type;
        private String remark;
        private String pid;
        /**
         * Named goods_name but holds a list of objects, each with one name field.
         */
        private List<GoodsNameBean> goods_name;
        private List<PhotoBean> photo;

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

        public List<PhotoBean> getPhoto() {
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

        public void setPhoto(List<PhotoBean> photo) {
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

        /**
         * Static and Serializable, so instances exist without a Bean and are serialized along with
         * it.
         */
        public static class PhotoBean implements Serializable {

            private String photo;

            /**
             * The accessor pair is named getPhoto2/setPhoto2 although the field is photo; callers
             * must use these names.
             */
            public String getPhoto2() {
                return photo;
            }

            public void setPhoto2(String photo) {
                this.photo = photo;
            }
        }
    }
}
