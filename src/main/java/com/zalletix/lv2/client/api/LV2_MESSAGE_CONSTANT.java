/*
 * Integer flags for Lv2Param.type, plus lowercase string prefixes, one for each record kind.
 */
package com.zalletix.lv2.client.api;

public final class LV2_MESSAGE_CONSTANT {

	/**
	 * Each single flag is a distinct bit, so the combined values are bitwise unions: 1|2=3, 1|4=5,
	 * 2|4=6, 1|2|4=7.
	 */
	public static final int SUB_MARKET = 1;
	public static final int SUB_ORDER = 2;
	public static final int SUB_TRANSACTION = 4;
	public static final int SUB_FUTURES = 8;
	public static final int SUB_SHAREOPTION = 16;
	public static final int SUB_TICKETINDEX = 32;
	public static final int SUB_MARKET_ORDER = 3;
	public static final int SUB_MARKET_TRANSACTION = 5;
	public static final int SUB_ORDER_TRANSACTION = 6;
	public static final int SUB_MARKET_ORDER_TRANSACTION = 7;
	/**
	 * 65535 sets the low 16 bits, covering every flag above.
	 */
	public static final int SUB_ALL = 65535;

	public static final String CODE_TRANSACTION_PREF = "transaction";
	public static final String CODE_ORDER_PREF = "order";
	public static final String CODE_MARKET_PREF = "market";
	public static final String CODE_FUTURES_PREF = "futures";
	public static final String CODE_SHAREOPTION_PREF = "shareoption";
	public static final String CODE_TICKETINDEX_PREF = "ticketindex";

}
