/*
 * Maps an order amount string to an SMS product code, returning null for any amount without an
 * entry.
 */
package com.galdeza.education.cmcc;

public class ProductCodeMapper {

    public static String getProductCode(String rmb) {
        // Matching is exact on the string: "300" gives "100100300", while "150" or "300.0" returns
        // null, which the activity reads as unsupported.
        switch (rmb){
            case "100":
                return "100100100";

            case "200":
                return "100100200";

            case "300":
                return "100100300";

            case "400":
                return "100100400";

            case "500":
                return "100100500";

            case "600":
                return "100100600";

            case "700":
                return "100100700";

            case "800":
                return "100100800";

            case "900":
                return "100100900";

            case "1000":
                return "1001001000";

            case "1100":
                return "1001001100";

            case "1200":
                return "1001001200";

        }
        return null;
    }
}
