/*
 * Applies a tap in the store popup to SubmitOrdersActivity through storefrontList. When the tapped
 * store is not yet flagged, it becomes the order's storePid, the bottom and top address lines show
 * its address and name, the consignee fields are emptied, fullAddress becomes name plus address,
 * and its coordinates are copied. It does the same work as the cabinet-store listener, but on a
 * different list.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.ui.popup.BuffetArkPopup;

/**
 * BuffetSelectListener 门店选择回调
 * 功能说明：把门店选择弹窗对应的门店切换、订单参数同步与弹窗关闭处理集中到一个类中。
 */
public class StoreSelectListener implements BuffetArkPopup.BuffetSelectListener {
    private final SubmitOrdersActivity activity;
    private final BuffetArkPopup popup;

    public StoreSelectListener(SubmitOrdersActivity activity, BuffetArkPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onSelected(int position) {
        if (!activity.storefrontList.get(position).isSTure()) {
            activity.storePid = activity.storefrontList.get(position).getPid();
            // 重置门店列表中所有门店的选中状态，避免多门店同时标记为"选中"的显示异常。
            activity.clearStoreSelection(activity.storefrontList);
            activity.bottomAddressText.setText(activity.storefrontList.get(position).getStore_address());
            activity.topAddressText.setText(activity.storefrontList.get(position).getStore_name());
            activity.storefrontList.get(position).setSTure(true);
            activity.consignee = "";
            activity.consigneeMobile = "";
            activity.fullAddress = activity.storefrontList.get(position).getStore_name() + activity.storefrontList.get(position).getStore_address();
            activity.accuracy = activity.storefrontList.get(position).getAccuracy();
            activity.latitude = activity.storefrontList.get(position).getLatitude();
        }
        // This runs whether or not the store changed, so tapping the current store again only
        // closes the popup.
        popup.dismiss();
    }
}
