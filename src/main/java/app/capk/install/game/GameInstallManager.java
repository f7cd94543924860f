/*
 * Copies a game's bundled data out of an APK archive onto device storage and reports progress to
 * listeners. startInstall creates one task record per game id and hands the work to a cached
 * thread pool. copyGameFiles scans the archive entries, adds up the bytes to copy and checks free
 * space. It then writes the assets/infoplay entry into the app cache and copies each
 * assets/sdcard/ and assets/Android/ entry under external storage. The shared ApkFileInfo record
 * holds the run flag, the byte counters and the output path, and every listener notification is
 * posted to the main looper.
 */
package app.capk.install.game;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.capk.install.ApkFileInfo;
import app.capk.install.CapkInstaller;
import app.capk.install.InstallPermissionChecker;
import app.capk.install.StorageUtils;

import com.zenneto.lib.capk.CApkApplication;

import apkzip.core.reader.ApkReader;
import apkzip.core.reader.io.stream.EntryInputStream;
import apkzip.core.reader.entry.ApkEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameInstallManager {

	/**
	 * Keyed by game id. While an id is present its install is running, and startInstall refuses a
	 * second install of the same game.
	 */
	public ConcurrentMap<String, ApkFileInfo> tasks = new ConcurrentHashMap<>();

	public static final String TAG = "GameAzqManager";

	/**
	 * Only iterated inside runnables posted to the main looper, so listeners are always called on
	 * the main thread.
	 */
	public List<InstallStateListener> listeners = new ArrayList<>();

	/**
	 * Called on the worker thread with the game id and the cached infoplay path, only after a
	 * successful copy and just before onEnd is posted.
	 */
	public InstallCallback callback;

	/**
	 * Created lazily by the first startInstall call and then reused.
	 */
	public ExecutorService executor;

	public Handler mainHandler = new Handler(Looper.getMainLooper());


	public static GameInstallManager instance;
	public static GameInstallManager getInstance() {
		if (instance == null) {
			synchronized (GameInstallManager.class) {
				instance = new GameInstallManager();
			}
		}
		return instance;
	}
	public void setCallback(InstallCallback callback) {
		this.callback = callback;
	}
	/**
	 * Without install permission, the method only notifies the application object and returns
	 * without creating a task. Otherwise a fresh record (counters zero, flag true, empty path) is
	 * stored before the worker starts, so a repeated call for the same id gets a toast instead.
	 */
	public void startInstall(final Context context, final String gameApkId, final String gamePkg, final String gameApkPath) {

		if (!InstallPermissionChecker.canInstallPackages(context)) {

			CApkApplication.getInstance().notifyStarted();

			return;
		}

		if (tasks.containsKey(gameApkId)) {

			showToast(context,"游戏正在安装中~");

			return;

		} else {

			ApkFileInfo task = new ApkFileInfo(gameApkId, 0L, 0L, 0L, true, "");

			tasks.put(gameApkId, task);

		}

		if (executor == null) {
			executor = Executors.newCachedThreadPool();
		}

		executor.execute(new Runnable() {

			@Override
			public void run() {

				copyGameFiles(context, gameApkId, gamePkg, gameApkPath);
			}
		});
	}

	/**
	 * In the record, fileSize sums only the data entries, offset sums those plus infoplay (the
	 * copy target), and length counts the bytes actually written. For example, infoplay of 10 MB
	 * plus data entries of 30 and 60 MB gives fileSize 90 MB and offset 100 MB. Success needs
	 * length to reach exactly 100 MB.
	 */
	private void copyGameFiles(Context context, final String gameApkId, final String gamePkg, String gameApkPath) {

		try {

			ApkFileInfo current = tasks.get(gameApkId);

			byte[] buf = new byte[16384];

			ApkReader apkReader;

			ApkEntry infoPlayEntry = null;

			EntryInputStream is = null;

			RandomAccessFile raf;

			List<ApkEntry> sdcardEntries = new ArrayList<>();

			File _file = new File(gameApkPath);

			apkReader = new ApkReader(_file);

			// 读取条目出错时打印异常并结束安装
			try {
				// Entries are matched by prefix. If more than one name starts with
				// assets/infoplay, the last one seen is used.
				for (ApkEntry e : apkReader.getEntries()) {
					String fileName = e.getName();
					//分析数据
					log("fileName:" + fileName);

					if (fileName.startsWith("assets/sdcard/")) {
						current.fileSize += e.getSize();
						current.offset += e.getSize();
						sdcardEntries.add(e);
					} else if (fileName.startsWith("assets/Android/")) {
						current.fileSize += e.getSize();
						current.offset += e.getSize();
						sdcardEntries.add(e);
					} else if (fileName.startsWith("assets/infoplay")) {
						infoPlayEntry = e;
						current.offset += e.getSize();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			log("mObbDataSize=" + current.fileSize + ",mTotalSize=" + current.offset);

			//1)先检查存储空间满不满足要求
			if (!StorageUtils.hasEnoughSpace(current.offset)) {

				// The generic handler below catches this, stops the record and reports failure
				// with this message.
				throw new Exception("存储空间不足，请及时清理~");

			}

			//2)游戏开始安装
			notifyStart(gameApkId);

			//3)提前复制infoPlay
			{
				log("copy infoplay----------");

				String gameApkName = gameApkId + ".apk";

				// The output file is named gameApkId plus .apk and sits in the directory returned
				// by getCachePath. Any old copy is deleted first.
				File gameFile = new File(getCachePath(context), gameApkName);

				if (gameFile.exists()) {//删除原有的游戏文件，保持衔接干净
					gameFile.delete();
				}

				gameFile.getParentFile().mkdirs();

				// This field holds the output path, which is later passed to callback.onComplete.
				current.mimeType =  gameFile.getAbsolutePath();

				log("copy infoplay mGameApkPath:" + current.mimeType);

				is = apkReader.openStream(infoPlayEntry);

				raf = new RandomAccessFile(gameFile, "rw");

				int bytesRead;

				long startTime = System.currentTimeMillis();

				// The flag is tested on both sides of the read. Once it is cleared, the loop exits
				// without writing the buffer it just read.
				while (current.compressed && (bytesRead = is.read(buf)) > -1 && current.compressed) {
					raf.write(buf, 0, bytesRead);
					current.length += bytesRead;
					long currentTime = System.currentTimeMillis();
					// Progress is posted at most every 750 ms as (total target, bytes written so
					// far).
					if (currentTime - startTime >= 750) {
						this.notifyProgress(gameApkId, current.offset, current.length);
						startTime = currentTime;
					}
				}

				// A final report sends the bytes written since the last timed tick.
				if (current.length > 0) {
					this.notifyProgress(gameApkId, current.offset, current.length);
				}

				is.close();

				raf.close();

				log("check infoplay exits =" + gameFile.exists() + ",size = " + gameFile.length());

			}

			//4)提前复制obb数据
			{
				log("copy obb data-----------");

				// This step is skipped entirely if the copy was stopped or the archive has no data
				// entries.
				if (current.compressed && !sdcardEntries.isEmpty()) {

					for (ApkEntry sdcardEntry : sdcardEntries) {

						if (!current.compressed) {
							break;
						}

						log("open filePath:" + sdcardEntry.getName());

						long fileSize = sdcardEntry.getSize();

						is = apkReader.openStream(sdcardEntry);

						String splicPath;

						// substring(7) removes only "assets/", so "assets/Android/obb/x.obb" maps
						// to "Android/obb/x.obb". The other branch removes the 14-character
						// "assets/sdcard/", so "assets/sdcard/foo/a.dat" maps to "foo/a.dat".
						if (sdcardEntry.getName().startsWith("assets/Android/")) {
							//assets/Android/ ----> /Android/  /sdcard/ 是空开始
							splicPath = sdcardEntry.getName().substring(7);
						} else {
							splicPath = sdcardEntry.getName().substring(14);
						}

						File storageDir = Environment.getExternalStorageDirectory();

						File file = new File(storageDir, "/" + splicPath);

						String storagePath = storageDir.getCanonicalPath();

						// A separator is added so that a sibling directory whose name merely
						// starts with the root's name fails the prefix test below.
						if (!storagePath.endsWith(File.separator)) {
							storagePath = storagePath + File.separator;
						}

						// An entry whose name resolves outside external storage, for example
						// through "..", aborts the whole install rather than being skipped.
						if (!file.getCanonicalPath().startsWith(storagePath)) {
							throw new Exception("无效的文件路径:" + sdcardEntry.getName());
						}

						//先检查文件夹是否都在 不在就创建
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}

						//看看是否已经存在同名的文件
						if (file.exists()) {
							//删除掉应该
							file.delete();
						}

						log("file absolutePath:" + file.getAbsolutePath());

						int bytesRead;

						long startTime = System.currentTimeMillis();

						raf = new RandomAccessFile(file, "rw");

						while (current.compressed && (bytesRead = is.read(buf)) > -1 && current.compressed) {
							raf.write(buf, 0, bytesRead);

							current.length += bytesRead;

							long currentTime = System.currentTimeMillis();

							if (currentTime - startTime >= 750) {
								this.notifyProgress(gameApkId, current.offset, current.length);
								startTime = currentTime;
							} else if (current.length >= current.offset) {
								this.notifyProgress(gameApkId, current.offset, current.length);
								startTime = currentTime;
							}
						}

						log("check obb exits =" + file.exists() + ",size = " + file.length());

						is.close();

						raf.close();
					}
				}

			}

			// The flag is cleared before the size check on both the success path and the stopped
			// path.
			current.compressed = false;

			// A stop mid-copy, or entry sizes that differ from the bytes actually read, leaves
			// length short of offset and reports failure.
			if (current.length != current.offset) {

				notifyFail(gameApkId, "mCurrentSize != mTotalSize");

			} else {

				if (callback != null) {

					callback.onComplete(gameApkId, current.mimeType);

				}
				//游戏安装结束
				notifyEnd(gameApkId);

			}

		} catch (FileNotFoundException e) {

			// This path also posts notifyFinished to the application object on the main thread
			// before reporting failure.
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					CApkApplication.getInstance().notifyFinished();
				}
			});

			// The record still exists here because the removal in finally has not run yet.
			tasks.get(gameApkId).compressed = false;

			notifyFail(gameApkId, e.getMessage());

		} catch (Exception e) {
			e.printStackTrace();
			if (!TextUtils.isEmpty(e.toString())) {
				log("startCopy Exception:" + e.toString());
			}

			tasks.get(gameApkId).compressed = false;

			notifyFail(gameApkId, e.getMessage());

		} finally {
			// Removing the record on every outcome lets the same id be installed again.
			tasks.remove(gameApkId);
		}

	}

	/**
	 * Uses the external cache directory when storage is mounted or not removable. If that
	 * directory is null or missing, an empty string is returned.
	 */
	public static String getCachePath(Context context) {
		String cacheDir = "";

		boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

		if (externalStorageAvailable || !Environment.isExternalStorageRemovable()) {

			File file = context.getExternalCacheDir();

			if (file != null && file.exists()) {
				cacheDir = file.getPath();
			}

		} else {

			cacheDir = context.getCacheDir().getPath();

		}

		return cacheDir;
	}

	//检查obb和infoplay

	public boolean checkObbAndInfoplay(String gamePath) {
		// Only scans entry names and copies nothing. Read errors are printed, and the result is
		// judged on whatever was collected. It returns true only when there is at least one data
		// entry and an infoplay entry.
		long startTime = System.currentTimeMillis();
		List<ApkEntry> sdcardEntries = new ArrayList<ApkEntry>();
		File file = new File(gamePath);
		ApkReader apkReader = new ApkReader(file);
		ApkEntry infoPlayEntry = null;
		try {
			for (ApkEntry e : apkReader.getEntries()) {
				String fileName = e.getName();
				//分析数据
				log("fileName:" + fileName);
				if (fileName.startsWith("assets/sdcard/")) {
					sdcardEntries.add(e);
				} else if (fileName.startsWith("assets/Android/")) {
					sdcardEntries.add(e);
				} else if (fileName.startsWith("assets/infoplay")) {
					infoPlayEntry = e;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		log("checkGameObbAndInfoplay spend times:" + (System.currentTimeMillis() - startTime));

		if (sdcardEntries.isEmpty() || infoPlayEntry == null) {
			return false;
		}
		return true;
	}

	private void notifyStart(final String gameApkId) {

		log("onStart: " + gameApkId);

		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				for (InstallStateListener installStateListener : listeners) {
					installStateListener.onStart(gameApkId);
				}
			}

		});
	}



	/**
	 * count is the total byte target and currentSize is the number of bytes written so far.
	 */
	private void notifyProgress(final String gameApkId, final long count, final long currentSize) {

		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (InstallStateListener inf : listeners) {
					inf.onProgress(gameApkId, count, currentSize);
				}
			}
		});
	}

	private void notifyEnd(final String gameApkId) {
		log("onEnd: " + gameApkId);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (InstallStateListener inf : listeners) {
					inf.onEnd(gameApkId);
				}
			}
		});
	}

	private void notifyFail(final String gameApkId, final String msg) {
		log("onFail: " + gameApkId + "; " + msg);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (InstallStateListener inf : listeners) {
					inf.onFail(gameApkId, msg);
				}
			}
		});
	}

	public void addListener(InstallStateListener inf) {
		// Duplicates, judged by equals, are ignored, so a listener is called once per event.
		if (!listeners.contains(inf)) {
			listeners.add(inf);
		}
	}

	public void removeListener(CapkInstaller.InstallListener inf) {
		// Removal uses equality and does nothing if the listener is absent.
		listeners.remove(inf);
	}

	public interface InstallCallback {
		void onComplete(String gameApkId, String path);
	}

	public interface InstallStateListener {

		void onStart(String gameApkId);

		void onFail(String gameApkId, String msg);

		void onProgress(String gameApkId, long count, long currentSize);

		void onEnd(String gameApkId);

	}

	private void log(String msg) {
		Log.i(TAG, msg);
	}

	private void showToast(Context context,String message) {
		Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
	}

}
