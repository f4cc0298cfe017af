/*
 * Drives PushReceiverCallBack with broadcasts shaped for the stub receiver. A message must start
 * AppActivity in a new task with the text as serverOnMessage, and a clicked notification must open
 * AppActivity. The other callbacks are checked only by the trace lines they print to standard
 * output.
 */
package gallelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverCallBackTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * sendBroadcast only queues the delivery; idling the main looper runs the receiver. Returns
	 * the next started activity, or null if none was started.
	 */
	private Intent broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void pushedMessageStartsAppActivityWhichKeepsIt() {
		Intent started = broadcast(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.putExtra(FrontiaPushMessageReceiver.EXTRA_MESSAGE, "gift")
				.putExtra(FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{}"));
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		// The activity is started from a receiver's context rather than an activity's, which
		// Android allows only with a new-task flag.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("gift", started.getStringExtra("serverOnMessage"));

		// Building AppActivity from that very intent shows the extra ends up in the static field.
		Robolectric.buildActivity(AppActivity.class, started).setup();
		assertEquals("gift", AppActivity.serverOnMessage);
	}

	@Test
	public void clickedNotificationOpensAppActivity() {
		Intent started = broadcast(new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_CLICKED));
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void resultsAndArrivalsReachTheirCallbacks() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Standard output is captured so the callbacks' trace can be searched, and it is restored
		// in finally so a failing broadcast does not leave it redirected.
		System.setOut(new PrintStream(out, true));
		try {
			broadcast(new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_ARRIVED));
			for (String method : new String[] { FrontiaPushMessageReceiver.METHOD_BIND,
					FrontiaPushMessageReceiver.METHOD_UNBIND, FrontiaPushMessageReceiver.METHOD_SET_TAGS,
					FrontiaPushMessageReceiver.METHOD_DEL_TAGS, FrontiaPushMessageReceiver.METHOD_LIST_TAGS }) {
				// With no error code extra the stub passes 0. For set and delete it reads the
				// success and fail tag extras, which are absent here, so only list_tags gets the
				// empty list.
				broadcast(new Intent(FrontiaPushMessageReceiver.ACTION_METHOD_RESULT)
						.putExtra(FrontiaPushMessageReceiver.EXTRA_METHOD, method)
						.putStringArrayListExtra(FrontiaPushMessageReceiver.EXTRA_TAGS, new ArrayList<String>()));
			}
		} finally {
			System.setOut(stdout);
		}
		String logged = out.toString();
		for (String callback : new String[] { "onNotificationArrived", "onBind", "onUnbind", "onSetTags", "onDelTags",
				"onListTags" }) {
			// Each callback must have printed the text PushReceiverCallBack.<name>().
			assertTrue(callback, logged.contains("PushReceiverCallBack." + callback + "()"));
		}
	}
}
