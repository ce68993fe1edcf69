package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * A section header row (type 3). Its builders put the channel title in name, the channel's cid in
 * phone, the page's cid in address, the channel type in website and where "more" leads in email
 * ("HOME", "HOME_RECOMMEND" or "MORE").
 */
public class ProfileItem extends RecyclerItem {
    private String name;
    private String phone;
    private String address;
    private String website;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
