/*
 * Outer frame: type picks the record class, and message holds that record as a JSON string that is
 * parsed on its own.
 */
package com.zalletix.lv2.client.api.data;

/**
 * One pushed frame: type (-91 market, -87 order, -89 transaction, -90 futures, -92 ticket index)
 * and message, the record's own JSON.
 */
public class Lv2Message {

	private int type;
	private String message;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

}
