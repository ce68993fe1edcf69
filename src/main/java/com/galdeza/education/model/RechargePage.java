/*
 * ErrorMessage subclass adding a list of ChargeItem entries, exposed only through a getter.
 */
package com.galdeza.education.model;

import java.util.List;

public class RechargePage extends ErrorMessage {
    private List<ChargeItem> chargeItems;

    public List<ChargeItem> getChargeItems() {
        return chargeItems;
    }
}
