/*
 * Builds the request for "card/kaquanyi" from the stored token and a card type. Bean holds one url
 * string.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

public final class KaQuanYiApi implements c_2 {

    private String token;

    //卡类型，决定返回哪个 url 地址
    private String type;

    public KaQuanYiApi fillToken(){
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    public KaQuanYiApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "card/kaquanyi";
    }

    public static final class Bean {
        private String url;

        public String getUrl() {
            // Turns a null url into "", so callers get a string without checking for null.
            return url == null ? "" :url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
