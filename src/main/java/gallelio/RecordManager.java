package gallelio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;


/**
 * 处理录音
 *
 */
public class RecordManager {
	private String fileName = "";
	private final String TAG = "RecordManager";
	/**
	 * 1000 * 60 * 10 = 600000 ms, i.e. ten minutes. It is passed to setMaxDuration, so recording
	 * stops on its own at that length.
	 */
	public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长1000*60*10;
	private long startTime;
	private long endTime;
	private MediaRecorder mMediaRecorder;

	private boolean isRecording = false;


	/**
	 * 准备好文件过后再启用
	 * @return
	 * @throws IOException
	 */
	public String newFileName() throws IOException {
		return fileName;
	}

	/**
	 * 准备好文件过后再启用
	 * 
	 * @param name
	 */
	public void startRecord(String name) {
		
		fileName = name;
		File mRecAudioFile = new File(fileName);
		System.out.println(fileName + "  <----------------------------===" + mRecAudioFile.exists());
		// Removes any existing file at this path before recording into it.
		if(mRecAudioFile.exists()){
			mRecAudioFile.delete();
		}
		System.out.println("RecordManager.startRecord()" + mRecAudioFile.exists());
		//创建MediaRecorder对象
        if (mMediaRecorder == null) {
            // stopRecord releases the recorder and sets it to null, so a new one is created for
            // each recording after a stop.
            mMediaRecorder = new MediaRecorder();
        }
        try {

            //设置麦克风
            isRecording = true;
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, all before prepare().
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(
                                    MediaRecorder.OutputFormat.THREE_GPP);
            mMediaRecorder.setAudioEncoder(
                                    MediaRecorder.AudioEncoder.DEFAULT);
            mMediaRecorder.setOutputFile(this.newFileName());

            mMediaRecorder.setMaxDuration(MAX_LENGTH);

            //准备、开始
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // Set only after start() succeeds. On failure isRecording goes back to false and
            // startTime keeps its earlier value.
            startTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
        	isRecording = false;
        	// A failed recorder can't be configured again: it is released, and the next start
        	// creates a new one.
        	mMediaRecorder.release();
        	mMediaRecorder = null;
        	
        	Log.i(TAG,"call startAmr(File mRecAudioFile) failed!" + e.getMessage()); 
        	
        } catch (IOException e) {
        	isRecording = false;
        	mMediaRecorder.release();
        	mMediaRecorder = null;
            Log.i(TAG,"call startAmr(File mRecAudioFile) failed!" + e.getMessage()); 
            
        }
	}

	/**
	 * 准备好文件过后再启用
	 * 
	 * @return
	 */
	public long stopRecord() {
		// Returns 0 with no recorder, otherwise the elapsed milliseconds since the last successful
		// start.
		if (mMediaRecorder == null){
			return 0L;
		}
	    endTime = System.currentTimeMillis();
	    Log.i("ACTION_END", "endTime" + endTime);
	    // After this the recorder is released and cleared, so a second call returns 0.
	    try {
	    	mMediaRecorder.stop();
	    } catch (RuntimeException e) {
	    	// stop() throws when no audio was captured; the recorder is still reset and released.
	    	Log.i(TAG,"call stop() failed!" + e.getMessage());
	    }
	    mMediaRecorder.reset();
	    mMediaRecorder.release();
	    mMediaRecorder = null;
	    
	    Log.i("ACTION_LENGTH", "Time" + (endTime - startTime));
	    
	    isRecording = false;
	    return (endTime - startTime);
    }

	public float getFb() {
		final int BASE = 600;                            // 参考振幅
		float temp = -1;
		
		if (mMediaRecorder != null) {
	    	// Integer division. An amplitude of 6000 gives ratio 10, which is 20 dB. Ratios of 0
	    	// or 1 give 0, and the result is -1 when there is no recorder.
	    	int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
	    	int db = 0;
	    	if (ratio > 1)
	    		db = (int) (20 * Math.log10(ratio));
	    	temp = db;
	    }
	    return temp;
	}

	public boolean getIsRecording() {
		return this.isRecording;
	}

}
