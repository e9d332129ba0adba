/*
 * Calls start() and lets the main thread sleep 15 s while DefaultHandleSubData prints the records
 * as they come in. If a third argument is given, it swaps the codes and waits 15 s more, then
 * stops.
 */
package com.zalletix.lv2.client.example;

import com.zalletix.lv2.client.api.Client;
import com.zalletix.lv2.client.api.DefaultHandleSubData;
import com.zalletix.lv2.client.api.LV2_MESSAGE_CONSTANT;
import com.zalletix.lv2.client.api.data.Lv2Param;
import com.zalletix.lv2.client.config.ClientConfig;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

/**
 * Example &lt;webSocketUrl&gt; &lt;codes&gt; [&lt;codes to switch to&gt;]: subscribes to every type of the
 * codes, prints what arrives, switches codes where a third argument is given, then stops.
 */
public class Example {

	public static void main(String[] args) throws InterruptedException {
		// args[0] and args[1] must be given; with fewer, main throws
		// ArrayIndexOutOfBoundsException before any connection is made.
		Client client = new Client(new ClientConfig(args[0]), new DefaultHandleSubData(),
				new Lv2Param(args[1], LV2_MESSAGE_CONSTANT.SUB_ALL));
		client.start();
		Thread.sleep(15*1000L);
		if(args.length > 2) {
			try {
				client.updateCodes(args[2]);
			} catch (WebsocketNotConnectedException e) {
				// The new codes are kept in the param that a reconnect sends.
				System.out.println("连接未打开, 重连后订阅新的代码。");
			}
			Thread.sleep(15*1000L);
		}
		// Unlike stopNoHandleSubData(), stop() also calls the handler's stop(), as
		// ClientEndToEndTest checks.
		client.stop();
	}

}
