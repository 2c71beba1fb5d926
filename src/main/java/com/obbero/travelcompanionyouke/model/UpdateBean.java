/*
 * Plain holder of state, message, three strings and a list of strings, with no behaviour.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class UpdateBean  {

    public String message;
    public int state;
    public String av_apk_url;
    public String is_must_upt;
    public String is_new;
    public List<String> av_upt_log;

}
