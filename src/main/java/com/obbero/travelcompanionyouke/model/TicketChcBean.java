/*
 * Innermost level of the nesting under TicketQsBean: seven string fields and no behaviour.
 */
package com.obbero.travelcompanionyouke.model;

public class TicketChcBean {

    public String qs_id;
    public String qs_qgc_id;
    public String qs_qgc_name;
    public String qs_residue_count;
    public String qs_is_sell;
    public String qs_qgm_name;
    public String is_pitch_on_field;



}
