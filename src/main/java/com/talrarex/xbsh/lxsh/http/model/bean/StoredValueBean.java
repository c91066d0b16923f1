/*
 * Pairs a money string with the mTure flag. The only constructor sets both, so the false
 * initializer is always replaced. Money is never parsed here.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

public class StoredValueBean {
    private String  money;
    private boolean  mTure = false;

    public StoredValueBean(String money, boolean mTure) {
        this.money = money;
        this.mTure = mTure;
    }

    public String getMoney() {
        return money;
    }

    public boolean getMTure() {
        return mTure;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMTure(boolean mTure) {
        this.mTure = mTure;
    }
}
