/*
 * Holds a left string and a right string. Both are set by the constructor and can be replaced by
 * setters. There are no defaults, so a null argument stays null until it is set again.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class BillDetailsBean {
    private String leftString;
    private String rightString;

    public BillDetailsBean(String leftString, String rightString) {
        this.leftString = leftString;
        this.rightString = rightString;
    }

    public String getLeftString() {
        return leftString;
    }

    public String getRightString() {
        return rightString;
    }

    public void setLeftString(String leftString) {
        this.leftString = leftString;
    }

    public void setRightString(String rightString) {
        this.rightString = rightString;
    }
}
