package com.obbero.travelcompanionyouke.callback;

/**
 * Request lifecycle hooks, each given the caller's request code and optional values.
 */
public interface StatusCallback     {
	void onStart(int requestCode, String... values);
	void onSuccess(int requestCode, String... values);
	void onFailure(int requestCode, String... values);
	void onRetry(int requestCode, String... values);
}
