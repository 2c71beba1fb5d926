package com.obbero.travelcompanionyouke.model;

import cn.finalteam.galleryfinal.a.b_2;

// 相册
public class PicBean extends b_2 {

	/**
	 * af_id and af_file_url use the same keys as ImageBean's private fields.
	 */
	public String sm_name;// 景区名称
	public String af_id;
	public String af_file_url;
}
