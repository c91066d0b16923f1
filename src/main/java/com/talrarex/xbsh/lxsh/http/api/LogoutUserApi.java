/*
 * Builds the request for "user/user_logout". Its only field is the token that fillToken copies
 * from DataUtils, and its Bean declares no fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class LogoutUserApi  implements c_2 {

    private String token;

    /**
     * Call it before the instance is used, or token stays null.
     */
    public LogoutUserApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "user/user_logout";
    }

    public static final class Bean {

    }
}
