/*
 * Extends the Java-WebSocket client for the Level-2 feed: on open it sends the subscription as
 * JSON and starts a heartbeat thread. Each incoming text message is decoded as an Lv2Message
 * envelope whose type picks the record class and handler callback. Client supplies the handler and
 * parameters through the setters, and polls isClosed and isNormalClose to decide whether to
 * reconnect.
 */
package com.zalletix.lv2.client.api;

import com.alibaba.fastjson.JSON;
import com.zalletix.lv2.client.api.data.Futures;
import com.zalletix.lv2.client.api.data.Lv2Message;
import com.zalletix.lv2.client.api.data.Lv2Param;
import com.zalletix.lv2.client.api.data.Market;
import com.zalletix.lv2.client.api.data.Order;
import com.zalletix.lv2.client.api.data.TicketIndex;
import com.zalletix.lv2.client.api.data.Transaction;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient {

	/**
	 * Set only by close(); read from Client's reconnect thread, hence volatile.
	 */
	private volatile boolean normalClose = false;
	private HandleSubData handleSubData;
	private Lv2Param lv2Param;

	public SocketClient(URI serverUri) {
		super(serverUri);
	}

	public void sendLv2Param() {
		// Serializes lv2Param with fastjson, carrying its codes, type and so values.
		this.send(JSON.toJSONString(lv2Param));
	}
	
	@Override
	public void onOpen(ServerHandshake handshakedata) {
		// A close() before the socket opened did nothing, so the socket is closed now.
		if(normalClose) { close(); return; }
		// The subscription goes out first, then one heartbeat thread is started per opened
		// connection.
		this.sendLv2Param();
		this.sendHeartBeat(30*1000L);
		System.out.println("WebSocket 连接已打开。");
	}

	@Override
	public void onMessage(String message) {
		if(message==null||message.length()==0) return;
		try {
			// Two-stage decode: the envelope's message field is itself JSON and is parsed again
			// into the class chosen by type, and unknown types are dropped.
			Lv2Message lv2Message = JSON.parseObject(message, Lv2Message.class);
			// 按推送消息类型分发
			switch (lv2Message.getType()) {
			case -91:
				handleSubData.onMarket(JSON.parseObject(lv2Message.getMessage(), Market.class));
				break;
			case -87:
				handleSubData.onOrder(JSON.parseObject(lv2Message.getMessage(), Order.class));
				break;
			case -89:
				handleSubData.onTransaction(JSON.parseObject(lv2Message.getMessage(), Transaction.class));
				break;
			case -90:
				handleSubData.onFutures(JSON.parseObject(lv2Message.getMessage(), Futures.class));
				break;
			case -92:
				handleSubData.onTicketIndex(JSON.parseObject(lv2Message.getMessage(), TicketIndex.class));
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Any parse or handler exception is printed and swallowed, so the next message is
			// still processed.
			e.printStackTrace();
		}
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		// Only logs; reconnecting is left to Client's polling thread.
		System.out.println("WebSocket 连接已关闭。reason: " + reason);
	}

	@Override
	public void onError(Exception ex) {
		System.out.println("WebSocket 连接异常。");
		ex.printStackTrace();
	}
	
	@Override
	public void close() {
		// The flag is set before the close, so the reconnect check never treats a deliberate close
		// as unexpected.
		normalClose = true;
		super.close();
		System.out.println("WebSocket 连接已关闭。");
	}
	
	public void sendHeartBeat(long millis) {
		new Thread(() -> {
			// isOpen is checked before each send, so the thread ends within one interval of the
			// connection closing.
			while(this.isOpen()) {
				this.send("MSG_SYS_HEART_BEAT");
				try { Thread.sleep(millis); } catch (InterruptedException e) { e.printStackTrace(); }
			}
		}, "SendHeartBeat").start();
	}

	public HandleSubData getHandleSubData() {
		return handleSubData;
	}

	public void setHandleSubData(HandleSubData handleSubData) {
		this.handleSubData = handleSubData;
	}

	public Lv2Param getLv2Param() {
		return lv2Param;
	}

	public void setLv2Param(Lv2Param lv2Param) {
		this.lv2Param = lv2Param;
	}

	public boolean isNormalClose() {
		return normalClose;
	}

}
