/*
 * Shows a camera preview on a SurfaceView and, on the take button, writes the JPEG bytes twice,
 * first to the path in the fullFileName extra and then under saveFileName in the public Pictures
 * folder, then calls TmCamera.pictureComplete and closes. The camera is opened only after the
 * surface exists and is released when the surface is destroyed, so the camera field is null
 * whenever there is no surface. The switch button steps cameraId and reopens. A failed save still
 * finishes the activity, but without pictureComplete.
 */
package com.example.takephoto;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.syrolin.ahe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import gallelio.TmCamera;

/**
 * 拍照界面: started by TmCamera with the extras "fullFileName" and "saveFileName".
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener,
		Camera.PictureCallback {
	private static final String TAG = "CameraActivity";
	private String fullFileName;
	private String saveFileName;
	private SurfaceHolder holder;
	private Camera camera;
	/**
	 * Index passed to Camera.open: 0 at first, then stepped by the switch button modulo the
	 * device's camera count.
	 */
	private int cameraId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		fullFileName = getIntent().getStringExtra("fullFileName");
		saveFileName = getIntent().getStringExtra("saveFileName");
		((SurfaceView) findViewById(R.id.surfaceview)).getHolder().addCallback(this);
		findViewById(R.id.takepicture).setOnClickListener(this);
		findViewById(R.id.backpicture).setOnClickListener(this);
		findViewById(R.id.switchPic).setOnClickListener(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Stored before openCamera because setPreviewDisplay needs this holder.
		holder = surfaceHolder;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		releaseCamera();
	}

	private void openCamera() {
		// Runs only from surfaceCreated or the switch button, so the holder has always been set by
		// then.
		camera = Camera.open(cameraId);
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e(TAG, "preview failed", e);
		}
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.takepicture:
			// No camera is held before surfaceCreated or after surfaceDestroyed, so a click then
			// does nothing.
			if (camera != null) {
				camera.takePicture(null, null, this);
			}
			break;
		case R.id.backpicture:
			finish();
			break;
		case R.id.switchPic:
			// With two cameras the id goes 0 to 1, then back to 0.
			cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
			// The old camera is released before the next is opened, so the field never holds two.
			releaseCamera();
			openCamera();
			break;
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera c) {
		try {
			// The full-path copy is written first; pictureComplete runs only if both writes
			// succeed, and finish runs either way.
			writeFile(new File(fullFileName), data);
			File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// The result of mkdirs is ignored, so a folder that cannot be made shows up as an
			// IOException from the second write.
			pictures.mkdirs();
			writeFile(new File(pictures, saveFileName), data);
			TmCamera.pictureComplete();
		} catch (IOException e) {
			Log.e(TAG, "saving the picture failed", e);
		}
		finish();
	}

	/**
	 * Overwrites an existing file, and closes the stream even when write throws.
	 */
	private static void writeFile(File file, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
