/*
 * Holds a type value set through a chained setter and returns the fixed path
 * "Storefront/Storefront_list" from c(). Its nested Bean carries one store entry's fields. Bean is
 * Serializable, so its instances can be written with Java serialization. Besides the store fields
 * it keeps an STure flag with its own accessors.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

import java.io.Serializable;

public final class StorefrontListApi
        implements c_2 {

    private String type;
    /**
     * Returns this so calls can be chained; the value is kept as given, with no check for null or
     * empty.
     */
    public StorefrontListApi setType(String str) {
        type = str;
        return this;
    }
    @Override
    public String c() {
        return "Storefront/Storefront_list";
    }
    public final static class Bean implements Serializable {

        /**
         * Starts false on every new Bean and changes only through setSTure.
         */
        private boolean STure = false;
        public boolean isSTure() {
            return STure;
        }

        public void setSTure(boolean STure) {
            this.STure = STure;
        }

        /**
         * Every store field is a plain string except km, and each has a getter and setter named
         * after its snake_case field.
         */
        private String store_name;
        private String store_mobile;
        private String store_photo;
        private String business_hours;
        private String store_address;
        /**
         * The only numeric store field is an int, so it reads 0 when never set, while the string
         * fields read null.
         */
        private int km;
        private String accuracy;
        private String latitude;
        private String pid;
        private String store_number;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_mobile() {
            return store_mobile;
        }

        public void setStore_mobile(String store_mobile) {
            this.store_mobile = store_mobile;
        }

        public String getStore_photo() {
            return store_photo;
        }

        public void setStore_photo(String store_photo) {
            this.store_photo = store_photo;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public void setBusiness_hours(String business_hours) {
            this.business_hours = business_hours;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public int getKm() {
            return km;
        }

        public void setKm(int km) {
            this.km = km;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getStore_number() {
            return store_number;
        }

        public void setStore_number(String store_number) {
            this.store_number = store_number;
        }
    }
}
