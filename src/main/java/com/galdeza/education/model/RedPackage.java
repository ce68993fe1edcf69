/*
 * Wraps a single RedPackageData payload, read and written through getData and setData.
 */
package com.galdeza.education.model;

//红包返回
public class RedPackage extends ErrorMessage {
    private RedPackageData data;

    public RedPackageData getData() {
        return data;
    }

    public void setData(RedPackageData data) {
        this.data = data;
    }
}
