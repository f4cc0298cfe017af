/*
 * Reports the device's current network connection as a string, using the Context given at
 * construction to reach the connectivity service.
 */
package gallelio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Android工具类
 *
 */
public class AndroidTool {

	private Context mContext;


	public AndroidTool(Context pContext) {
		mContext = pContext;
	}

	/**
	 * 获取网络状态
	 * 
	 * @return
	 */
	public String getNetworkState() {
		ConnectivityManager connectMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();

		String result = "NULL";
		if (activeNetInfo == null) {
			// With no active network the result stays "NULL", the same as its initial value.
			result = "NULL";
		}
		else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			result = "WIFI";
		} else {
			// Any active network that is not Wi-Fi, such as mobile data, is reported as "GPRS".
			result = "GPRS";
		}
		return result;
	}
}
