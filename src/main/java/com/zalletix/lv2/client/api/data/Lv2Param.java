/*
 * Subscription request sent to the server as JSON: a comma-separated code list, a bit mask of
 * record types from LV2_MESSAGE_CONSTANT, and the so flag. The defaults are no codes and type 7.
 */
package com.zalletix.lv2.client.api.data;

import com.zalletix.lv2.client.api.LV2_MESSAGE_CONSTANT;

public class Lv2Param {
	
	// "code1,code2,code3" 传多个股票代码
	private String codes = "";
	// 订阅类型 [市场:market=1,逐笔:order=2,逐笔成交:transaction=4]
	private int type = LV2_MESSAGE_CONSTANT.SUB_MARKET_ORDER_TRANSACTION;
	// 是否发送所有字段（默认false）
	private boolean so = false;
	
	public Lv2Param() {}

	public Lv2Param(String codes, int type) {
		this(codes, type, false);
	}

	public Lv2Param(String codes, int type, boolean so) {
		// codes is stored as given, so a null here is kept, unlike Client.updateCodes, which turns
		// null into an empty string.
		this.codes = codes;
		this.type = type;
		this.so = so;
	}

	public String getCodes() {
		return codes;
	}

	public void setCodes(String codes) {
		this.codes = codes;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isSo() {
		return so;
	}

	public void setSo(boolean so) {
		this.so = so;
	}
	
}
