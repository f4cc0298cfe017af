/*
 * Starts CameraActivity the way the app does, through the intent TmCamera sends. It then fires the
 * surface callbacks by hand so the camera opens, presses each button, and checks the written
 * files, finishing and the opened camera id.
 */
package com.example.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.syrolin.ahe.R;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

	private CameraActivity open(String fullFileName, String saveFileName) {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The intent is taken from what TmCamera starts rather than built here, so the extra names
		// TmCamera uses are checked as well.
		AppActivity.tmCamera.showImagePickerWithImagePath(fullFileName, saveFileName);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
		// Robolectric makes no real surface, so surfaceCreated is called on every registered
		// callback. Without it the camera stays null and the take button does nothing.
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(camera.findViewById(R.id.surfaceview))).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return camera;
	}

	@Test
	public void takePictureWritesBothFilesAndFinishes() throws Exception {
		File full = File.createTempFile("photo", ".jpg");
		// The temp file only supplies a unique path; it is deleted so that exists() proves the
		// activity wrote it.
		full.delete();
		CameraActivity camera = open(full.getPath(), "saved.jpg");
		// The checks straight after the click rely on the shadow camera delivering the picture
		// callback during takePicture.
		camera.findViewById(R.id.takepicture).performClick();
		assertTrue(full.exists());
		assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "saved.jpg")
				.exists());
		assertTrue(camera.isFinishing());
	}

	@Test
	public void backFinishesWithoutAPicture() throws Exception {
		File full = File.createTempFile("photo", ".jpg");
		full.delete();
		CameraActivity camera = open(full.getPath(), "none.jpg");
		camera.findViewById(R.id.backpicture).performClick();
		assertTrue(camera.isFinishing());
		// Back never takes a picture, so the full-path file must still be missing.
		assertFalse(full.exists());
	}

	@Test
	public void switchOpensTheNextCamera() {
		// Two registered camera infos make the camera count 2, so the id goes 0, 1, 0. The file
		// paths are never written because no picture is taken.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
		CameraActivity camera = open("/unused.jpg", "unused.jpg");
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		camera.findViewById(R.id.switchPic).performClick();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		camera.findViewById(R.id.switchPic).performClick();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}
}
