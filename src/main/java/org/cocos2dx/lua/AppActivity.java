/*
 * Launcher activity that, after the engine activity's onCreate, builds one of each helper into
 * public static fields and copies the serverOnMessage extra. Every launch replaces all of them,
 * and a launch without that extra sets serverOnMessage back to null.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import gallelio.AndroidTool;
import gallelio.Baidu_SDK;
import gallelio.RecordManager;
import gallelio.TmCamera;
import gallelio.TmMusic;

/**
 * The launcher activity. The native game reaches the helpers and the pushed message through JNI,
 * in these static fields.
 */
public class AppActivity extends Cocos2dxActivity {
	public static AndroidTool androidTool;
	public static Baidu_SDK baiduSdk;
	public static TmCamera tmCamera;
	public static TmMusic tmMusic;
	public static RecordManager recordManager;
	// The message PushReceiverCallBack hands in under "serverOnMessage", or null.
	public static String serverOnMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidTool = new AndroidTool(this);
		baiduSdk = new Baidu_SDK(this);
		tmCamera = new TmCamera(this);
		tmMusic = new TmMusic(this);
		recordManager = new RecordManager();
		serverOnMessage = getIntent().getStringExtra("serverOnMessage");
	}
}
