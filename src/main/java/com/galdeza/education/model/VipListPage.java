/*
 * Response wrapper that adds a list of VipListItem results to ErrorMessage; the list is null until
 * set.
 */
package com.galdeza.education.model;

import java.util.List;

public class VipListPage extends ErrorMessage {
	private List<VipListItem> result;

	public List<VipListItem> getResult() {
		return result;
	}

	public void setResult(List<VipListItem> result) {
		this.result = result;
	}
	
}
