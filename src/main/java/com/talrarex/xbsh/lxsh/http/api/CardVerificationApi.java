/*
 * Builds the card verification request. Callers chain setCard_id, setRecharge_pid and initToken,
 * and each returns the same instance. c() supplies the fixed path. Bean holds the single type
 * value of the reply.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

public final class CardVerificationApi implements c_2 {

    private String card_id;
    private String recharge_pid;

    public CardVerificationApi setCard_id(String card_id) {
        this.card_id = card_id;
        return this;
    }

    public CardVerificationApi setRecharge_pid(String recharge_pid) {
        this.recharge_pid = recharge_pid;
        return this;
    }

    @Override
    public String c() {
        return "Cardpay/card_verification";
    }


    private String token;

    /**
     * Copies the value stored under AppConstants.lifeTokenKey at the moment of the call, so a
     * token saved later needs another call.
     */
    public CardVerificationApi initToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public final static class Bean {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
