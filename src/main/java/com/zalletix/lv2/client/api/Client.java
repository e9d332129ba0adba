/*
 * Drives one Level-2 subscription over a WebSocket: the caller supplies a ClientConfig, a
 * HandleSubData and an Lv2Param, then start() starts the handler, opens a SocketClient and
 * launches a background thread that reconnects after an unexpected close. The volatile status
 * field is shared between callers and that thread, and setting it to STOP is what makes the thread
 * exit and makes connectSocket give up. updateCodes and updateLv2Param push a new subscription
 * through the current socket, so they need start() to have run first.
 */
package com.zalletix.lv2.client.api;

import com.zalletix.lv2.client.api.data.Lv2Param;
import com.zalletix.lv2.client.config.ClientConfig;

import java.net.URI;
import java.net.URISyntaxException;

public class Client {

	/**
	 * Lifecycle values held in status; the connection code checks only STOP, setHandleSubData
	 * checks INIT, and the rest are only reported by getStatus.
	 */
	public static final int INIT = 0;
	public static final int SETHANDLE = 1;
	public static final int SUBSCRIPTION = 2;
	public static final int STOP = 3;
	
	private HandleSubData handleSubData;
	private volatile int status = INIT;
	private ClientConfig clientConfig;
	private volatile SocketClient socketClient;
	private Lv2Param lv2Param;
	private String token;
	
	public Client() {}

	public Client(HandleSubData handleSubData) {
		this(null, handleSubData, null, null);
	}

	public Client(ClientConfig clientConfig, HandleSubData handleSubData) {
		this(clientConfig, handleSubData, null, null);
	}

	public Client(ClientConfig clientConfig, HandleSubData handleSubData, Lv2Param lv2Param) {
		this(clientConfig, handleSubData, lv2Param, null);
	}

	public Client(ClientConfig clientConfig, HandleSubData handleSubData, Lv2Param lv2Param,String token) {
		this.clientConfig = clientConfig;
		this.lv2Param = lv2Param;
		// A non-null handler moves status straight to SETHANDLE, and the token is trimmed, so "
		// abc " is stored as "abc".
		if(null != handleSubData) { this.handleSubData = handleSubData; status = SETHANDLE; }
		if(null != token) { this.token = token.trim(); }
	}

	public void start() {
		if(null == clientConfig) throw new RuntimeException("需要先设置 client 的配置信息。");
		if(null == handleSubData) throw new RuntimeException("需要先设置处理订阅数据的实现。");
		if(null == lv2Param) throw new RuntimeException("需要先设置订阅Lv2数据的参数。");
		status = SUBSCRIPTION;
		System.gc();
		// The handler is started before connecting, so it is ready when the first message arrives
		// after onOpen.
		handleSubData.start();
		connectSocket();
		autoReconnect(10*1000L);
	}
	
	/**
	 * Changes the codes inside the same Lv2Param object and resends it, with null turned into an
	 * empty string; socketClient is only assigned in connectSocket, so this needs start() first.
	 */
	public void updateCodes(String codes) {
		if(null == codes) codes = "";
		lv2Param.setCodes(codes);
		socketClient.setLv2Param(lv2Param);
		socketClient.sendLv2Param();
	}
	
	public void updateLv2Param(Lv2Param lv2Param) {
		if(null == lv2Param) return;
		this.lv2Param = lv2Param;
		socketClient.setLv2Param(this.lv2Param);
		socketClient.sendLv2Param();
	}
	
	private void connectSocket() {
		// Generated once and kept in the field, so every reconnect reuses the same token, for
		// example "token-" followed by the current millisecond count.
		if(null == token) token = "token-"+System.currentTimeMillis();
		try {
			// STOP is checked both before building the socket and just before connecting, so a
			// stop() that races a reconnect does not open a new connection.
			if(status == STOP) return;
			// Each call builds a fresh SocketClient, with the token passed as a query parameter on
			// the configured URL.
			socketClient = new SocketClient(new URI(clientConfig.getWebSocketUrl()+"?token="+token));
			socketClient.setHandleSubData(handleSubData);
			socketClient.setLv2Param(lv2Param);
			if(status == STOP) return;
			socketClient.connect();
		} catch (URISyntaxException e) {
			throw new RuntimeException("LV2订阅数据服务器连接失败。");
		}
	}
	
	/**
	 * Polls every millis ms (10000 from start) on its own thread and reconnects only when the
	 * socket is closed and the close did not come from SocketClient.close(), which sets the
	 * normal-close flag. Exceptions from connectSocket are printed, so the loop keeps running
	 * until status is STOP.
	 */
	private void autoReconnect(final long millis) {
		new Thread(() -> {
			while(true) {
				if(status == STOP) break;
				try { Thread.sleep(millis); } catch (InterruptedException e) { e.printStackTrace(); }
				if(null != socketClient && socketClient.isClosed() && !socketClient.isNormalClose()) {
					System.out.println("WebSocket 连接尝试重连。");
					try {
						connectSocket();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, "AutoReconnect").start();
	}

	public void stop() {
		// STOP is set before closing so the reconnect thread and connectSocket see it; the caller
		// then blocks 10 seconds, the same length as the reconnect poll.
		status = STOP;
		if(null != socketClient) socketClient.close();
		if(null != handleSubData) handleSubData.stop();
		try { Thread.sleep(10*1000L); } catch (InterruptedException e) { e.printStackTrace(); }
		System.gc();
	}
	
	/**
	 * Same shutdown as stop(), but the handler is left running and the wait is one second.
	 */
	public void stopNoHandleSubData() {
		status = STOP;
		if(null != socketClient) socketClient.close();
		try { Thread.sleep(1000L); } catch (InterruptedException e) { e.printStackTrace(); }
		System.gc();
	}

	public HandleSubData getHandleSubData() {
		return handleSubData;
	}

	public void setHandleSubData(HandleSubData handleSubData) {
		this.handleSubData = handleSubData;
		// Only promotes INIT to SETHANDLE; passing null never moves status back.
		if(null != handleSubData && status == INIT) status = SETHANDLE;
	}

	public int getStatus() {
		return status;
	}

	public ClientConfig getClientConfig() {
		return clientConfig;
	}

	public void setClientConfig(ClientConfig clientConfig) {
		this.clientConfig = clientConfig;
	}

	public Lv2Param getLv2Param() {
		return lv2Param;
	}

	public void setLv2Param(Lv2Param lv2Param) {
		this.lv2Param = lv2Param;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		// Null clears the token, so the next connect generates a new one.
		this.token = null == token ? null : token.trim();
	}
	
}
