/*
 * Describes one language option by id, name and in-use flag.
 */
package com.obbero.travelcompanionyouke.model;

//语言模型
public class LanguageBean {
    public String gl_id;
    public String gl_name;
    public String gl_is_used;//是否使用 1 为使用
}
