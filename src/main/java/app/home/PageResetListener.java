/*
 * When its a callback fires, resets the fragment reached through owner.outer to page 0 and reloads
 * it; the passed object is unused.
 */
package app.home;

import d.n.b.f_2;

public final class PageResetListener implements f_2.k_2 {
    public final OrderListFragment.Owner owner;

    public PageResetListener(OrderListFragment.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        OrderListFragment fragment = this.owner.outer;
        fragment.pageIndex = 0;// 重置到第一页
        fragment.loadList();// 加载第一页的数据
    }
}
