/*
 * Holds a pid for a request whose path c() returns. It nests Bean, a filter entry with price
 * bounds, a name, a sort value, a list of DetailBean options and a boolean flag. Bean has only a
 * three-argument constructor, so each Bean needs its prices and name at creation.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

import java.util.List;

public final class GoodsScreenApi implements c_2 {

    private String pid;

    public GoodsScreenApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    @Override
    public String c() {
        return "goods/goods_screen";
    }

    //Bean类
    public static final class Bean {

        /**
         * The "" initializers are always overwritten by the constructor, so maxPrice and minPrice
         * hold exactly what was passed, null included.
         */
        private String maxPrice="";
        /**
         * The constructor does not set detail, so it starts null.
         */
        private List<DetailBean> detail;
        private String minPrice="";
        private String pid;
        /**
         * sort reads 0 when never set.
         */
        private int sort;
        private String name;
        /**
         * A boolean flag, false on creation, read with getFTure and written with setFTure.
         */
        private boolean fTure=false;

        public Bean(String maxPrice, String minPrice, String name) {
            this.maxPrice = maxPrice;
            this.minPrice = minPrice;
            this.name = name;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getFTure() {
            return fTure;
        }

        public void setFTure(boolean Ture) {
            this.fTure = Ture;
        }


        /**
         * One option under a Bean; its strings start null and digTure starts false.
         */
        public static class DetailBean {

            private String name;
            private String good_unit_id;
            private String template_id;
            private String pid;
            private boolean digTure=false;

            public String getGoodUnitId() {
                return good_unit_id;
            }

            public void setGoodUnitId(String good_unit_id) {
                this.good_unit_id = good_unit_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTemplateId() {
                return template_id;
            }

            public void setTemplateId(String template_id) {
                this.template_id = template_id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public boolean getDigTure() {
                return digTure;
            }

            public void setDigTure(boolean Ture) {
                this.digTure = Ture;
            }

        }
    }
}
