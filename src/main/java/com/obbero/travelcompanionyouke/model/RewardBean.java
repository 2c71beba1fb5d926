/*
 * Holds one reward option string whose amounts are comma separated.
 */
package com.obbero.travelcompanionyouke.model;

public class RewardBean {
	/**
	 * For example "5,10,20" split on commas yields three choices.
	 */
	public String reward_amount;//	多少可选，字符串数组，逗号分割
}
