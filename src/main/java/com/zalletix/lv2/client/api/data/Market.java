/*
 * Carries one market record, pushed as type -91 and handed to HandleSubData.onMarket; a key
 * missing from the record's JSON leaves its field at 0 or null.
 */
package com.zalletix.lv2.client.api.data;

/**
 * Level-2 market snapshot of one code.
 * Plain data bean like ShareOption: fastjson maps JSON keys through the getters and setters.
 */
public class Market {

	private String code;
	private int time;
	private long price;
	private long volume;
	private long amount;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public long getPrice() {
		return price;
	}
	public void setPrice(long price) {
		this.price = price;
	}
	public long getVolume() {
		return volume;
	}
	public void setVolume(long volume) {
		this.volume = volume;
	}
	public long getAmount() {
		return amount;
	}
	public void setAmount(long amount) {
		this.amount = amount;
	}
	
	@Override
	public String toString() {
		// The tests compare this exact text, as in ClientEndToEndTest.MARKET_000001, so a change
		// in format or field order breaks them.
		return "Market [code=" + code + ", time=" + time + ", price=" + price + ", volume=" + volume + ", amount=" + amount + "]";
	}

}
