/*
 * Holds fString together with either a second string or a list of strings, depending on which
 * constructor built it. The fields are public, so they can also be changed directly.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

import java.util.List;

public class MLBean {
    public List<String> list;

    public String fString;

    public String zString;

    /**
     * This constructor leaves list null, so check getList before iterating.
     */
    public MLBean(String fString, String zString) {
        this.fString = fString;
        this.zString = zString;
    }

    /**
     * This constructor leaves zString null. The list is stored by reference, so later changes to
     * the caller's list show here.
     */
    public MLBean(String fString, List<String> list) {
        this.fString = fString;
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public String getFString() {
        return fString;
    }

    public String getZString() {
        return zString;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setFString(String fString) {
        this.fString = fString;
    }

    public void setZString(String zString) {
        this.zString = zString;
    }
}
