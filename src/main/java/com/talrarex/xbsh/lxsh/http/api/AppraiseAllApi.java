/*
 * Holds a goods id and an evaluation type, both set by chained setters, and returns a fixed string
 * from c(); unlike most sibling classes it has no token. Bean nests a NumBean with an int count
 * and a percentage text, and a list of ListBean entries, each with reviewer ids and name, picture,
 * score, comment, an anonymity flag and a list of PhotoBean photo strings. Every nested class is
 * non-static, so each instance is bound to an instance of its enclosing class.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

import java.util.List;

public final class AppraiseAllApi implements c_2 {

    /** 商品id */
    private String goods_id;
    /**
     * No Javadoc; set only through setEvaluationType, which stores null and empty strings
     * unchanged.
     */
    private String evaluation_type;

    public AppraiseAllApi setGoodsId(String goodsId) {
        this.goods_id = goodsId;
        return this;
    }

    public AppraiseAllApi setEvaluationType(String evaluationType) {
        this.evaluation_type = evaluationType;
        return this;
    }

    @Override
    public String c() {
        return "Appraise/Appraise_all";
    }

    /**
     * Being an inner class, a Bean can only be created from an AppraiseAllApi instance, as in
     * outer.new Bean().
     */
    public final class Bean {

        private NumBean num;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public NumBean getNum() {
            return num;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNum(NumBean num) {
            this.num = num;
        }

        /**
         * Non-static inside Bean, so creating one needs a Bean instance; reached through
         * Bean.getList().
         */
        public class ListBean {
            private String member_info_id;
            private String pid;
            private String user_name;
            private String user_pic;
            private String evaluation_score;
            private String comment_content;
            private String anonymous;
            /**
             * Each entry wraps a single photo string; the list itself may be null.
             */
            private List<PhotoBean> photo;

            /**
             * Falls back to the string "2" when anonymous was never set or was set to null, so
             * callers never get null here; an empty string is returned as is. Example: after
             * setAnonymous(null), getAnonymous() yields "2".
             */
            public String getAnonymous() {
                if (anonymous==null){
                    return "2";
                }else {
                    return anonymous;
                }
            }

            public String getCommentContent() {
                return comment_content;
            }

            public String getEvaluationScore() {
                return evaluation_score;
            }

            public String getMemberInfoId() {
                return member_info_id;
            }

            public List<PhotoBean> getPhoto() {
                return photo;
            }

            public String getPid() {
                return pid;
            }

            public String getUserName() {
                return user_name;
            }

            public String getUserPic() {
                return user_pic;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
            }

            public void setCommentContent(String commentContent) {
                this.comment_content = commentContent;
            }

            public void setEvaluationScore(String evaluationScore) {
                this.evaluation_score = evaluationScore;
            }

            public void setMemberInfoId(String memberInfoId) {
                this.member_info_id = memberInfoId;
            }

            public void setPhoto(List<PhotoBean> photo) {
                this.photo = photo;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setUserName(String userName) {
                this.user_name = userName;
            }

            public void setUserPic(String userPic) {
                this.user_pic = userPic;
            }

            public class PhotoBean {
                private String photo;

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }

        public class NumBean {
            /**
             * int, so it reads 0 when not set, while percentage stays null.
             */
            private int num;
            private String percentage;

            public int getNum() {
                return num;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }
        }
    }
}
