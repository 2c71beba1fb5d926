package com.obbero.travelcompanionyouke.callback;

/**
 * Row action hook: the adapters report a tap on a row with its position and the action's values.
 */
public interface ErrorCallback {
	void onItemAction(int position, String ... values);
}
