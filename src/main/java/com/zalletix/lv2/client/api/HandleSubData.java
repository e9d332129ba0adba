/*
 * Callbacks that SocketClient calls once per decoded record, plus start and stop that Client calls
 * around the connection; the futures and ticket-index callbacks default to doing nothing.
 */
package com.zalletix.lv2.client.api;

import com.zalletix.lv2.client.api.data.Futures;
import com.zalletix.lv2.client.api.data.Market;
import com.zalletix.lv2.client.api.data.Order;
import com.zalletix.lv2.client.api.data.TicketIndex;
import com.zalletix.lv2.client.api.data.Transaction;

public interface HandleSubData {

	public default void onFutures(Futures data) {};

	public default void onTicketIndex(TicketIndex data) {};
	
	public void onMarket(Market data);
	
	public void onTransaction(Transaction data);
	
	public void onOrder(Order data);

	public void start();

	public void stop();

}
