/*
 * Parses the status and the result_code from the map an authorisation returns; a null map or a
 * missing result leaves the fields null.
 */
package com.talrarex.xbsh.lxsh.pay;

import java.util.Map;

/**
 * Alipay's answer to an authorisation: resultStatus ("9000" is done) and, inside result (pairs
 * such as result_code="200"&auth_code="..."), the result_code.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;

    /**
     * @param removeBrackets whether the values in result are quoted ("200") and lose their quotes
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each &-separated pair is checked; other keys are ignored, and a repeated result_code
        // keeps the last value.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                String value = pair.substring("result_code=".length());
                // With removeBrackets, result_code="200" gives 200; a value of a single quote is
                // too short and stays as it is.
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
