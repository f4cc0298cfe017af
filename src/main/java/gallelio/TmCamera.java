/*
 * Opens CameraActivity from the given Activity and passes it the target image path and the save
 * name as extras. It also declares a native pictureComplete hook.
 */
package gallelio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.takephoto.CameraActivity;

public class TmCamera {
	private Activity activity;

    public TmCamera(Activity activity) {
        this.activity = activity;
        System.out.println("TmCamera.TmCamera(),,,,,,"+activity);
    }
    
    // 打开拍照界面
    public void showImagePickerWithImagePath(String imagePath,String saveFileName){
		Intent tIntent = new Intent();
		tIntent.setClass(activity,CameraActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("fullFileName", imagePath);
		mBundle.putString("saveFileName",saveFileName);
		tIntent.putExtras(mBundle);
		activity.startActivity(tIntent);
    }
    /**
     * Declared here but implemented in native code; nothing in this class calls it.
     */
    public static native void pictureComplete();
}
