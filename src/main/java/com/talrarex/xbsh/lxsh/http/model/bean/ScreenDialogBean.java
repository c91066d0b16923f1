/*
 * A two-level model. The outer bean has a waiString label and a list of child entries, and each
 * child has its own waiString, a price string and a digTure flag.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

import java.util.ArrayList;

public class ScreenDialogBean {
    private String  waiString;
    private ArrayList<ScreenChildDialogBean> screenChildDialogBean;

    /**
     * The list is kept by reference, not copied. The outer class has no setters, so later changes
     * come through the caller's list or the returned one.
     */
    public ScreenDialogBean(String waiString, ArrayList<ScreenChildDialogBean> screenChildDialogBean) {
        this.waiString = waiString;
        this.screenChildDialogBean = screenChildDialogBean;
    }

    /**
     * Returns the stored list itself, so adding entries or flipping a child's flag changes this
     * bean.
     */
    public ArrayList<ScreenChildDialogBean> getScreenChildDialogBean() {
        return screenChildDialogBean;
    }

    public String getWaiString() {
        return waiString;
    }

    public static class ScreenChildDialogBean {
        private boolean  digTure = false;
        private String waiString;
        private String price;

        /**
         * The arguments come in the order label, price, flag. The digTure initializer is always
         * replaced by the flag argument.
         */
        public ScreenChildDialogBean(String waiString, String price,boolean digTure) {
            this.waiString = waiString;
            this.price = price;
            this.digTure = digTure;
        }

        public String getPrice() {
            return price;
        }

        public String getWaiString() {
            return waiString;
        }

        public boolean getDigTure() {
            return digTure;
        }

        /**
         * Only the child entries can change their flag afterwards. Nothing here clears the flags
         * of sibling entries.
         */
        public void setDigTure(boolean digTure) {
            this.digTure = digTure;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setWaiString(String waiString) {
            this.waiString = waiString;
        }
    }
}
