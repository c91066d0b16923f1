/*
 * Pairs popString with the popTure flag. The only constructor always overwrites the field's false
 * initializer, so the flag is whatever the caller passes.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class PopCompositeBean {
    private boolean popTure =false;
    private String popString;

    public PopCompositeBean(boolean popTure, String popString) {
        this.popTure = popTure;
        this.popString = popString;
    }


    public String getPopString() {
        return popString;
    }

    public boolean getPopTure() {
        return popTure;
    }

    public void setPopString(String popString) {
        this.popString = popString;
    }

    public void setPopTure(boolean popTure) {
        this.popTure = popTure;
    }
}
