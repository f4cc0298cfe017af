/*
 * Checks that Baidu_SDK hands page starts, page ends and events to StatService by reading the
 * stub's log lines under its tag. The event line shows that onEvent sends the label download and a
 * count of 1.
 */
package gallelio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Baidu_SDKTest {

	@Test
	public void pagesAndEventsReachStatService() {
		Baidu_SDK sdk = new Baidu_SDK(Robolectric.buildActivity(Activity.class).setup().get());
		sdk.onMyPageStart("shop");
		// On Robolectric's clock this sleep advances time by exactly 1500 ms, so the logged
		// duration is exact.
		SystemClock.sleep(1500);
		sdk.onPageEnd("shop");
		sdk.onEvent("buy");

		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
			logged.add(item.msg);
		}
		assertEquals(List.of("page start shop", "page end shop after 1500 ms", "event buy label download count 1"),
				logged);
	}
}
