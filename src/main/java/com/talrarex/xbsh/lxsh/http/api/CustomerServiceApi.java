/*
 * Sends only the saved token, from initToken, to the path returned by c(). The reply Bean holds
 * one phone string and is a non-static inner class, tied to an outer instance.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

/**
 * 客户服务电话
 */
public final class CustomerServiceApi implements c_2 {

    private String token;

    public CustomerServiceApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "service/service";
    }

    public final class Bean {
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
