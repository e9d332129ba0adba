/*
 * A stand-in for the Level-2 push server, which can't be had here. It serves the records of a feed
 * file to each subscription that a Client sends, for the tests, the example and a try by hand.
 */
package com.zalletix.lv2.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalletix.lv2.client.api.LV2_MESSAGE_CONSTANT;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class Lv2StubServer extends WebSocketServer {

	// 每行一条: <type> <记录 JSON>
	private final List<String> feed;

	public Lv2StubServer(int port, String feedFile) throws IOException {
		super(new InetSocketAddress("127.0.0.1", port));
		setReuseAddr(true);
		feed = Files.readAllLines(Paths.get(feedFile), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		new Lv2StubServer(Integer.parseInt(args[0]), args[1]).start();
	}

	/**
	 * The subscription bit of a pushed type.
	 */
	private static int typeBit(int type) {
		switch (type) {
		case -91: return LV2_MESSAGE_CONSTANT.SUB_MARKET;
		case -87: return LV2_MESSAGE_CONSTANT.SUB_ORDER;
		case -89: return LV2_MESSAGE_CONSTANT.SUB_TRANSACTION;
		case -90: return LV2_MESSAGE_CONSTANT.SUB_FUTURES;
		case -92: return LV2_MESSAGE_CONSTANT.SUB_TICKETINDEX;
		default: return 0;
		}
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		String resource = handshake.getResourceDescriptor();
		System.out.println("连接已打开, token: " + resource.substring(resource.indexOf("token=") + 6));
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		if("MSG_SYS_HEART_BEAT".equals(message)) return;
		System.out.println("收到订阅: " + message);
		JSONObject param = JSON.parseObject(message);
		List<String> codes = Arrays.asList(param.getString("codes").split(","));
		int type = param.getIntValue("type");
		for(String line : feed) {
			if(line.trim().isEmpty()) continue;
			String[] parts = line.trim().split(" ", 2);
			int recordType = Integer.parseInt(parts[0]);
			if(!codes.contains(JSON.parseObject(parts[1]).getString("code")) || (type & typeBit(recordType)) == 0) continue;
			JSONObject frame = new JSONObject(true);
			frame.put("type", recordType);
			frame.put("message", parts[1]);
			conn.send(frame.toJSONString());
		}
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		System.out.println("连接已关闭。");
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		ex.printStackTrace();
	}

	@Override
	public void onStart() {
		System.out.println("Lv2 推送服务替身已启动, 端口 " + getPort());
	}

}
