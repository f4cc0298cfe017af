/*
 * Checks that AndroidTool.getNetworkState maps the active network to a string: Wi-Fi to "WIFI",
 * mobile to "GPRS", and no active network to "NULL". The network info is swapped on Robolectric's
 * shadow ConnectivityManager between calls.
 */
package gallelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AndroidToolTest {

	@Test
	public void networkStateIsWifiGprsOrNull() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The tool reads the same application ConnectivityManager whose shadow is changed below,
		// so each change applies to the next query.
		AndroidTool tool = new AndroidTool(context);

		shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
		assertEquals("WIFI", tool.getNetworkState());
		shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
		assertEquals("GPRS", tool.getNetworkState());
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals("NULL", tool.getNetworkState());
	}

	/**
	 * A connected, available network of the given type with subtype 0.
	 */
	private static NetworkInfo network(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
	}
}
