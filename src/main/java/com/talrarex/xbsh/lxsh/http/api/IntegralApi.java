/*
 * Builds a query that holds only the stored token and a type value, each set through a method that
 * returns this, and gives a fixed path through c(). Its Bean pairs one IntrgralBean with a list of
 * IntrgralList entries. Bean and the two classes inside it are inner (non-static) classes, so a
 * Bean exists only with an enclosing IntegralApi. Likewise, an IntrgralBean or IntrgralList exists
 * only with an enclosing Bean.
 */
package com.talrarex.xbsh.lxsh.http.api;

import app.constants.AppConstants;
import app.util.DataUtils;
import d.n.d.i.c_2;

import java.util.List;

public final class IntegralApi implements c_2 {

    public IntegralApi applyToken() {
        token = DataUtils.getString(AppConstants.lifeTokenKey);
        return this;
    }

    /**
     * No empty check here: null or "" is stored as given and replaces any earlier type.
     */
    public IntegralApi setType(String Type) {
        this.type = Type ;
        return this ;
    }

    /**
     * token and type start null; token is set only by applyToken, and type only by setType.
     */
    private String token;
    private String type;

    @Override
    public String c() {
        return "Integral/Integral_list";
    }

    /**
     * Declared without static, so creating one needs an IntegralApi instance (outer.new Bean()),
     * and each Bean keeps a hidden reference to that instance.
     */
    public final class Bean {
        private IntrgralBean intrgral;
        private List<IntrgralList> intrgral_list;

        public IntrgralBean getIntrgral() {
            return intrgral;
        }

        public List<IntrgralList> getIntrgralList() {
            return intrgral_list;
        }

        public void setIntrgral(IntrgralBean intrgral) {
            this.intrgral = intrgral;
        }

        public void setIntrgralList(List<IntrgralList> intrgral_list) {
            this.intrgral_list = intrgral_list;
        }

        /**
         * Also an inner class of Bean, so every IntrgralBean keeps a reference to the Bean that
         * created it. All five values are strings, and no totals or ratios are computed here.
         */
        public class IntrgralBean {
            private String intrgral;
            private String all_intrgral;
            private String all_intrgral_text;
            private String proportion_intrgral;
            private String yes_intrgral;


            public String getAllIntrgral() {
                return all_intrgral;
            }

            public String getAllIntrgralText() {
                return all_intrgral_text;
            }

            public String getIntrgral() {
                return intrgral;
            }

            public String getProportionIntrgral() {
                return proportion_intrgral;
            }

            public String getYesIntrgral() {
                return yes_intrgral;
            }

            public void setAllIntrgral(String all_intrgral) {
                this.all_intrgral = all_intrgral;
            }

            public void setAllIntrgralText(String all_intrgral_text) {
                this.all_intrgral_text = all_intrgral_text;
            }

            public void setIntrgral(String intrgral) {
                this.intrgral = intrgral;
            }

            public void setProportionIntrgral(String proportion_intrgral) {
                this.proportion_intrgral = proportion_intrgral;
            }

            public void setYesIntrgral(String yes_intrgral) {
                this.yes_intrgral = yes_intrgral;
            }
        }

        /**
         * Inner class of Bean as well. quantity and created_date are plain strings, and nothing
         * parses them or checks their format.
         */
        public class IntrgralList {

            private String created_date;
            private String explain;
            private String quantity;
            private String type;

            public String getCreatedDate() {
                return created_date;
            }

            public String getExplain() {
                return explain;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getType() {
                return type;
            }

            public void setCreatedDate(String created_date) {
                this.created_date = created_date;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
