/*
 * Event object carrying a Program and an int flag, both set by the constructor. The class defines
 * REFRESH_ALL and REFRESH_PART as flag values, but the constructor and setFlag accept any int
 * without checking.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.Program;

public class EventBusRefreshPlayerContent {
	public static final int REFRESH_ALL = 1;
	public static final int REFRESH_PART = 2;
	private Program item;
	private int flag;
	
	public EventBusRefreshPlayerContent(int flag, Program item){
		this.item=item;
		this.flag=flag;
	}
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public Program getItem() {
		return item;
	}
	public void setItem(Program item) {
		this.item = item;
	}
}
