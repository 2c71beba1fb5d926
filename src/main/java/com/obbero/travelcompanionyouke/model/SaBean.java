/*
 * Serializable album item with public fields and matching getters and setters for image URL, name
 * and id. With no serialVersionUID, Java derives one from the class shape, so adding or removing
 * fields changes it.
 */
package com.obbero.travelcompanionyouke.model;

import java.io.Serializable;

// 景区items
@SuppressWarnings("serial")
public class SaBean implements Serializable {
	/**
	 * Fields stay public, so accessors and direct access read the same values.
	 */
	public String sa_album_img_url;// 周边相册照片
	public String sa_album_name;// 周边相册名称

	public String getSa_album_img_url() {
		return sa_album_img_url;
	}

	public void setSa_album_img_url(String sa_album_img_url) {
		this.sa_album_img_url = sa_album_img_url;
	}

	public String getSa_album_name() {
		return sa_album_name;
	}

	public void setSa_album_name(String sa_album_name) {
		this.sa_album_name = sa_album_name;
	}

	/**
	 * sa_id is declared below its accessors; Java resolves fields regardless of order.
	 */
	public String getSa_id() {
		return sa_id;
	}

	public void setSa_id(String sa_id) {
		this.sa_id = sa_id;
	}

	public String sa_id;// 周边相册id




}
