/*
 * Checks that start() rejects a Client that lacks its config, handler or subscription param, with
 * the matching message and without changing status.
 */
package com.zalletix.lv2.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.zalletix.lv2.client.api.data.Lv2Param;
import com.zalletix.lv2.client.config.ClientConfig;

import org.junit.Test;

public class ClientTest {

	/**
	 * Reads status first so the refusal can be shown to leave it unchanged; any RuntimeException
	 * counts, and only its message is compared.
	 */
	private static void assertStartRefused(Client client, String message) {
		int status = client.getStatus();
		try {
			client.start();
			fail("start() should refuse");
		} catch (RuntimeException e) {
			assertEquals(message, e.getMessage());
		}
		// start() moves to SUBSCRIPTION before the handler, the socket and the reconnect thread.
		assertEquals(status, client.getStatus());
	}

	@Test
	public void startRefusesWhatIsMissingBeforeConnecting() {
		ClientConfig config = new ClientConfig("ws://127.0.0.1:1");
		RecordingHandler handler = new RecordingHandler();
		assertStartRefused(new Client(null, handler, new Lv2Param("600000", LV2_MESSAGE_CONSTANT.SUB_MARKET)), "需要先设置 client 的配置信息。");
		assertStartRefused(new Client(config, null, new Lv2Param("600000", LV2_MESSAGE_CONSTANT.SUB_MARKET)), "需要先设置处理订阅数据的实现。");
		assertStartRefused(new Client(config, handler), "需要先设置订阅Lv2数据的参数。");
		// started stays false, so handler.start() is never reached when start() refuses.
		assertFalse(handler.started);
	}

}
