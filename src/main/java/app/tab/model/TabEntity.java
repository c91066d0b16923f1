/*
 * Describes one tab: its title and the drawable resources for its selected and unselected icons.
 */
package app.tab.model;

import androidx.annotation.DrawableRes;

/**
 * TabEntity 接口。
 */

public interface TabEntity {

    /**
     * 用的名字
     */
    String getTitle();

    @DrawableRes
    int getSelectedIcon();

    @DrawableRes
    int getUnselectedIcon();

}
