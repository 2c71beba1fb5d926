/*
 * Holds a status code, a message and the reward option list.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class RewardListBean {
	public int state;
	public String message;
	/**
	 * Named like RewardBean's own field, but holds RewardBean items.
	 */
	public List<RewardBean> reward_amount;
}
