/*
 * Holds only constants, many of them aliases of one value, so keys written by one screen under one
 * name and read by another under a different name still match. The request codes are strings
 * because they are sent as request parameters.
 */
package app.constants;

import com.talrarex.xbsh.lxsh.config.AppConfig;

/**
 * Extra keys passed between screens, and the codes and addresses the server understands. Keys
 * that screens hand to each other share one string (the store id travels under several names).
 */
public final class AppUrls {

    /** The goods page (H5) on the shop server; callers append the goods id and more parameters. */
    public static final String goodsDetailUrl = AppConfig.getHostUrl() + "h5/goods_detail?goods_id=";
    /**
     * Same string under a constant-style name.
     */
    public static final String GOODS_DETAIL_URL = goodsDetailUrl;

    private AppUrls() {}

    public static final class BundleKeys {
        /**
         * Every alias below equals "store_id", so an intent that puts two of them keeps only the
         * last value.
         */
        public static final String storeIdKey = "store_id";
        public static final String shopIdKey = storeIdKey;
        public static final String storeKey = storeIdKey;
        public static final String extraKey = storeIdKey;
        public static final String pidKey = storeIdKey;
        public static final String pid = storeIdKey;
        public static final String fullMinusIdKey = storeIdKey;
        public static final String selectedStoreIdExtra = storeIdKey;
        /**
         * Store name key, also used for a picked store's name.
         */
        public static final String storeNameKey = "store_name";
        public static final String selectedStoreNameExtra = storeNameKey;
        /**
         * Both type constants are "type_id".
         */
        public static final String typeKey = "type_id";
        public static final String defaultTypeIdKey = typeKey;
        public static final String storeTypeKey = "store_type";
        public static final String orderBeanKey = "order_bean";
        public static final String orderKey = "order_list";
    }

    /** Address `status` (default or not) and `type` (label) values. */
    public static final class AddressTypeConstants {
        /**
         * Addresses whose status is "1" are the default; "0" marks the others.
         */
        public static final String statusOn = "1";
        public static final String statusOff = "0";
        /**
         * Both aliases are "1", the default status.
         */
        public static final String STATUS_DEFAULT = statusOn;
        public static final String DEFAULT = statusOn;
        /**
         * Labels go from "0" for none to "3" for school, and each has two alias names.
         */
        public static final String typeNone = "0";
        public static final String typeHome = "1";
        public static final String typeCompany = "2";
        public static final String typeSchool = "3";
        public static final String TYPE_NONE = typeNone;
        public static final String NORMAL = typeNone;
        public static final String TYPE_HOME = typeHome;
        public static final String HOME = typeHome;
        public static final String TYPE_COMPANY = typeCompany;
        public static final String COMPANY = typeCompany;
        public static final String TYPE_SCHOOL = typeSchool;
        public static final String SCHOOL = typeSchool;
    }

    /** Points list key and `Integral/Integral_list` types. */
    public static final class ArgKeys {
        /**
         * The list-type extra key and its values "0" to "2".
         */
        public static final String typeKey = "type";
        public static final String TYPE_INTEGRAL = "0";
        public static final String TYPE_INCOME = "1";
        public static final String TYPE_EXPENSE = "2";
    }

    /** `banner/Banner_list` types, one per screen. */
    public static final class BannerUrls {
        /**
         * Banner types "1" to "5".
         */
        public static final String homeBannerUrl = "1";
        public static final String bannerType = "2";
        public static final String LIST = "3";
        public static final String firstBannerType = "4";
        public static final String secondBannerType = "5";
    }

    /** Goods list `find_type` values: default order, price rising, price falling, sales. */
    public static final class SortOptions {
        /**
         * sortOption1 and sortOption2 are the rising and falling price orders.
         */
        public static final String sortDefault = "1";
        public static final String sortOption1 = "2";
        public static final String sortOption2 = "3";
        public static final String sortSales = "4";
    }

    /** Points mall tabs (the `type` of `integral/integral_groomgoods`) and its extra key. */
    public static final class TabKeys {
        /**
         * ALL_TAB through TAB_5W_UP carry types "0" to "4".
         */
        public static final String ALL_TAB = "0";
        public static final String CAN_EXCHANGE = "1";
        public static final String TAB_0_3W = "2";
        public static final String TAB_3_5W = "3";
        public static final String TAB_5W_UP = "4";
        /**
         * The extra key that carries one of the tab types above.
         */
        public static final String INTEGRAL_KEY = "integral_type";
    }

    public static final class IntegralMallKeys {
        /**
         * Extra key for the points mall screen's type.
         */
        public static final String typeKey = "integral_mall_type";
    }

    /** The member card id extra: put by the card list, read by the recharge and code screens. */
    public static final class Keys {
        public static final String CARD_ID = "card_id";
    }

    public static final class CardKeys {
        /**
         * Equals "card_id", the same value as Keys.CARD_ID.
         */
        public static final String TYPE = Keys.CARD_ID;
    }

    public static final class Payment {
        /**
         * Also "card_id", so it reads the same extra as Keys.CARD_ID.
         */
        public static final String cardTwoCode = Keys.CARD_ID;
    }

    /** `user/user_code` types. */
    public static final class CodeTypes {
        /**
         * Code request types, "1" for sign-up and "3" for password reset.
         */
        public static final String register = "1";
        public static final String forgetPassword = "3";
    }

    public static final class SmsCode {
        /**
         * Codes for the current number ("4") and the new number ("5") when changing phone.
         */
        public static final String oldPhone = "4";
        public static final String newPhone = "5";
    }
}
