/*
 * Carries one trade record, pushed as type -89 and handed to HandleSubData.onTransaction; a key
 * missing from the record's JSON leaves its field at 0 or null.
 */
package com.zalletix.lv2.client.api.data;

/**
 * One trade (逐笔成交) of one code, with the numbers of its buy and sell orders.
 * Plain data bean like ShareOption: fastjson maps JSON keys through the getters and setters.
 */
public class Transaction {

	private String code;
	private int time;
	private long tradeNo;
	private long price;
	private long volume;
	/**
	 * buyNo and sellNo hold Order.orderNo values. In the test feed, trade 2001 has buyNo 1001,
	 * which is the orderNo of the 600000 buy order.
	 */
	private long buyNo;
	private long sellNo;
	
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
	public long getTradeNo() {
		return tradeNo;
	}
	public void setTradeNo(long tradeNo) {
		this.tradeNo = tradeNo;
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
	public long getBuyNo() {
		return buyNo;
	}
	public void setBuyNo(long buyNo) {
		this.buyNo = buyNo;
	}
	public long getSellNo() {
		return sellNo;
	}
	public void setSellNo(long sellNo) {
		this.sellNo = sellNo;
	}
	
	@Override
	public String toString() {
		// The tests compare this exact text, so keep the format and field order.
		return "Transaction [code=" + code + ", time=" + time + ", tradeNo=" + tradeNo + ", price=" + price + ", volume=" + volume + ", buyNo=" + buyNo + ", sellNo=" + sellNo + "]";
	}

}
