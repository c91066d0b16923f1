package com.talrarex.xbsh.lxsh.http.model.bean;

import d.i.a.e.a_2;

public class TabBean implements a_2 {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /**
     * Both icon ids stay 0 until they are assigned directly.
     */
    public TabBean(String title) {
        this.title = title;
    }

    @Override
    public int a() {
        return selectedIcon;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public int c() {
        return unSelectedIcon;
    }
}
