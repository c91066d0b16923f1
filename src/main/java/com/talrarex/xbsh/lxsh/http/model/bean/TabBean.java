/*
 * A tab entry for FlycoTabLayout's CustomTabEntity. The constructor sets only the title, so both
 * icon values stay 0 until the public fields are assigned directly.
 */
package com.talrarex.xbsh.lxsh.http.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabBean implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabBean(String title) {
        this.title = title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
