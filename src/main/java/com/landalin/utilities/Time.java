package com.landalin.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Time {

	/**
	 * The current time as hours and minutes, for example "09:05".
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}
}
