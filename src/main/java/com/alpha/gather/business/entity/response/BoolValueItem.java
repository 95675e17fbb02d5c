/*
 * Wraps a single boolean in a package-private field, which reads false until setValue is called.
 */
package com.alpha.gather.business.entity.response;

import java.io.Serializable;

public class BoolValueItem implements Serializable {
	boolean value;

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}
}
