/*
 * Holds shared string keys and flag values: top-level keys, nested classes grouped by screen or
 * feature, and LocationInfo, which carries mutable location state. Most fields are public static
 * and not final. Any code can therefore reassign them at runtime, and they are not compile-time
 * constants. PasswordResetConstants and ShopCarListConstants declare theirs final instead. Values
 * are plain strings such as "1" and "2", not enums, so they are compared as text.
 */
package app.constants;

public class AppConstants {
    public static String lifeTokenKey = "lifeToken";                            // 钥匙
    public static String weixinPayKey = "WEIXINPAYYE";                           // 请求微信Key
    public static String privacyKey = "Privacy";                                 // 用户隐私Key
    public static String mengBanKey = "MengBan";                                 // 蒙板是否显示Key
    public static String lifeNickKey = "lifeNike";
    /**
     * UserInfoProvider reads the stored user bean under this key through DataUtils.getObject.
     */
    public static String userBeanKey = "USER_BEAN";
    public static String fullBeanKey = "Full_BEAN";

    public static int requestCode = 1000;

    public static String phoneKey = "PHONE";                                     // 手机号
    public static String browserKey = "LIULANQI";                                // 浏览器类型
    public static String shopCarKey = "ShopCar";
    /**
     * Stored value that goes with shopCarKey.
     */
    public static String shopCarValue = "1";
    /** How long a tips dialog stays, in milliseconds. */
    public static int tipsDuration = 2000;

    /**
     * Several nested classes declare typeOne and typeTwo with the same strings "1" and "2". These
     * top-level copies are not final, so reassigning one here leaves the nested ones unchanged.
     */
    public static String typeOne = "1";
    public static String typeTwo = "2";
    public static String typeThree = "3";



    /**
     * Fields here are final, so they are compile-time constants and can serve as switch case
     * labels. This phoneKey is "phone", while the top-level phoneKey is "PHONE"; they are separate
     * keys.
     */
    public static class PasswordResetConstants {                                 // 修改密码Key类
        public static final String typeOne = "1";
        public static final String typeTwo = "2";
        public static final String typeKey = "PasswordReset_TYPEString";
        public static final String phoneKey = "phone";
    }

    public static class NameConstants {                                          // 名字Key类
        public static String nameKey = "name";
    }

    public static class ShopCarConstants {
        public static String typeKey = "ShopCarType";
        public static String typeOne = "1";
        public static String typeTwo = "2";
    }

    /**
     * The value* and type* sets overlap: both hold "1" through "3". A string such as "2" alone
     * cannot show which set it came from.
     */
    public static class ShopCarListConstants {
        public static final String typeKey = "ShopCarListFragment_Type";
        public static final String valueZero = "0";
        public static final String valueOne = "1";
        public static final String valueTwo= "2";
        public static final String valueThree= "3";
        public static final String storeTypeKey ="store_type";
        public static final String decorationValue = "gongzhuang"  ;
        public static final String typeOne = "1";
        public static final String typeTwo = "2";
        public static final String typeThree = "3";
        public static final String typeFour = "4";
    }

    public static class PhotoConstants {                                        // 图片Key类
        public static String headPhotoKey = "PHOTO_HEAD";
        public static String goodsPhotoKey = "PHOTO_GOODS";
    }

    /**
     * typeKey here is the same string as ShippingAddressConstants.typeKey, so both name the same
     * entry in any keyed store.
     */
    public static class AddressDataConstants {                                 // 新增和编辑地址 数据传递Key 类
        public static String typeKey = "AddShippingAddress_type";
        public static String dataKey = "AddShippingAddress_data";
        public static String typeOne = "1";
        public static String typeTwo = "2";
    }

    public static class IntegralMallConstants {                                // 积分商城Key类
        public static String pidKey = "pid";
        public static String integralKey = "Integral";
        public static String dataKey = "IntegralMall_DATA";
    }

    public static class LocationConstants {                                     // 地图Key类
        public static String latitudeKey = "";
        public static String longitudeKey = "";
        public static String messageIdKey = "messageId";
        public static String ciyywwKey = "ciyyww";
        public static String ciyywwStringKey = "ciyywwstring";
        public static String addressKey = "";                                   // 详细地址
        public static String typeOne = "1";
        public static String typeZero = "0";
        public static String provinceKey = "";                                  // 省
        public static String districtKey = "";                                  //  区
        /**
         * LocationInfo.defaultCity copies this value once, when LocationInfo is first initialized.
         */
        public static String cityName = "沈阳市";                                //  市
        public static String mapTitleKey = "MAP_TITLE";
    }

    /**
     * Shares its typeKey string with AddressDataConstants.typeKey.
     */
    public static class ShippingAddressConstants {                              // 地址管理Key类
        public static String typeKey = "AddShippingAddress_type";
        public static String typeOne = "1";
        public static String typeTwo = "2";
    }

    public static class FullReductionConstants {                                // 满减满送促销
        public static String typeKey = "FullReductionPromotion_type";
        public static String manjianKey = "MANJIAN";
        public static String typeOne = "1";
        public static String typeTwo = "2";
        public static String typeThree = "3";
    }

    public static class SubmitOrdersConstants {                                 // 提交订单
        public static String dataKey = "SubmitOrders_data";
        public static String orderNumberKey = "order_number";
        public static String orderNumberValue = "ZAHNGDAN";
        public static String integralKey = "integral";
        public static String typeOne = "1";
        public static String typeTwo = "2";
    }

    public static class MaterialSharingConstants {                              // 素材分享类型
        public static String typeKey = "MaterialSharingType";
        public static String typeOne = "1";
        public static String typeTwo = "2";
    }

    /**
     * The last located position (set by the address screen), and the fallback city when locating
     * fails.
     */
    public static class LocationInfo {
        public static String latitude = "";
        public static String longitude = "";
        public static String city = "";
        public static String cityCode = "";
        /**
         * Java sets this static field once, at LocationInfo class initialization. Reassigning
         * LocationConstants.cityName afterwards does not change defaultCity.
         */
        public static String defaultCity = LocationConstants.cityName;
        /** "1" after a successful fix, "0" after a failed one. */
        public static String locateStatus = "";
        public static String checkKey = "LOCATION_CHECK";
        public static String checkFlag = "0";
    }
}
