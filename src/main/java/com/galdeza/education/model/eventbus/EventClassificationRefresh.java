/*
 * Event pairing a status flag with a list of ClassificationHeaderItem. Both are set at
 * construction and can be replaced through setters.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.ClassificationHeaderItem;

import java.util.List;

public class EventClassificationRefresh {
	/**
	 * Flag values 1 to 5 stand for load success, header item click, load start, no data and load
	 * failure. The constructor accepts any int and any list, including null, without checking.
	 */
	public static final int LOAD_SUCCESS=1;
	public static final int HEADER_ITEM_CLICK=2;
	public static final int LOAD_BEGIN=3;
	public static final int LOAD_NO_DATA=4;
	public static final int LOAD_FAIL=5;
	
	private int flag;
	private List<ClassificationHeaderItem> items;
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public List<ClassificationHeaderItem> getItems() {
		return items;
	}
	public void setItems(List<ClassificationHeaderItem> items) {
		this.items = items;
	}
	
	public EventClassificationRefresh(int flag, List<ClassificationHeaderItem> items) {
		this.flag = flag;
		this.items = items;
	}
	
	
}
