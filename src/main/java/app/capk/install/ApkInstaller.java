/*
 * Streams APK files into an Android PackageInstaller session and commits it with an IntentSender
 * from InstallerReceiver. There are three sources: the .apk entries of a zip file, every file in a
 * directory, or entries read through an ApkReader. mSessionId and session are shared by all three
 * paths. They are created on first use, reused by later calls, and cleared only by reset. The
 * optional listener hears about errors, success and, from installBundles only, per-chunk progress.
 */
package app.capk.install;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.util.Log;

import com.zenneto.lib.capk.InstallerReceiver;

import apkzip.core.reader.ApkReader;
import apkzip.core.reader.io.stream.EntryInputStream;
import apkzip.core.reader.entry.ApkEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
public class ApkInstaller {

    public static final String TAG = "final";

    /**
     * Open install session that every APK is written into; null until openSession runs, and set
     * back to null by reset.
     */
    public PackageInstaller.Session session;

    public InstallListener listener;

    /**
     * Assigned only in createSession; openSession relies on it, so createSession must have run
     * first on this object.
     */
    public PackageInstaller packageInstaller;

    public ApkReader reader;

    public Context appContext;

    public List<ApkEntry> bundles;

    public ApkInstaller(Context appContext, ApkReader reader, List<ApkEntry> bundles) {
        // Keeps the application context so that an Activity passed in is not held for the
        // installer's lifetime.
        this.appContext = appContext.getApplicationContext();
        this.reader = reader;
        this.bundles = bundles;
    }

    /**
     * Session id. A value of 0 or less means no session exists yet, and every install method
     * checks this to decide whether to call createSession. reset sets it to -1.
     */
    public int mSessionId;

    private void openSession() throws IOException {
        Log.i(TAG, "start");
        session = packageInstaller.openSession(mSessionId);
        Log.i(TAG, "success");
    }

    /**
     * MODE_FULL_INSTALL makes the session carry the complete package rather than inheriting splits
     * from an installed version. The returned id is recorded for openSession and commit.
     */
    private void createSession() throws IOException {
        packageInstaller = appContext.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        mSessionId = packageInstaller.createSession(params);
        Log.i(TAG, "createSession");
    }

    /**
     * Reads the zip sequentially. Each entry whose name ends in .apk is copied into the session
     * under its last path segment, and all other entries are skipped. The method then commits and
     * reports onSuccess.
     */
    public void testZipstartInstall(File file) {
        Log.i(TAG, "testZipstartInstall mSessionId:" + mSessionId + "；mSession: " + session);
        try {
            if (mSessionId <= 0) {
                createSession();
            }
            if (session == null) {
                openSession();
            }
            Log.i(TAG, "start");
            ZipInputStream zis = new ZipInputStream(new FileInputStream(file));
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.endsWith(".apk")) {
                    long total = 0L;
                    name = getFileName(name);
                    Log.i(TAG, "name: " + name);
                    // Offset 0 with length -1 tells the session that the total size is not known
                    // up front.
                    OutputStream outputStream = session.openWrite(name, 0, -1);

                    byte[] buffer = new byte[8 * 1024];
                    int readedSize;
                    // ZipInputStream.read returns -1 at the end of the current entry, not the
                    // whole archive, so this loop copies exactly one APK.
                    while ((readedSize = zis.read(buffer, 0, buffer.length)) != -1) {
                        outputStream.write(buffer, 0, readedSize);
                        total += readedSize;
                    }
                    Log.i(TAG, "total: " + total);
                    // fsync flushes the written bytes to storage before the stream is closed and
                    // the session committed.
                    session.fsync(outputStream);
                    outputStream.close();
                }
            }
            zis.close();
            // Commit is asynchronous and the install result arrives later through the
            // IntentSender. onSuccess here only means the files were written and the commit was
            // issued.
            session.commit(InstallerReceiver.createInstallIntentSender(appContext, mSessionId));

