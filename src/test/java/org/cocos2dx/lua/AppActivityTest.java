/*
 * Checks that the package has a launch intent and that starting AppActivity with it fills every
 * static helper field.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launcherIntentStartsAppActivityWithItsHelpers() {
		// Gives null unless the manifest declares a launcher activity for com.syrolin.ahe.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syrolin.ahe");
		assertNotNull(launch);
		Robolectric.buildActivity(AppActivity.class, launch).setup();
		assertNotNull(AppActivity.androidTool);
		assertNotNull(AppActivity.baiduSdk);
		assertNotNull(AppActivity.tmCamera);
		assertNotNull(AppActivity.tmMusic);
		assertNotNull(AppActivity.recordManager);
	}
}
