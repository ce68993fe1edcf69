/*
 * Response wrapper that adds a list of VipPageItem results to ErrorMessage; the list is null until
 * set.
 */
package com.galdeza.education.model;

import java.util.List;

public class VipPage extends ErrorMessage {
	private List<VipPageItem> result;

	public List<VipPageItem> getResult() {
		return result;
	}

	public void setResult(List<VipPageItem> result) {
		this.result = result;
	}
	
}
