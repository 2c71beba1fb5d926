package com.obbero.travelcompanionyouke.callback;

/**
 * Row taps of the home and search lists, one hook per kind of row, each given the row's
 * position and the tap's values.
 */
public interface StatusCallback     {
	void onScenicItem(int position, String... values);
	void onHotelItem(int position, String... values);
	void onGuideItem(int position, String... values);
	void onCityItem(int position, String... values);
}
