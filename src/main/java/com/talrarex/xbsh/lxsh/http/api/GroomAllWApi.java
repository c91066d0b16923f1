/*
 * Stores a token, taken from DataUtils by fillToken at call time, for a request whose path c()
 * returns. It also declares an inner Bean holding one string and three lists with no fixed element
 * type.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;
import app.constants.AppConstants;
import app.util.DataUtils;

import java.util.List;

public final class GroomAllWApi implements c_2 {
    private String token;

    public GroomAllWApi fillToken() {
        this.token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    @Override
    public String c() {
        return "groom/Groom_all_w";
    }

    public final class Bean {

        private String yesterday_integral;
        /**
         * List<?> fixes no element type, so callers must check each element's type before using
         * it.
         */
        private List<?> seckill;//秒杀
        /**
         * Gson maps the JSON key "Collage", capitalized, onto this lowercase field.
         */
        @com.google.gson.annotations.SerializedName("Collage")
        private List<?> collage;//拼团
        private List<?> rush;//抢购

        public List<?> getCollage() {
            return collage;
        }

        public void setCollage(List<?> collage) {
            this.collage = collage;
        }

        public List<?> getRush() {
            return rush;
        }

        public void setRush(List<?> rush) {
            this.rush = rush;
        }

        public List<?> getSeckill() {
            return seckill;
        }

        public void setSeckill(List<?> seckill) {
            this.seckill = seckill;
        }

        public String getYesterdayIntegral() {
            return yesterday_integral;
        }

        public void setYesterdayIntegral(String yesterday_integral) {
            this.yesterday_integral = yesterday_integral;
        }


    }
}
