/*
 * Drives a Client over a real WebSocket connection to Lv2StubServer and checks three things: what
 * the handler gets, which frames the server receives, and how many connections it sees. Each test
 * gets a fresh RecordingServer and RecordingHandler. Tests poll with await and then assert, so a
 * missing record shows up as an assertion failure after the wait rather than a hang. Expected
 * records follow the line order of stubs/feed.txt, because the stub sends matching lines in file
 * order for each subscription.
 */
package com.zalletix.lv2.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalletix.lv2.client.api.data.Lv2Param;
import com.zalletix.lv2.client.config.ClientConfig;
import com.zalletix.lv2.stub.Lv2StubServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs a real Client against the push server's stand-in, on a free loopback port, with stubs/feed.txt.
 */
public class ClientEndToEndTest {

	/**
	 * Each market subscription of 000001 yields exactly this one record, as Market.toString()
	 * renders it; three tests reuse it.
	 */
	private static final String MARKET_000001 = "Market [code=000001, time=93000000, price=1230, volume=800, amount=984000]";

	/** The stand-in, recording the request of each connection and each text frame it receives. */
	static class RecordingServer extends Lv2StubServer {
		/**
		 * Synchronized because the server's callbacks run on its own threads while the test thread
		 * reads these lists.
		 */
		final List<String> requests = Collections.synchronizedList(new ArrayList<>());
		final List<String> received = Collections.synchronizedList(new ArrayList<>());
		/**
		 * Released after onStart, so tests never read getPort() or connect before the server
		 * listens.
		 */
		final CountDownLatch started = new CountDownLatch(1);

		RecordingServer() throws IOException {
			// Port 0 lets the OS choose a port; the feed path is relative, so the tests must run
			// from the directory that holds stubs/.
			super(0, "stubs/feed.txt");
		}

		@Override
		public void onOpen(WebSocket conn, ClientHandshake handshake) {
			// The resource descriptor is the path plus query, e.g. "/?token=tok-1", which is how
			// the tests see the token that was sent.
			requests.add(handshake.getResourceDescriptor());
			super.onOpen(conn, handshake);
		}

		@Override
		public void onMessage(WebSocket conn, String message) {
			// Recorded before super, so every text frame is kept, including the heartbeats that
			// the stub ignores.
			received.add(message);
			super.onMessage(conn, message);
		}

		@Override
		public void onStart() {
			super.onStart();
			started.countDown();
		}
	}

	private RecordingServer server;
	private final RecordingHandler handler = new RecordingHandler();

	@Before
	public void startServer() throws Exception {
		server = new RecordingServer();
		server.start();
		server.started.await();
	}

	@After
	public void stopServer() throws InterruptedException {
		// Waits at most 1000 ms for the server to close its connections.
		server.stop(1000);
	}

	private Client client(HandleSubData handleSubData, String codes, int type, String token) {
		return new Client(new ClientConfig("ws://127.0.0.1:" + server.getPort()), handleSubData, new Lv2Param(codes, type), token);
	}

