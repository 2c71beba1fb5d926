/*
 * Extends the gallery library's PhotoInfo with album id, file URL, scenic name and status fields.
 */
package com.obbero.travelcompanionyouke.model;

import cn.finalteam.galleryfinal.model.PhotoInfo;

// 相册
public class PicBean extends PhotoInfo {

	public String sm_name;// 景区名称
	public String af_id;
	public String af_file_url;
	public int state;
	public String message;

	//增加本地字段
	public String pictext;
}
