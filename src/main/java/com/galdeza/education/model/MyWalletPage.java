/*
 * Adds a package-private list of MyWalletItem entries to the ErrorMessage fields.
 */
package com.galdeza.education.model;

import java.util.List;

public class MyWalletPage extends ErrorMessage {
    List<MyWalletItem>  data;

    public List<MyWalletItem> getData() {
        return data;
    }

    public void setData(List<MyWalletItem> data) {
        this.data = data;
    }
}
