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
	public void onBind(Context arg0, int arg1, String arg2, String arg3, String arg4, String arg5) 
	{
		// The bind, tag and unbind callbacks only log; their results are not used.
		System.out.println("PushReceiverCallBack.onBind()");
	}

	@Override
	public void onDelTags(Context arg0, int arg1, List<String> arg2, List<String> arg3, String arg4) 
	{
		System.out.println("PushReceiverCallBack.onDelTags()");
	}

	@Override
	public void onListTags(Context arg0, int arg1, List<String> arg2, String arg3) 
	{
		System.out.println("PushReceiverCallBack.onListTags()");
	}
	
	//服务器消息 (透传) 
	@Override
	public void onMessage(Context arg0, String arg1, String arg2) 
	{
		System.out.println("PushReceiverCallBack.onMessage()");
		// Only arg1 is passed on to the activity; arg2 only appears in the log.
		String messageString = "透传消息 message=\"" + arg1
		+ "\" customContentString=" +  arg2;
		
		System.out.println("PushReceiverCallBack.onMessage(),,,,"+messageString);
		
		Intent mIntent = new Intent();   
		// Needed because the receiver's context is not an Activity, and starting an activity from
		// such a context needs a new task.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setClass(arg0,AppActivity.class);
    	
    	Bundle mBundle = new Bundle();
    	// The message reaches AppActivity under the extra key "serverOnMessage".
    	mBundle.putString("serverOnMessage", arg1);
    	
    	mIntent.putExtras(mBundle); 
    	arg0.startActivity(mIntent);
	}

	@Override
	public void onNotificationArrived(Context arg0, String arg1, String arg2, String arg3)
	{
		System.out.println("PushReceiverCallBack.onNotificationArrived()");
	}

	//点击一条消息时调用
	@Override
	public void onNotificationClicked(Context arg0, String arg1, String arg2, String arg3) 
	{
		System.out.println("PushReceiverCallBack.onNotificationClicked()");
		// Opens AppActivity with no extras; none of the callback arguments are passed on.
		Intent mIntent = new Intent();   
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setClass(arg0,AppActivity.class);
		arg0.startActivity(mIntent);
	}

	@Override
	public void onSetTags(Context arg0, int arg1, List<String> arg2, List<String> arg3, String arg4) 
	{
		System.out.println("PushReceiverCallBack.onSetTags()");
	}

	@Override
	public void onUnbind(Context arg0, int arg1, String arg2) 
	{
		System.out.println("PushReceiverCallBack.onUnbind()");
	}

	
}
