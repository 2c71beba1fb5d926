package com.obbero.travelcompanionyouke.callback;

/**
 * Error hook carrying the request code and any number of values.
 */
public interface ErrorCallback {
	void onError2(int requestCode, String ... value);
}
