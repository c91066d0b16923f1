/*
 * Carries the saved token for the fixed route "goods/wj_smk_ps" returned by c(), and models the
 * reply as one string, wj_money. fillToken returns this and must run first, or token stays null.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final    class SmkPsApi implements    c_2{
    private  String token;


    public  SmkPsApi fillToken() {
        this.token= DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }


    @Override
    public String c() {
        return "goods/wj_smk_ps";
    }

    public   final  class Bean {
        private String wj_money;

        public  String getWjMoney() {
            return wj_money;
        }

        public void setWjMoney(String wjMoney) {
            this.wj_money = wjMoney;
        }
    }

}
