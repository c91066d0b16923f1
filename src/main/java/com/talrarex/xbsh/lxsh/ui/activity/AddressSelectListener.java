/*
 * Receives the address popup's edit, select and add callbacks and applies them to the
 * SubmitOrdersActivity it was built with, reading and writing that activity's addressList, order
 * fields and address text views directly. Edit and add both open the address form through the
 * activity, edit with typeTwo plus the chosen bean and add with typeOne plus an empty bean, and
 * then dismiss the popup. Select changes state only when the tapped entry is not already flagged;
 * the popup is dismissed in every case.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.ui.popup.AddressManagePopup;

import app.constants.AppConstants;

/**
 * AddressActionListener 地址管理回调实现
 * 功能说明：处理地址的添加、编辑、选择操作
 */
public class AddressSelectListener implements AddressManagePopup.AddressActionListener {
    /**
     * Every piece of state this listener changes lives on this activity, so the list, the text
     * views and the popup must already exist before any callback fires.
     */
    private final SubmitOrdersActivity activity;

    public AddressSelectListener(SubmitOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditAddress(int position) {
        // 页面回调：编辑地址。整体作用是打开地址编辑界面，让用户修改指定配送地址。
        // 输入：position 为被编辑地址所在的列表下标。
        // 输出：无返回值，执行后会打开地址维护页面并关闭当前地址弹窗。
        activity.startAddShippingAddressActivityPop(activity, AppConstants.AddressDataConstants.typeTwo,
                activity.addressList.get(position));
        activity.addressManagePopup.dismiss();
    }

    @Override
    public void onSelectAddress(int position) {
        // 页面回调：选择地址。整体作用是将当前选中的配送地址设为订单地址，并同步刷新下单所需的地址展示与配送范围校验状态。
        // 输入：position 为被选中的地址下标。
        // 输出：无返回值，执行后底部地址区域、配送范围校验状态与弹窗状态都会更新。
        if (!activity.addressList.get(position).isaTure()) {
            // An empty storePid moves the order from a store back to a delivery address; the store
            // listeners do the opposite, setting storePid and blanking the consignee fields.
            activity.storePid = "";
            // The clear must run before the tapped entry is flagged; in the reverse order the
            // clear would wipe out the new flag.
            activity.clearAddressSelection(activity.addressList);
            activity.addressList.get(position).setaTure(true);
            // The calculating state is shown before the range check for the new coordinates is
            // started.
            activity.showPriceCalculating();
            // Latitude and accuracy are passed as the coordinate pair; on the store map the
            // accuracy string fills the longitude slot of a LatLng.
            SubmitOrdersActivity.checkDeliveryRangeFor(activity,
                    activity.addressList.get(position).getLatitude(),
                    activity.addressList.get(position).getAccuracy(),
                    position);
            activity.consignee = activity.addressList.get(position).getConsignee();
            activity.consigneeMobile = activity.addressList.get(position).getConsignee_mobile();
            // fullAddress joins province, city, area, map title, map snippet and street address
            // with no separators, while the top text line shows only the map title plus the
            // address.
            activity.fullAddress = activity.addressList.get(position).getProvince() + activity.addressList.get(position).getCity() + activity.addressList.get(position).getArea() + activity.addressList.get(position).getMap_title() + activity.addressList.get(position).getMap_snippet() + activity.addressList.get(position).getAddress();
            activity.bottomAddressText.setText(activity.addressList.get(position).getConsignee() + " " + activity.addressList.get(position).getConsignee_mobile());
            activity.topAddressText.setText(activity.addressList.get(position).getMap_title() + activity.addressList.get(position).getAddress());
            activity.groupBottomAddressText.setText(activity.addressList.get(position).getConsignee() + " " + activity.addressList.get(position).getConsignee_mobile());
            activity.groupTopAddressText.setText(activity.addressList.get(position).getMap_title() + activity.addressList.get(position).getAddress());
            // The coordinates are copied as well, so later order steps read the position of the
            // address just chosen.
            activity.accuracy = activity.addressList.get(position).getAccuracy();
            activity.latitude = activity.addressList.get(position).getLatitude();
        }

        // This sits outside the if, so tapping the address that is already selected only closes
        // the popup and triggers no new range check.
        activity.addressManagePopup.dismiss();
    }

    @Override
    public void onAddAddress() {
        // 页面回调：新增地址。整体作用是打开新增地址界面，并关闭当前的地址选择弹窗。
        // 输入：无参数。
        // 输出：无返回值，执行后会跳转到地址新增流程。
        activity.startAddShippingAddressActivityPop(activity, AppConstants.AddressDataConstants.typeOne, new QueryAddressApi.Bean());
        activity.addressManagePopup.dismiss();
    }
}
