/*
 * Holds one preset string field and returns "user/user_pic" from c(); its inner Bean exposes head
 * and goods strings through getters only.
 */
package com.talrarex.xbsh.lxsh.http.api;

import d.n.d.i.c_2;

public final class PhotoUrlApi implements c_2 {

    /**
     * Set when the object is built and not changed by any method in this class.
     */
    private String stor = "zdqsrb";

    /**
     * Returns this unchanged, so it only serves to start or continue a call chain.
     */
    public PhotoUrlApi self() {
        return this;
    }

    @Override
    public String c() {
        return "user/user_pic";
    }

    /**
     * Non-static inner class with getters and no setters, so head and goods stay null unless the
     * private fields are written directly.
     */
    public final class Bean{

        private String head;
        private String goods;

        public String getHead() {
            return head;
        }

        public String getGoods() {
            return goods;
        }
    }
}
