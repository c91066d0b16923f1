package app.tab.model;

import b.b.s;

/**
 * TabEntity 接口。
 */

public interface TabEntity {

    /**
     * 用的名字
     */
    String getTitle();

    /**
     * Resource id of the icon shown while this tab is selected.
     */
    @s
    int getSelectedIcon();

    @s
    int getUnselectedIcon();

}
