/*
 * Test double for HandleSubData that turns each record callback into a line in records and sets
 * flags for start and stop, so tests can assert the exact order and lifecycle.
 */
package com.zalletix.lv2.client.api;

import com.zalletix.lv2.client.api.data.Futures;
import com.zalletix.lv2.client.api.data.Market;
import com.zalletix.lv2.client.api.data.Order;
import com.zalletix.lv2.client.api.data.TicketIndex;
import com.zalletix.lv2.client.api.data.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records each call as "<method> <record>", in the order the calls come.
 */
class RecordingHandler implements HandleSubData {

	/**
	 * Synchronized because callbacks run on the client's threads while the test thread polls
	 * size() and compares the list.
	 */
	final List<String> records = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Volatile so the test thread sees flags that the client's threads set.
	 */
	volatile boolean started;
	volatile boolean stopped;

	@Override
	public void onMarket(Market data) {
		records.add("onMarket " + data);
	}

	@Override
	public void onTransaction(Transaction data) {
		records.add("onTransaction " + data);
	}

	@Override
	public void onOrder(Order data) {
		records.add("onOrder " + data);
	}

	@Override
	public void onFutures(Futures data) {
		records.add("onFutures " + data);
	}

	@Override
	public void onTicketIndex(TicketIndex data) {
		records.add("onTicketIndex " + data);
	}

	@Override
	public void start() {
		started = true;
	}

	@Override
	public void stop() {
		stopped = true;
	}

}
