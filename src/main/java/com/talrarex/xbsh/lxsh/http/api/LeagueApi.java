/*
 * Builds the request for "Colonel/league", carrying only the token that fillToken copies from
 * DataUtils. Bean pairs an integer count with a list of ListBean rows, and each row holds ids, a
 * phone number, a creation date and two integer counters.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class LeagueApi implements c_2 {

    private String token;

    public LeagueApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "Colonel/league";
    }

    public static final class Bean {

        /**
         * An int with no assignment defaults to 0. It is stored apart from list, so nothing here
         * keeps it equal to list.size().
         */
        private int lists_num;
        private List<ListBean> list;

        /**
         * Returns null, not an empty list, when setList was never called, so check for null before
         * iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getListsNum() {
            return lists_num;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setListsNum(int lists_num) {
            this.lists_num = lists_num;
        }

        /**
         * Unset String fields stay null, and the int counters cou and cou_all stay 0, so a 0
         * cannot be told apart from an absent value.
         */
        public static class ListBean {
            private String pid;
            private int cou;
            private int cou_all;
            private String mobile;
            private String created_date;
            private String member_info_id;

            public int getCou() {
                return cou;
            }

            public int getCouAll() {
                return cou_all;
            }

            /**
             * The date comes back as the raw string that was stored, with no parsing or format
             * check.
             */
            public String getCreatedDate() {
                return created_date;
            }

            public String getMemberInfoId() {
                return member_info_id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPid() {
                return pid;
            }

            public void setCou(int cou) {
                this.cou = cou;
            }

            public void setCouAll(int cou_all) {
                this.cou_all = cou_all;
            }

            public void setCreatedDate(String created_date) {
                this.created_date = created_date;
            }

            public void setMemberInfoId(String member_info_id) {
                this.member_info_id = member_info_id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
