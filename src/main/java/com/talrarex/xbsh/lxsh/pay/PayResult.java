/*
 * Copies resultStatus and result out of a payment's result map when built; a null map or a missing
 * key leaves that field null.
 */
package com.talrarex.xbsh.lxsh.pay;

import java.util.Map;

/**
 * Alipay's answer to a payment, read from the map its SDK returns: resultStatus ("9000" is paid),
 * result and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
