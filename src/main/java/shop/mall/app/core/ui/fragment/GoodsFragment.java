/*
 * Inflates goods_fragment and takes its StatusLayout in initView; initData then shows the empty
 * page through StatusHost on every load.
 */
package shop.mall.app.core.ui.fragment;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.status.StatusHost;

/**
 *    desc   : A goods tab of the convenience store's pager. It is given no goods of its own (the
 *             store's goods are listed below the pager), so it shows the empty page.
 */
public final class GoodsFragment extends BaseFragment<BaseActivity> implements StatusHost {

    private StatusLayout statusLayout;

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_fragment;
    }

    @Override
    protected void initView() {
        // This must be set here, because initData runs after initView and showEmpty reaches the
        // layout through getStatusLayout.
        statusLayout = findViewById(R.id.hl_goods_hint);
    }

    @Override
    protected void initData() {
        showEmpty();
    }

    @Override
    public StatusLayout getStatusLayout() {
        // StatusHost's show methods draw on whatever this returns, so a layout without
        // hl_goods_hint would leave it null.
        return statusLayout;
    }
}
