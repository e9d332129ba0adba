/*
 * Minimal HandleSubData that prints each decoded record with its toString to standard output and
 * prints a line when Client starts or stops it. onFutures and onTicketIndex are overridden here,
 * so those records print too instead of using the interface's empty defaults.
 */
package com.zalletix.lv2.client.api;

import com.zalletix.lv2.client.api.data.Futures;
import com.zalletix.lv2.client.api.data.Market;
import com.zalletix.lv2.client.api.data.Order;
import com.zalletix.lv2.client.api.data.TicketIndex;
import com.zalletix.lv2.client.api.data.Transaction;

public class DefaultHandleSubData implements HandleSubData {

	@Override
	public void onMarket(Market data) {
		System.out.println(data);
	}

	@Override
	public void onTransaction(Transaction data) {
		System.out.println(data);
	}

	@Override
	public void onOrder(Order data) {
		System.out.println(data);
	}

	@Override
	public void onFutures(Futures data) {
		System.out.println(data);
	}

	@Override
	public void onTicketIndex(TicketIndex data) {
		System.out.println(data);
	}
	
	@Override
	public void start() {
		System.out.println("开始处理订阅数据");
	}

	@Override
	public void stop() {
		System.out.println("结束处理订阅数据");
	}

}
