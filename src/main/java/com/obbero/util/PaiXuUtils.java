/*
 * Sorts the given list in place, comparing city_pingying_first_char after upper-casing it, and
 * returns that same list. Collections.sort is stable, so cities with the same letter keep their
 * original order. A null list entry or null field throws NullPointerException.
 */
package com.obbero.util;

import com.obbero.travelcompanionyouke.model.CityBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PaiXuUtils {

	public static List<CityBean> sort(List<CityBean> contactList) {
		Collections.sort(contactList, new Comparator<CityBean>() {
			@Override
			public int compare(CityBean lhs, CityBean rhs) {
				// compareTo may return any sign magnitude, and this reduces it to 1, -1 or 0. For
				// example, "b" and "A" become "B" and "A", which gives 1.
				if (lhs.city_pingying_first_char.toUpperCase().compareTo(rhs.city_pingying_first_char.toUpperCase())>0) {
					return 1;
				} else if (lhs.city_pingying_first_char.toUpperCase().compareTo(rhs.city_pingying_first_char.toUpperCase()) <0) {
					return -1;
				} else {
					return 0;
				}
			}
		});
		return contactList;
	}
}
