/*
 * Checks TmMusic's stage numbers through a player lifecycle on Robolectric's shadow MediaPlayer: 5
 * while playing, 7 when paused, 9 after completion, and 0 with length 0 for a source that has no
 * registered media info.
 */
package gallelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TmMusicTest {
	private static final String SONG = "http://localhost/song.mp3";

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playsPausesResumesAndFinishes() {
		// Gives the shadow player a 60000 ms duration for this source, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(60000, 0));
		TmMusic music = new TmMusic(RuntimeEnvironment.getApplication());

		music.play(SONG);
		// Lets the asynchronous preparation and start run on the main looper before the stage is
		// read.
		idle();
		assertEquals(5, music.getStage());
		assertEquals(60000, music.getMusicLenght());
		music.pause();
		assertEquals(7, music.getStage());
		music.resume();
		assertEquals(5, music.getStage());
		// 61 seconds passes the 60 s duration, so completion fires and the stage becomes 9.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
		assertEquals(9, music.getStage());
	}

	@Test
	public void nextPlayStartsAtTheStartTime() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(60000, 0));
		TmMusic music = new TmMusic(RuntimeEnvironment.getApplication());
		// Set before play; the clock has not moved after preparing, so the position is exactly the
		// start time.
		music.setStartTime(30000);
		music.play(SONG);
		idle();
		assertEquals(30000, music.getCurrentPosition());
	}

	@Test
	public void nameThatOpensNothingPlaysNothing() {
		TmMusic music = new TmMusic(RuntimeEnvironment.getApplication());
		// No media info is registered for this name.
		music.play("missing.mp3");
		idle();
		assertEquals(0, music.getStage());
		assertEquals(0, music.getMusicLenght());
	}
}
