/*
 * Forwards page-start, page-end and custom events to Baidu's StatService, using the Activity
 * passed at construction, and prints each call to standard output.
 */
package gallelio;

import android.app.Activity;

import com.baidu.mobstat.StatService;

/**
 * @Description： 百度移动统计工具
 */
public class Baidu_SDK 
{
	private Activity activity = null;
	
	public Baidu_SDK(Activity cocos2dxActivity)
	{
		this.activity = cocos2dxActivity;
	}

	//开始统计页面
	public void onMyPageStart(String pageName){
		StatService.onPageStart(activity,pageName);
        System.out.println("Baidu_SDK.onMyPageStart(),,,,,,,,,,,,,,,,,,,,,,," + pageName);
	}
	
	//结束统计页面
	public void onPageEnd(String pageName){
		StatService.onPageEnd(activity,pageName);
        System.out.println("Baidu_SDK.onPageEnd(),,,,,,,,,,,,,,,,,,,,,,,,,,,,," + pageName);
	}
	
	//记录自定义事件
	public void onEvent(String value){
		// Each event is recorded with the label "download" and a count of 1, whatever value is
		// passed.
		StatService.onEvent(activity,value,"download",1);
        System.out.println("Baidu_SDK.onEvent(),,,,,,,,,,,,,333,,,,,,,,,,,,,,,," + value);
	}

}
