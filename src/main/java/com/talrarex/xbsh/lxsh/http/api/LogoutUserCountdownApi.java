/*
 * Builds the request for "user/user_logout_list", carrying only the token that fillToken copies
 * from DataUtils. Bean is a flat record of ids, a creator, two time values kept as raw strings,
 * and an integer valid field.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class LogoutUserCountdownApi implements c_2 {

    private String token;

    public LogoutUserCountdownApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "user/user_logout_list";
    }

    public static final class Bean {

        private String pid;
        /**
         * Kept as a string, so no time parsing or comparison happens here. It is held separately
         * from logout_time.
         */
        private String success_logout_time;
        private String member_info_id;
        private String logout_time;
        private String created_by;
        /**
         * Stays 0 when never set, so a real 0 cannot be told apart from a missing value.
         */
        private int valid;

        public String getCreatedBy() {
            return created_by;
        }

        public String getLogoutTime() {
            return logout_time;
        }

        public String getMemberInfoId() {
            return member_info_id;
        }

        public String getPid() {
            return pid;
        }

        public String getSuccessLogoutTime() {
            return success_logout_time;
        }

        public int getValid() {
            return valid;
        }

        public void setCreatedBy(String created_by) {
            this.created_by = created_by;
        }

        public void setLogoutTime(String logout_time) {
            this.logout_time = logout_time;
        }

        public void setMemberInfoId(String member_info_id) {
            this.member_info_id = member_info_id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSuccessLogoutTime(String success_logout_time) {
            this.success_logout_time = success_logout_time;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }
    }
}
