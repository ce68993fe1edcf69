/*
 * Describes one package: a title, prdId, vipPackageSpId and a list of VipMonthPrice entries, each
 * with a plain getter and setter.
 */
package com.galdeza.education.model;

import java.util.List;

public class VipPageItem {
	private String title;
	private String prdId;
	private List<VipMonthPrice> monthPrice;
	private String vipPackageSpId;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPrdId() {
		return prdId;
	}
	public void setPrdId(String prdId) {
		this.prdId = prdId;
	}
	public List<VipMonthPrice> getMonthPrice() {
		return monthPrice;
	}
	/**
	 * The fully qualified parameter type names the same VipMonthPrice class the field uses, since
	 * both are in this package. The list reference is stored as given, not copied.
	 */
	public void setMonthPrice(List<com.galdeza.education.model.VipMonthPrice> monthPrice) {
		this.monthPrice = monthPrice;
	}
	public String getVipPackageSpId() {
		return vipPackageSpId;
	}
	public void setVipPackageSpId(String vipPackageSpId) {
		this.vipPackageSpId = vipPackageSpId;
	}
}
