/*
 * Receives Baidu push callbacks and logs each one to standard output. A pass-through server
 * message starts AppActivity with the message text in the "serverOnMessage" extra. A tapped
 * notification starts AppActivity with no extras. Bind, unbind and tag results, and arriving
 * notifications, are only logged, and their error codes and payloads are ignored.
 */
package gallelio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.List;

import org.cocos2dx.lua.AppActivity;

public class PushReceiverCallBack extends FrontiaPushMessageReceiver{
	
	//初始化 返回状态
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) 
	{
		System.out.println("PushReceiverCallBack.onBind()");
	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) 
	{
		System.out.println("PushReceiverCallBack.onDelTags()");
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) 
	{
		System.out.println("PushReceiverCallBack.onListTags()");
	}
	
	//服务器消息 (透传) 
	@Override
	public void onMessage(Context context, String message, String customContentString) 
	{
		System.out.println("PushReceiverCallBack.onMessage()");
		// Only message is passed on to the activity; customContentString only appears in the log.
		String messageString = "透传消息 message=\"" + message
		+ "\" customContentString=" +  customContentString;
		
		System.out.println("PushReceiverCallBack.onMessage(),,,,"+messageString);
		
		Intent mIntent = new Intent();   
		// The receiver's Context is not an Activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setClass(context,AppActivity.class);
    	
    	Bundle mBundle = new Bundle();
    	// AppActivity has to look up this key to get the message text.
    	mBundle.putString("serverOnMessage", message);
    	
    	mIntent.putExtras(mBundle); 
    	context.startActivity(mIntent);
	}

	@Override
	public void onNotificationArrived(Context context, String title, String description, String customContentString)
	{
		System.out.println("PushReceiverCallBack.onNotificationArrived()");
	}

	//点击一条消息时调用
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) 
	{
		System.out.println("PushReceiverCallBack.onNotificationClicked()");
		Intent mIntent = new Intent();   
		// The notification's title, description and custom content are not passed on; the activity
		// is only brought up.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setClass(context,AppActivity.class);
		context.startActivity(mIntent);
	}

	@Override
	public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) 
	{
		System.out.println("PushReceiverCallBack.onSetTags()");
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) 
	{
		System.out.println("PushReceiverCallBack.onUnbind()");
	}

	
}
