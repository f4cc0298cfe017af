/*
 * Callbacks fire only for broadcasts carrying this stub's own action strings, so they run only
 * when app code or a test sends one. A method result with a missing or unknown method extra
 * reaches no callback, and a missing error code is passed as 0.
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the receiver base class of Baidu push, a service that no registry serves; the push
 * server and its device service are not rebuilt. It turns each broadcast of the push service into
 * its callback. The actions and extra names below are this stand-in's own.
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_MESSAGE = "com.baidu.frontia.api.MESSAGE";
	public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.frontia.api.NOTIFICATION_ARRIVED";
	public static final String ACTION_NOTIFICATION_CLICKED = "com.baidu.frontia.api.NOTIFICATION_CLICKED";
	public static final String ACTION_METHOD_RESULT = "com.baidu.frontia.api.METHOD_RESULT";

	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	/** For a method's result: one of the METHOD_ values. */
	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_ERROR_CODE = "error_code";
	public static final String EXTRA_APP_ID = "app_id";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_CHANNEL_ID = "channel_id";
	public static final String EXTRA_REQUEST_ID = "request_id";
	public static final String EXTRA_SUCCESS_TAGS = "success_tags";
	public static final String EXTRA_FAIL_TAGS = "fail_tags";
	public static final String EXTRA_TAGS = "tags";

	public static final String METHOD_BIND = "bind";
	public static final String METHOD_UNBIND = "unbind";
	public static final String METHOD_SET_TAGS = "set_tags";
	public static final String METHOD_DEL_TAGS = "del_tags";
	public static final String METHOD_LIST_TAGS = "list_tags";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
			onNotificationArrived(context, intent.getStringExtra(EXTRA_TITLE),
					intent.getStringExtra(EXTRA_DESCRIPTION), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE),
					intent.getStringExtra(EXTRA_DESCRIPTION), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_METHOD_RESULT.equals(action)) {
			onMethodResult(context, intent);
		}
	}

	private void onMethodResult(Context context, Intent intent) {
		String method = intent.getStringExtra(EXTRA_METHOD);
		int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
		String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
		if (METHOD_BIND.equals(method)) {
			onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
					intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
		} else if (METHOD_UNBIND.equals(method)) {
			onUnbind(context, errorCode, requestId);
		} else if (METHOD_SET_TAGS.equals(method)) {
			onSetTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS),
					intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
		} else if (METHOD_DEL_TAGS.equals(method)) {
			onDelTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS),
					intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
		} else if (METHOD_LIST_TAGS.equals(method)) {
			onListTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_TAGS), requestId);
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description,
			String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);
}
