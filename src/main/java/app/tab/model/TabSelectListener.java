package app.tab.model;

/**
 * TabSelectListener 菜单选择监听 (包括菜单和再次选择)
 */
public interface TabSelectListener {

    /** 单击tab */
    void onTabSelect(int position);

    /** 再次选择 */
    void onTabReselect(int position);
}
