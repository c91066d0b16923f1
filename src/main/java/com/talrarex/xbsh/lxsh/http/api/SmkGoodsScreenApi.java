/*
 * Models a request for filter options keyed by a pid, and the option groups that come back. setPid
 * returns this, and c() returns the fixed route "smkgoods/goods_screen". Bean groups a name, sort,
 * pid, price bounds and a list of DetailBean entries. Bean and DetailBean each carry their own
 * boolean flag, which starts false.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

import java.util.List;

/**
 *  smkgoods/goods_screen    商品筛选条件
 * */

public final class SmkGoodsScreenApi   implements  c_2 {
    private String pid;

    public SmkGoodsScreenApi setPid(String pid) {
        this.pid = pid;
        return    this;
    }

    @Override
    public String c() {
        return "smkgoods/goods_screen";
    }


    /**
     * Declares only a three-argument constructor, so Java gives it no no-argument constructor, and
     * any code that builds a Bean must pass maxPrice, minPrice and name.
     */
    public static final class Bean {



        private String name;
        /**
         * A primitive int, so it reads as 0 until setSort is called.
         */
        private int sort;
        private String pid;
        /**
         * The "" initializers run before the constructor body, so the constructor's arguments
         * replace them, and passing null stores null despite these defaults.
         */
        private String maxPrice="";
        private String minPrice="";

        private List<DetailBean> detail;
        /**
         * Starts false and changes only through setFTure.
         */
        private  boolean   fTure=false;

        public  Bean  (String maxPrice,String minPrice,String name){
                this.maxPrice=maxPrice;
                this.minPrice=minPrice;
                this.name=name;
        }



        /**
         * Returns the stored list, which is null if setDetail was never called.
         */
        public List<DetailBean> getDetail() {
            return detail;
        }


        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public int getSort() {
            return sort;
        }

        public boolean isFTure() {
            return fTure;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setFTure(boolean fTure) {
            this.fTure = fTure;
        }


        /**
         * Static nested, so it can be created on its own without a Bean instance.
         */
        public static class DetailBean {
            private String good_unit_id;
            private String name;
            private String pid;
            private String template_id;
            /**
             * Starts false for each entry and changes only through setDigTure.
             */
            private boolean digTure=false;


            public boolean isDigTure() {
                return digTure;
            }

            public void setDigTure(boolean digTure) {
                this.digTure = digTure;
            }

            public String getGoodUnitId() {
                return good_unit_id;
            }

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getTemplateId() {
                return template_id;
            }

            public void setGoodUnitId(String goodUnitId) {
                this.good_unit_id = goodUnitId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setTemplateId(String templateId) {
                this.template_id = templateId;
            }
        }

    }


}
