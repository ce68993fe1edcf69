/*
 * Adds a user's VIP details to ErrorMessage: an expiry date, free video coupon text, a membership
 * flag and a VipPageItem package.
 */
package com.galdeza.education.model;

public class VipDetail extends ErrorMessage {
	private String expireDate;
	private String freeVideoCoupon;
	private String member;
	private VipPageItem vipPackage;
	
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public String getFreeVideoCoupon() {
		return freeVideoCoupon;
	}
	public void setFreeVideoCoupon(String freeVideoCoupon) {
		this.freeVideoCoupon = freeVideoCoupon;
	}
	
	public VipPageItem getVipPackage() {
		return vipPackage;
	}
	public void setVipPackage(VipPageItem vipPackage) {
		this.vipPackage = vipPackage;
	}
    /**
     * 判断是否是vip用户
     */
    public boolean isVip(){
        // Only the exact string 1 counts as VIP, so null, 0 or any other value reads as not VIP.
        // setIsVip writes 1 or 0, so a value set through it reads back the same.
        return member != null && member.equals("1");
    }

    public void setIsVip(boolean b){
        member = b?"1":"0";
    }
}
