/*
 * Single-method listener through which a caller hands one string to its implementer.
 */
package com.obbero.travelcompanionyouke.callback;

public interface TextCallback {
	void onText(String text);
}
