package gallelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {

	@Test
	public void recordsUntilStoppedAndGivesItsLength() throws Exception {
		RecordManager recorder = new RecordManager();
		assertEquals(-1f, recorder.getFb(), 0f);
		File file = File.createTempFile("voice", ".3gp");

		recorder.startRecord(file.getPath());
		assertTrue(recorder.getIsRecording());
		assertFalse("an old file at the path is removed", file.exists());
		assertEquals(0f, recorder.getFb(), 0f);
		SystemClock.sleep(2000);
		assertEquals(2000L, recorder.stopRecord());
		assertFalse(recorder.getIsRecording());
		assertEquals(0L, recorder.stopRecord());
	}
}
