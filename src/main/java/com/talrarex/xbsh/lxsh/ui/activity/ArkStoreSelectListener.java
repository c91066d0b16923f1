/*
 * Handles a tap in the self-service cabinet store popup. When the tapped store is not yet flagged,
 * it stores that store's pid on the activity, blanks the consignee name and phone, and sets
 * fullAddress to the store name plus the store address. It also moves the selected flag to this
 * entry in buffetStoreList and copies the store's labels and coordinates into the activity. The
 * popup passed in is dismissed on every tap.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.ui.popup.BuffetArkPopup;

/**
 * BuffetSelectListener 自助柜门店选择回调
 * 功能说明：处理自助柜门店列表中的门店选择，同步订单参数并关闭弹窗。
 */
public class ArkStoreSelectListener implements BuffetArkPopup.BuffetSelectListener {
    private final SubmitOrdersActivity activity;
    private final BuffetArkPopup popup;

    public ArkStoreSelectListener(SubmitOrdersActivity activity, BuffetArkPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onSelected(int position) {
        if (!activity.buffetStoreList.get(position).isSTure()) {
            activity.storePid = activity.buffetStoreList.get(position).getPid();
            activity.consignee = "";
            activity.consigneeMobile = "";
            activity.fullAddress = activity.buffetStoreList.get(position).getStore_name() + activity.buffetStoreList.get(position).getStore_address();
            activity.clearStoreSelection(activity.buffetStoreList);
            activity.buffetStoreList.get(position).setSTure(true);
            activity.bottomAddressText.setText(activity.buffetStoreList.get(position).getStore_address());
            activity.topAddressText.setText(activity.buffetStoreList.get(position).getStore_name());
            activity.accuracy = activity.buffetStoreList.get(position).getAccuracy();
            activity.latitude = activity.buffetStoreList.get(position).getLatitude();
        }
        popup.dismiss();
    }
}
