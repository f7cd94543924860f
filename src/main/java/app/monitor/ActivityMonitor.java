package app.monitor;

import android.app.Application;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.DisplayMetrics;

import app.screen.ocr.ScreenCapturer;

import java.io.File;

/**
 * Records the screen into a video file through the screen-capture grant that ScreenCapturer
 * keeps. Recordings older than the retention time are deleted when a new one starts, and a
 * recording stops at the maximum file size.
 */
public class ActivityMonitor {

    public Application application;
    public int retentionHours;
    public int maxFileSize;
    public Editable2 callback;

    public MediaProjection projection;
    public MediaRecorder recorder;
    public VirtualDisplay display;
    public File outputFile;

    public static class Builder {
        public ActivityMonitor monitor = new ActivityMonitor();

        public Builder application(Application application) {
            monitor.application = application;
            return this;
        }

        public Builder retentionHours(int hours) {
            monitor.retentionHours = hours;
            return this;
        }

        public Builder maxFileSize(int bytes) {
            monitor.maxFileSize = bytes;
            return this;
        }

        public Builder callback(Editable2 callback) {
            monitor.callback = callback;
            return this;
        }

        public ActivityMonitor build() {
            return monitor;
        }
    }

    public File getRecordDir() {
        File dir = new File(application.getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public void deleteExpired(File dir) {
        long oldest = System.currentTimeMillis() - retentionHours * 3600000L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.lastModified() < oldest) {
                    file.delete();
                }
            }
        }
    }

    public void start() {
        try {
            projection = ScreenCapturer.getInstance().createMediaProjection();
            if (projection == null) {
                callback.setTitle("no screen capture permission");
                return;
            }
            File dir = getRecordDir();
            deleteExpired(dir);
            outputFile = new File(dir, System.currentTimeMillis() + ".mp4");
            DisplayMetrics metrics = application.getResources().getDisplayMetrics();
            recorder = new MediaRecorder();
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            recorder.setVideoFrameRate(30);
            recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            recorder.setMaxFileSize(maxFileSize);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                        release();
                    }
                }
            });
            recorder.prepare();
            display = projection.createVirtualDisplay("ActivityMonitor", metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            callback.clearNote();
        } catch (Exception e) {
            e.printStackTrace();
            stopAll();
            callback.setTitle(String.valueOf(e.getMessage()));
        }
    }

    public void suspend() {
        if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                recorder.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.pause();
    }

    /**
     * Ends the recording and reports the saved file.
     */
    public void release() {
        boolean recorded = recorder != null;
        stopAll();
        if (recorded && outputFile != null && outputFile.exists()) {
            callback.setSummary(outputFile.getAbsolutePath());
        }
    }

    public void stopAll() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
