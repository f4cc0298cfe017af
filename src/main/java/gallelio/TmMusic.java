package gallelio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileInputStream;

public class TmMusic {

	private MediaPlayer mediaPlayer;
	private final Context mContext;
	private int mState = 0;
	private int mStartTime = 0;

	public TmMusic(Context pContext) {
		mContext = pContext;
	}

	public void play(String file) {
		System.out.println("@@@@@@@@@ play!!!!");
		
		// Only one player is kept; any previous one is stopped and released first.
		if (mediaPlayer != null) {
			stop();
		}
		// 初始化 mediaPlayer
		mediaPlayer = this.createMediaPlayer(file);
		// createMediaPlayer returns null on any failure, so a bad path leaves nothing playing and
		// the state unchanged.
		if (mediaPlayer == null) {
			return;
		}
		// 设置 播放错误
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				System.out.println("error");
				// Returning false makes MediaPlayer call the completion listener, so an error also
				// ends in state 9.
				return false;
			}
		});

		// 设置网络播放 缓冲通知
		mediaPlayer
				.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent) {
						System.out.println("loading ..." + percent);
					}
				});

		// 设置播放完成
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				System.out.println("play complete");
				// State codes used here: 0 initial, 5 playing, 7 paused, 9 finished. Each change
				// is pushed to native code through changeState.
				setState(9);
			}
		});

		// 准备完成
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				System.out.println("load end@@");
			}
		});

		// 设置播放跳转
		mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

			@Override
			public void onSeekComplete(MediaPlayer mp) {
				System.out.println("settto end");
			}
		});

		// This replaces the prepared listener set above. Only this one runs, and it starts
		// playback once preparation completes, at the time setStartTime kept (ms).
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				System.out.println("init complete!!!!");
				mp.seekTo(mStartTime);
				start();
			}
		});
	}

	// 播放
	public void start() {
		setState(5);
		mediaPlayer.start();
	}

	// 暂停
	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			setState(7);
		}
	}

	// 继续播放
	public void resume() {
		if (mediaPlayer != null) {
			start();
		}
	}

	// 播放跳转
	public void seekTo(int msec) {
		if (mediaPlayer != null) {
			mediaPlayer.seekTo(msec);
		}
	}

	// 获取音乐总长度
	public int getMusicLenght() {
		// Duration in milliseconds, or 0 when there is no player.
		return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
	}

	private static native void changeState();

	public void setState(int state) {
		System.out.println("JAVA:::TmMusic.setState()--> "+state);
		mState = state;
		
		// Called on every change, even when the same state is set again.
		changeState();
	}

	public int getStage() {
		System.out.println("JAVA::TmMusic.getStage()--> "+mState);
		return mState;
	}

	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();

		}
		// Cleared even when already null, so stop can be called repeatedly.
		mediaPlayer = null;
	}

	public int getCurrentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}
	
	public void setStartTime(int pTime){
		mStartTime = pTime;
	}

	/**
	 * 获取 MediaPlayer对象
	 * 
	 * @param pPath
	 *            播放路径
	 * @return MediaPlayer对象
	 */
	private MediaPlayer createMediaPlayer(String pPath) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {

			// Paths starting with "http" are treated as network URLs and prepared asynchronously.
			// Paths starting with "/" are treated as absolute files. Anything else is read as a
			// name inside the app's assets.
			if (pPath.startsWith("http")) {
				mediaPlayer.setDataSource(pPath);
				//此预备操作是在一个新的线程中开启的,不会阻塞当前线程
				mediaPlayer.prepareAsync();
				//此预备操作完成后，会自动开始播放（MediaPlayer.start()）
			} else if (pPath.startsWith("/")) {
				FileInputStream fis = new FileInputStream(pPath);
				try {
					mediaPlayer.setDataSource(fis.getFD());
				} finally {
					// Closing the stream is allowed once setDataSource has returned.
					fis.close();
				}
				//此预备操作是在当前线程中进行的，所以会阻塞当前线程
				mediaPlayer.prepare();
			} else {
				
				AssetFileDescriptor assetFileDescriptor = mContext.getAssets()
						.openFd(pPath);
				mediaPlayer.setDataSource(
						assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(),
						assetFileDescriptor.getLength());
				assetFileDescriptor.close();
				mediaPlayer.prepare();
			}
			//设置左右声道
			mediaPlayer.setVolume(1f, 1f);
		} catch (Exception e) {
			// Any exception releases and discards the player and makes this return null.
			mediaPlayer.release();
			mediaPlayer = null;
			
		}
		return mediaPlayer;
	}

}
