/*
 * Returns the fixed path "order/three_circle" from c() and holds no fields of its own; its nested
 * Bean holds three strings, latitude, accuracy and pid, each with a plain getter and setter.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class ThreeCircleApi
        implements c_2 {

    @Override
    public String c() {
        return "order/three_circle";
    }

    public final static class Bean {

        /**
         * All three stay null until their setters are called.
         */
        private String latitude;
        private String accuracy;
        private String pid;

        public String getAccuracy() {
            return accuracy;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getPid() {
            return pid;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
