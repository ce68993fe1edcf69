/*
 * Response wrapper that adds one VipDetail result to the fields inherited from ErrorMessage.
 */
package com.galdeza.education.model;

public class VipDetailPage extends ErrorMessage {
	private VipDetail result;

	public VipDetail getResult() {
		return result;
	}

	public void setResult(VipDetail result) {
		this.result = result;
	}
}