            if (listener != null) {
                listener.onSuccess();
            }
            Log.i(TAG, "success");
        } catch (Exception e) {
            // Any exception from session setup, reading or writing ends in onError; mSessionId and
            // session are left as they were.
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Copies every file directly inside the given directory into the session under its own name
     * and then commits. The listener is called only on error.
     */
    public void teststartInstall(File file) {
        Log.i(TAG, "teststartInstall mSessionId:" + mSessionId + "；mSession: " + session);
        try {
            if (mSessionId <= 0) {
                createSession();
            }
            if (session == null) {
                openSession();
            }

            Log.i(TAG, "start");
            // listFiles returns null for a non-directory or an unreadable one; the loop then
            // throws, and the catch reports onError.
            File[] files = file.listFiles();
            for (File child : files) {
                InputStream inputStream = new FileInputStream(child);
                long total = 0L;
                String name = child.getName();
                OutputStream outputStream = session.openWrite(name, 0, -1);

                byte[] buffer = new byte[8 * 1024];
                int readedSize;

                while ((readedSize = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, readedSize);
                    total += readedSize;
                }
                Log.i(TAG, "name:" + name + "; total: " + total);
                session.fsync(outputStream);
                outputStream.close();
            }

            session.commit(InstallerReceiver.createInstallIntentSender(appContext, mSessionId));

            Log.i(TAG, "success");
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Drops the current session id and session so that the next install call creates and opens a
     * new session.
     */
    public void reset() {
        mSessionId = -1;
        session = null;
    }

    public void setListener(InstallListener listener) {
        this.listener = listener;
    }

    /**
     * Reports onError and returns at once for a null reader or a null or empty bundle list.
     * Otherwise it streams each entry through the reader into the session under its entry name, in
     * list order.
     */
    public void installBundles() {
        if (reader == null) {
            if (this.listener != null) {
                this.listener.onError();
            }
            return;
        }
        if (bundles == null || bundles.isEmpty()) {
            if (this.listener != null) {
                this.listener.onError();
            }
            return;
        }
        Log.i(TAG, "startInstall mSessionId:" + mSessionId + "；mSession: " + session);

        try {
            if (mSessionId <= 0) {
                createSession();
            }
            if (session == null) {
                openSession();
            }

            Log.i(TAG, "start");
            for (ApkEntry bundle : bundles) {
                // The finally block below closes this entry stream even when a write fails; the
                // exception still reaches the outer catch.
                EntryInputStream inputStream = reader.openStream(bundle);
                try {
                long total = 0L;
                String name = bundle.getEntryName();
                OutputStream outputStream = session.openWrite(name, 0, -1);

                byte[] buffer = new byte[8 * 1024];
                int readedSize;
                while ((readedSize = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, readedSize);
                    total += readedSize;
                    if (this.listener != null) {
                        // Receives the size of each chunk, not a running total. If every read
                        // fills the 8 KiB buffer, a 20000-byte entry reports 8192, 8192 and then
                        // 3616.
                        this.listener.onProgress(readedSize);
                    }
                }
                Log.i(TAG, "name:" + name + "; total: " + total);
                session.fsync(outputStream);
                outputStream.close();
                } finally {
                    inputStream.close();
                }
            }
            // Success is reported once all entries are written, before the commit is issued.
            if (this.listener != null) {
                this.listener.onSuccess();
            }
            session.commit(InstallerReceiver.createInstallIntentSender(appContext, mSessionId));
            Log.i(TAG, "success");
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onError();
            }
        }
    }

    /**
     * Returns the text after the last platform separator, which is '/' on Android. For example,
     * "splits/base.apk" gives "base.apk", and a name with no separator comes back unchanged.
     */
    public String getFileName(String name) {
        int indexOfSlash = name.lastIndexOf(File.separatorChar);
        if (indexOfSlash < 0) {
            return name;
        }
        return name.substring(indexOfSlash + 1);
    }

    /**
     * Callbacks from the install methods; only installBundles calls onProgress.
     */
    public static interface InstallListener {
        void onSuccess();

        void onError();

        void onProgress(long progress);
    }
}
