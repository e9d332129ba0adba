/*
 * Holds one share-option record as plain mutable fields, each with a getter and a setter, and a
 * toString that prints every field. It has only the implicit no-argument constructor, so instances
 * start empty and are filled through the setters.
 */
package com.zalletix.lv2.client.api.data;

public class ShareOption {

	private String code;
	private String enName;
	private String cnName;
	private String contractID;
	private String underlyingSecurityID;
	private char callOrPut;
	/**
	 * Date fields are plain ints with no validation; one that is never set stays 0.
	 */
	private int exerciseDate;
	private char underlyingType;
	private char optionType;
	private char priceLimitType;
	/**
	 * Stored as given, with no range check; an unset value is 0.
	 */
	private int contractMultiplierUnit;
	/**
	 * A long with no scale applied here, so toString prints the raw number.
	 */
	private long exercisePrice;
	private int startDate;
	private int endDate;
	private int expireDate;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getEnName() {
		return enName;
	}
	public void setEnName(String enName) {
		this.enName = enName;
	}
	public String getCnName() {
		return cnName;
	}
	public void setCnName(String cnName) {
		this.cnName = cnName;
	}
	public String getContractID() {
		return contractID;
	}
	public void setContractID(String contractID) {
		this.contractID = contractID;
	}
	public String getUnderlyingSecurityID() {
		return underlyingSecurityID;
	}
	public void setUnderlyingSecurityID(String underlyingSecurityID) {
		this.underlyingSecurityID = underlyingSecurityID;
	}
	public char getCallOrPut() {
		return callOrPut;
	}
	public void setCallOrPut(char callOrPut) {
		this.callOrPut = callOrPut;
	}
	public int getExerciseDate() {
		return exerciseDate;
	}
	public void setExerciseDate(int exerciseDate) {
		this.exerciseDate = exerciseDate;
	}
	public char getUnderlyingType() {
		return underlyingType;
	}
	public void setUnderlyingType(char underlyingType) {
		this.underlyingType = underlyingType;
	}
	public char getOptionType() {
		return optionType;
	}
	public void setOptionType(char optionType) {
		this.optionType = optionType;
	}
	public char getPriceLimitType() {
		return priceLimitType;
	}
	public void setPriceLimitType(char priceLimitType) {
		this.priceLimitType = priceLimitType;
	}
	public int getContractMultiplierUnit() {
		return contractMultiplierUnit;
	}
	public void setContractMultiplierUnit(int contractMultiplierUnit) {
		this.contractMultiplierUnit = contractMultiplierUnit;
	}
	public long getExercisePrice() {
		return exercisePrice;
	}
	public void setExercisePrice(long exercisePrice) {
		this.exercisePrice = exercisePrice;
	}
	public int getStartDate() {
		return startDate;
	}
	public void setStartDate(int startDate) {
		this.startDate = startDate;
	}
	public int getEndDate() {
		return endDate;
	}
	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}
	public int getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(int expireDate) {
		this.expireDate = expireDate;
	}
	
	/**
	 * Concatenates every field in declaration order; a null string field prints as "null".
	 */
	@Override
	public String toString() {
		return "ShareOption [code=" + code + ", enName=" + enName + ", cnName=" + cnName + ", contractID="
				+ contractID + ", underlyingSecurityID=" + underlyingSecurityID + ", callOrPut=" + callOrPut
				+ ", exerciseDate=" + exerciseDate + ", underlyingType=" + underlyingType + ", optionType="
				+ optionType + ", priceLimitType=" + priceLimitType + ", contractMultiplierUnit="
				+ contractMultiplierUnit + ", exercisePrice=" + exercisePrice + ", startDate=" + startDate
				+ ", endDate=" + endDate + ", expireDate=" + expireDate + "]";
	}

}
