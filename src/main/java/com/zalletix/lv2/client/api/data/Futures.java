/*
 * Carries one futures record, pushed as type -90 and handed to HandleSubData.onFutures; a key
 * missing from the record's JSON leaves its field at 0 or null.
 */
package com.zalletix.lv2.client.api.data;

/**
 * Market snapshot of one futures contract.
 * Plain data bean like ShareOption: fastjson maps JSON keys through the getters and setters.
 */
public class Futures {

	private String code;
	private int time;
	private long price;
	private long volume;
	private long openInterest;
	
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
	public long getOpenInterest() {
		return openInterest;
	}
	public void setOpenInterest(long openInterest) {
		this.openInterest = openInterest;
	}
	
	@Override
	public String toString() {
		// ClientEndToEndTest compares this exact text, such as "Futures [code=IF2412,
		// time=93000000, price=39800, volume=12, openInterest=150000]", so changing the format or
		// field order breaks it.
		return "Futures [code=" + code + ", time=" + time + ", price=" + price + ", volume=" + volume + ", openInterest=" + openInterest + "]";
	}

}
