/*
 * Translates a four-digit error code string into one of seven five-digit category codes. Each
 * ErrorGroup class holds final string constants, which Java requires before they can serve as case
 * labels in toErrorCategory's string switch. Each group's numeric suffix matches the category it
 * maps to; for example, ErrorGroup10002 codes return dataErrorCode "10002". Any code not listed as
 * a case, including those in ErrorGroupDefault, falls to unknownErrorCode.
 */
package app.constants;

public class ErrorCodeMapper {

    /**
     * Each of these codes is returned as payErrorCode "10007".
     */
    public static class ErrorGroup10007 {
        public static final String code0040 = "0040";
        public static final String code0041 = "0041";
        public static final String code0042 = "0042";
        public static final String code0043 = "0043";
    }

    public static class ErrorGroup10006 {
        public static final String code0002 = "0002";
        public static final String code0003 = "0003";
        public static final String code0004 = "0004";
        public static final String code0005 = "0005";
    }

    public static class ErrorGroup10005 {
        public static final String code0028 = "0028";
        public static final String code0038 = "0038";
    }

    public static class ErrorGroup10004 {
        public static final String code0037 = "0037";
    }

    public static class ErrorGroup10003 {
        public static final String code0001 = "0001";
    }

    /**
     * The largest group. Codes 0028 through 0031 are not in it; 0028 belongs to ErrorGroup10005.
     */
    public static class ErrorGroup10002 {
        public static final String code0006 = "0006";
        public static final String code0007 = "0007";
        public static final String code0008 = "0008";
        public static final String code0009 = "0009";
        public static final String code0010 = "0010";
        public static final String code0011 = "0011";
        public static final String code0012 = "0012";
        public static final String code0013 = "0013";
        public static final String code0014 = "0014";
        public static final String code0015 = "0015";
        public static final String code0016 = "0016";
        public static final String code0017 = "0017";
        public static final String code0018 = "0018";
        public static final String code0019 = "0019";
        public static final String code0020 = "0020";
        public static final String code0021 = "0021";
        public static final String code0022 = "0022";
        public static final String code0023 = "0023";
        public static final String code0024 = "0024";
        public static final String code0025 = "0025";
        public static final String code0026 = "0026";
        public static final String code0027 = "0027";
        public static final String code0032 = "0032";
        public static final String code0033 = "0033";
        public static final String code0034 = "0034";
        public static final String code0035 = "0035";
        public static final String code0036 = "0036";
    }


    /**
     * None of these three codes appears as a case label, so toErrorCategory returns
     * unknownErrorCode "10001" for them, as it does for any unlisted code.
     */
    public static class ErrorGroupDefault {
        public static final String code0029 = "0029";
        public static final String code0030 = "0030";
        public static final String code0031 = "0031";
    }

    /**
     * These are the category results of toErrorCategory. paramErrorCode is "10003" and
     * dataErrorCode is "10002", matching the group suffixes rather than the declaration order.
     */
    public static final String unknownErrorCode = "10001";
    public static final String paramErrorCode = "10003";
    public static final String dataErrorCode = "10002";
    public static final String orderErrorCode = "10006";
    public static final String shopErrorCode = "10005";
    public static final String tokenErrorCode = "10004";
    public static final String payErrorCode = "10007";


    /**
     * Matching is exact on the whole string. "0033" returns "10002", but "33" or " 0033" matches
     * no case and returns "10001".
     */
    public static String toErrorCategory(String errorCode) {
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // code.
        switch (errorCode) {
            case ErrorGroup10003.code0001:
                return paramErrorCode;
            case ErrorGroup10002.code0006:
            case ErrorGroup10002.code0007:
            case ErrorGroup10002.code0008:
            case ErrorGroup10002.code0009:
            case ErrorGroup10002.code0010:
            case ErrorGroup10002.code0011:
            case ErrorGroup10002.code0012:
            case ErrorGroup10002.code0013:
            case ErrorGroup10002.code0014:
            case ErrorGroup10002.code0015:
            case ErrorGroup10002.code0016:
            case ErrorGroup10002.code0017:
            case ErrorGroup10002.code0018:
            case ErrorGroup10002.code0019:
            case ErrorGroup10002.code0020:
            case ErrorGroup10002.code0021:
            case ErrorGroup10002.code0022:
            case ErrorGroup10002.code0023:
            case ErrorGroup10002.code0024:
            case ErrorGroup10002.code0025:
            case ErrorGroup10002.code0026:
            case ErrorGroup10002.code0027:
            case ErrorGroup10002.code0032:
            case ErrorGroup10002.code0033:
            case ErrorGroup10002.code0034:
            case ErrorGroup10002.code0035:
            case ErrorGroup10002.code0036:
                return dataErrorCode;
            case ErrorGroup10006.code0002:
            case ErrorGroup10006.code0003:
            case ErrorGroup10006.code0004:
            case ErrorGroup10006.code0005:
                return orderErrorCode;
            case ErrorGroup10005.code0028:
            case ErrorGroup10005.code0038:
                return shopErrorCode;
            case ErrorGroup10004.code0037:
                return tokenErrorCode;
            case ErrorGroup10007.code0040:
            case ErrorGroup10007.code0041:
            case ErrorGroup10007.code0042:
            case ErrorGroup10007.code0043:
                return payErrorCode;
            // Catch-all for every string not listed above, so the method never returns null for
            // non-null input.
            default:
                return unknownErrorCode;
        }
    }
}
