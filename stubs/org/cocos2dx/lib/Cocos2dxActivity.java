package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which hosts the GL view and loads the native
 * game. Neither the engine nor the game is in this project: this is a plain Activity.
 */
public class Cocos2dxActivity extends Activity {
}
