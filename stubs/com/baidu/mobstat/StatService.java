/*
 * Only logs pages, page durations and events under tag StatService; Baidu's library reports them
 * to its service.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Baidu mobile statistics, a service that no registry serves. It sends nothing: it
 * writes what it is told to the log (tag StatService), with the time spent on a page at its end.
 */
public class StatService {
	private static final String TAG = "StatService";
	private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

	public static synchronized void onPageStart(Context context, String pageName) {
		pageStarts.put(pageName, SystemClock.elapsedRealtime());
		Log.i(TAG, "page start " + pageName);
	}

	public static synchronized void onPageEnd(Context context, String pageName) {
		Long start = pageStarts.remove(pageName);
		if (start == null) {
			Log.w(TAG, "page end " + pageName + " without a start");
			return;
		}
		Log.i(TAG, "page end " + pageName + " after " + (SystemClock.elapsedRealtime() - start) + " ms");
	}

	public static void onEvent(Context context, String eventId, String label, int count) {
		Log.i(TAG, "event " + eventId + " label " + label + " count " + count);
	}
}
