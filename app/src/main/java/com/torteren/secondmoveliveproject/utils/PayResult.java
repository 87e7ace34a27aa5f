/*
 * Copies three entries of Alipay's raw result map into fields, and toString prints all three for
 * logging.
 */
package com.torteren.secondmoveliveproject.utils;

import java.util.Map;

/** Alipay's pay result: resultStatus "9000" is a completed payment. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and so does any missing key.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
