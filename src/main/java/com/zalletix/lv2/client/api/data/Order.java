/*
 * Carries one order record, pushed as type -87 and handed to HandleSubData.onOrder; a key missing
 * from the record's JSON leaves its field at its Java default.
 */
package com.zalletix.lv2.client.api.data;

/**
 * One order (逐笔委托) of one code; side is the order's side.
 * Plain data bean like ShareOption: fastjson maps JSON keys through the getters and setters.
 */
public class Order {

	private String code;
	private int time;
	private long orderNo;
	private long price;
	private long volume;
	/**
	 * The frame gives side as the one-letter string "B", which arrives here as the char 'B', as
	 * SocketClientTest shows.
	 */
	private char side;
	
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
	public long getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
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
	public char getSide() {
		return side;
	}
	public void setSide(char side) {
		this.side = side;
	}
	
	@Override
	public String toString() {
		// The tests compare this exact text, so keep the format and field order.
		return "Order [code=" + code + ", time=" + time + ", orderNo=" + orderNo + ", price=" + price + ", volume=" + volume + ", side=" + side + "]";
	}

}
