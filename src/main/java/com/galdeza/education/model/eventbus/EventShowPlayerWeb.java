/*
 * Event wrapping one XMPPItem, stored by reference at construction and replaceable through
 * setItem.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.XMPPItem;

/**
 * 显示推送的网页
 */
public class EventShowPlayerWeb {
	private XMPPItem item;
	public EventShowPlayerWeb(XMPPItem item){
		this.item=item;
	}
	
	public XMPPItem getItem() {
		return item;
	}
	public void setItem(XMPPItem item) {
		this.item = item;
	}
}