	/** Waits up to 20 s, longer than one reconnect check. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms and returns silently on timeout, leaving the assertions that follow to
		// report the failure.
		for(long end = System.currentTimeMillis() + 20*1000L; !done.getAsBoolean() && System.currentTimeMillis() < end;) Thread.sleep(20);
	}

	private void awaitRecords(int count) throws InterruptedException {
		await(() -> handler.records.size() >= count);
	}

	@Test
	public void startDeliversEachKindOfTheSubscribedCodesOnly() throws Exception {
		// The token's surrounding spaces are trimmed before it goes into the URL, as the request
		// assertion shows. The feed's 000001 records must not appear, since that code is not
		// subscribed.
		Client client = client(handler, "600000,IF2412,000300", LV2_MESSAGE_CONSTANT.SUB_ALL, "  tok-1 ");
		client.start();
		awaitRecords(6);
		client.stopNoHandleSubData();
		assertTrue(handler.started);
		assertEquals(Arrays.asList("/?token=tok-1"), server.requests);
		assertEquals(Arrays.asList(
				"onMarket Market [code=600000, time=93000000, price=1050, volume=1200, amount=1260000]",
				"onOrder Order [code=600000, time=93000010, orderNo=1001, price=1049, volume=500, side=B]",
				"onTransaction Transaction [code=600000, time=93000020, tradeNo=2001, price=1050, volume=300, buyNo=1001, sellNo=1002]",
				"onMarket Market [code=600000, time=93003000, price=1051, volume=600, amount=630600]",
				"onFutures Futures [code=IF2412, time=93000000, price=39800, volume=12, openInterest=150000]",
				"onTicketIndex TicketIndex [code=000300, time=93000000, price=39650, volume=1500000, amount=2100000000]"),
				handler.records);
	}

	@Test
	public void updatesResubscribeOnTheOpenConnection() throws Exception {
		Client client = client(handler, "000001", LV2_MESSAGE_CONSTANT.SUB_MARKET, null);
		client.start();
		awaitRecords(1);
		// updateCodes keeps the SUB_MARKET type and resubscribes on the same connection, so
		// 600000's two market records follow.
		client.updateCodes("600000");
		awaitRecords(3);
		client.updateLv2Param(new Lv2Param("IF2412,000300", LV2_MESSAGE_CONSTANT.SUB_FUTURES));
		awaitRecords(4);
		// A null code list is sent as "" with the current type, 8 after the SUB_FUTURES update, as
		// the received-frame check below asserts.
		client.updateCodes(null);
		// Records come in the order of the subscriptions, so any record of "" would come before these.
		client.updateCodes("IC2412");
		awaitRecords(5);
		client.stopNoHandleSubData();
		assertEquals(Arrays.asList("onMarket " + MARKET_000001,
				"onMarket Market [code=600000, time=93000000, price=1050, volume=1200, amount=1260000]",
				"onMarket Market [code=600000, time=93003000, price=1051, volume=600, amount=630600]",
				"onFutures Futures [code=IF2412, time=93000000, price=39800, volume=12, openInterest=150000]",
				"onFutures Futures [code=IC2412, time=93000000, price=57200, volume=8, openInterest=90000]"),
				handler.records);
		assertTrue(server.received.contains("{\"codes\":\"\",\"so\":false,\"type\":8}"));
		// All three updates reused the first connection, so no reconnect took place.
		assertEquals(1, server.requests.size());
		assertFalse(handler.stopped);
	}

	@Test
	public void reconnectsAfterTheServerClosesUntilStopped() throws Exception {
		Client client = client(handler, "000001", LV2_MESSAGE_CONSTANT.SUB_MARKET, "tok-r");
		client.start();
		awaitRecords(1);
		// Closing from the server side is what makes the client reconnect.
		for(WebSocket conn : server.getConnections()) conn.close();
		awaitRecords(2);
		assertEquals(Arrays.asList("onMarket " + MARKET_000001, "onMarket " + MARKET_000001), handler.records);
		assertEquals(Arrays.asList("/?token=tok-r", "/?token=tok-r"), server.requests);
		// Each connection sent the same subscription, type 1 for SUB_MARKET, so the code and type
		// survive a reconnect.
		assertEquals(2, Collections.frequency(server.received, "{\"codes\":\"000001\",\"so\":false,\"type\":1}"));
		// stop() waits 10 s, as long as one reconnect check.
		client.stop();
		// Gives a late reconnect time to appear in requests if stop() had not ended the reconnect
		// loop.
		Thread.sleep(1000L);
		assertTrue(handler.stopped);
		assertEquals(2, server.requests.size());
	}

	@Test
	public void clientSetUpBySettersStartsAndAStopRightAfterLeavesNoConnectionOpen() throws Exception {
		Client client = new Client();
		client.setClientConfig(new ClientConfig("ws://127.0.0.1:" + server.getPort()));
		client.setHandleSubData(handler);
		client.setLv2Param(new Lv2Param("000001", LV2_MESSAGE_CONSTANT.SUB_MARKET));
		client.setToken(" tok-s ");
		client.start();
		client.stopNoHandleSubData();
		// Polls until the server holds no open connection.
		await(() -> server.getConnections().isEmpty());
		// A token with spaces around it would make start() throw.
		assertTrue(handler.started);
		assertTrue(server.getConnections().isEmpty());
	}

	@Test
	public void defaultHandlerPrintsEachRecord() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// Captures System.out as UTF-8, since both the records and the stub's log print there;
		// finally restores it so a failure does not leave later tests writing into the buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Client client = client(new DefaultHandleSubData(), "000001,IC2412,000905", LV2_MESSAGE_CONSTANT.SUB_ALL, null);
			client.start();
			await(() -> out.toString().contains("code=000905"));
			client.stopNoHandleSubData();
		} finally {
			System.setOut(original);
		}
		String printed = out.toString("UTF-8");
		for(String record : new String[] { MARKET_000001,
				"Order [code=000001, time=93000010, orderNo=1003, price=1231, volume=200, side=S]",
				"Transaction [code=000001, time=93000020, tradeNo=2002, price=1230, volume=200, buyNo=1004, sellNo=1003]",
				"Futures [code=IC2412, time=93000000, price=57200, volume=8, openInterest=90000]",
				"TicketIndex [code=000905, time=93000000, price=57100, volume=900000, amount=1300000000]" }) {
			// Each record must be followed by the platform line separator, i.e. printed one record
			// per line.
			assertTrue(printed, printed.contains(record + System.lineSeparator()));
		}
	}

}
