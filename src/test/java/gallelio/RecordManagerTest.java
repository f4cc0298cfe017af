/*
 * Tests RecordManager's record cycle: getFb is -1 before any start, and a start deletes an old
 * file at the path, sets the recording flag and sets getFb to 0. A stop returns the length in
 * milliseconds, and a second stop returns 0. The second test swaps in a recorder with a device's
 * state rules to show that a failed start leaves RecordManager able to record again, and that a
 * stop with no time elapsed returns 0 instead of throwing.
 */
package gallelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {

	/**
	 * A recorder that keeps a device's rules: the source is set only on a new or reset recorder,
	 * and stop() throws unless it records and some time has passed. prepare() is the framework's,
	 * which opens the output file.
	 */
	@Implements(MediaRecorder.class)
	public static class ShadowDeviceRecorder {
		private boolean configured;
		/**
		 * -1 means not started.
		 */
		private long startedAt = -1;

		@Implementation
		protected void setAudioSource(int source) {
			if (configured) {
				throw new IllegalStateException("setAudioSource called in an invalid state");
			}
			configured = true;
		}

		@Implementation
		protected void start() {
			startedAt = SystemClock.uptimeMillis();
		}

		@Implementation
		protected void stop() {
			// Throws when start never ran, or when stop comes in the same millisecond, which is
			// what happens on Robolectric's clock when nothing advances it.
			if (startedAt < 0 || startedAt == SystemClock.uptimeMillis()) {
				throw new RuntimeException("stop failed.");
			}
			// Clearing configured lets the next setAudioSource pass, as on a new or reset
			// recorder.
			configured = false;
			startedAt = -1;
		}
	}

	@Test
	public void recordsUntilStoppedAndGivesItsLength() throws Exception {
		RecordManager recorder = new RecordManager();
		assertEquals(-1f, recorder.getFb(), 0f);
		File file = File.createTempFile("voice", ".3gp");

		recorder.startRecord(file.getPath());
		assertTrue(recorder.getIsRecording());
		assertFalse("an old file at the path is removed", file.exists());
		assertEquals(0f, recorder.getFb(), 0f);
		// Advances the fake clock by exactly 2000 ms, so the returned length is exactly 2000.
		SystemClock.sleep(2000);
		assertEquals(2000L, recorder.stopRecord());
		assertFalse(recorder.getIsRecording());
		assertEquals(0L, recorder.stopRecord());
	}

	@Test
	@Config(shadows = ShadowDeviceRecorder.class)
	public void failedStartLetsTheNextStartRecordAndAnEmptyRecordingStopsCleanly() throws Exception {
		RecordManager recorder = new RecordManager();
		File file = File.createTempFile("voice", ".3gp");

		// The folder missing does not exist, so prepare fails to open the output file. The next
		// start passes only if that failure left the recorder unconfigured.
		recorder.startRecord(new File(file.getParent(), "missing/voice.3gp").getPath());
		assertFalse(recorder.getIsRecording());
		recorder.startRecord(file.getPath());
		assertTrue(recorder.getIsRecording());

		// No time passes between this start and stop, so the shadow's stop throws; RecordManager
		// has to absorb that and report 0.
		assertEquals("nothing was captured", 0L, recorder.stopRecord());
		assertFalse(recorder.getIsRecording());
		assertEquals(0L, recorder.stopRecord());
	}
}
