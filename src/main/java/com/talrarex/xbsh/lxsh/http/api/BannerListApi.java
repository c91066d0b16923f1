/*
 * Holds one type value and returns a fixed string from c(); no token is held. Its static Bean
 * extends d.t.a.a.g.c_2, overrides b() to return null, and carries a pid, type, name, photo,
 * features, goods type, an int sort and creator and creation-date strings, each exposed through
 * camelCase accessors over snake_case fields.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class BannerListApi implements c_2 {

    /** 轮播图类型 */
    private String type;

    /**
     * No empty-string check, so null or "" is stored as given.
     */
    public BannerListApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "banner/Banner_list";
    }

    public static final class Bean extends d.t.a.a.g.c_2  {

        private String pid;
        private String type;
        private String name;
        private String photo;
        private String features;
        private String goods_type;
        /**
         * int, so it reads 0 when absent, while the other fields stay null.
         */
        private int sort;
        /**
         * created_by and created_date are plain strings; nothing here parses the date.
         */
        private String created_by;
        private String created_date;

        /**
         * Always returns null, regardless of the fields.
         */
        @Override
        public Object b() {
            return null;
        }

        public String getCreatedBy() {
            return created_by;
        }

        public String getCreatedDate() {
            return created_date;
        }

        public String getFeatures() {
            return features;
        }

        public String getGoodsType() {
            return goods_type;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPid() {
            return pid;
        }

        public int getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }

        public void setCreatedBy(String createdBy) {
            this.created_by = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.created_date = createdDate;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public void setGoodsType(String goodsType) {
            this.goods_type = goodsType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
