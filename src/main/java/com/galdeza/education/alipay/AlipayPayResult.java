/*
 * Splits the semicolon-separated pay result into its three known fields.
 */
package com.galdeza.education.alipay;

/**
 * The result string that Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}",
 * split into its parts.
 */
public class AlipayPayResult {
    public String resultStatus;
    public String memo;
    public String result;

    public AlipayPayResult(String raw) {
        if (raw == null) return;
        // Each part must have the form key={value}, so "resultStatus={9000}" gives "9000". Parts
        // without "={" or without a closing "}" are skipped, and unknown keys are ignored, so
        // absent fields stay null. A ';' inside a value splits that part: "memo={a;b}" becomes
        // "memo={a" and "b}", and both are dropped.
        for (String part : raw.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) continue;
            String key = part.substring(0, open).trim();
            String value = part.substring(open + 2, part.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("memo")) memo = value;
            else if (key.equals("result")) result = value;
        }
    }
}
