/*
 * Holds the server URL, which is set only in the constructor; Client.start() refuses to run while
 * its config is null.
 */
package com.zalletix.lv2.client.config;

/**
 * The push server's WebSocket address, such as ws://localhost:8887. Client appends "?token=..." to it.
 */
public class ClientConfig {

	private String webSocketUrl;

	public ClientConfig(String webSocketUrl) {
		this.webSocketUrl = webSocketUrl;
	}

	public String getWebSocketUrl() {
		return webSocketUrl;
	}

}
