/*
 * Response wrapper that adds a single ShakeResultItem payload to the fields inherited from
 * ErrorMessage.
 */
package com.galdeza.education.model;

public class ShakeResult extends ErrorMessage {

	private ShakeResultItem data;

	public ShakeResultItem getData() {
		return data;
	}

	public void setData(ShakeResultItem data) {
		this.data = data;
	}
}
