/*
 * Builds the request for "user/new_user" with the token that fillToken copies. Bean exposes one
 * type string.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class NewUserApi implements c_2 {

    private String token;

    public NewUserApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "user/new_user";
    }

    public static final class Bean {
        /**
         * Public, so it can be read or written directly as well as through getType and setType. It
         * stays null when unset.
         */
        public String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
