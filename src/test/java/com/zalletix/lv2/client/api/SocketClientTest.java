/*
 * Feeds frames straight into SocketClient.onMessage without ever connecting. It checks that bad
 * frames are dropped without throwing and that the next good frame still reaches the handler.
 */
package com.zalletix.lv2.client.api;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.util.Arrays;

import org.junit.Test;

public class SocketClientTest {

	@Test
	public void onMessageDropsBadFramesAndDispatchesTheNextGoodOne() throws Exception {
		RecordingHandler handler = new RecordingHandler();
		SocketClient socketClient = new SocketClient(new URI("ws://127.0.0.1:1"));
		socketClient.setHandleSubData(handler);
		// Empty, null, unknown type -93 and truncated JSON follow in turn; none may throw out of
		// onMessage or reach the handler.
		socketClient.onMessage("");
		socketClient.onMessage((String) null);
		socketClient.onMessage("{\"type\":-93,\"message\":\"{\\\"code\\\":\\\"600000\\\"}\"}");
		socketClient.onMessage("{\"type\":-91,\"message\":\"{\\\"code\\\":");
		socketClient.onMessage("{\"type\":-87,\"message\":\"{\\\"code\\\":\\\"600000\\\",\\\"time\\\":93000010,"
				+ "\\\"orderNo\\\":1001,\\\"price\\\":1049,\\\"volume\\\":500,\\\"side\\\":\\\"B\\\"}\"}");
		assertEquals(Arrays.asList("onOrder Order [code=600000, time=93000010, orderNo=1001, price=1049, volume=500, side=B]"),
				handler.records);
	}

}
