/*
 * Copies archive entries into external storage, opening each output stream through
 * SafDirectoryManager with a map of document entries filled for the package. copyFileWithFlag
 * writes the expansion files listed in an ApkBundle to their install paths, and copyEntryList
 * writes a list of entries under Android/data/<package>/files/. Both read each entry in 8192-byte
 * chunks, write each chunk at its own offset through a FileChannel and report its size to the
 * progress callback. A chunk gets up to three attempts, with the stream reopened after each
 * failure. If all three fail, or anything else in the copy fails, the streams are closed and a
 * generic exception is thrown.
 */
package app.capk.install;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import apkzip.core.reader.ApkReader;
import apkzip.core.reader.entry.ApkEntry;
import apkzip.core.reader.io.stream.EntryInputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.List;

public class XApkFileHelper {

    public final static String TAG = "XApkFileHelper";

    /**
     * Same as copyFileWithFlag with useFakePathCheck set to true.
     */
    public static void copyFile(String packageName, ApkReader reader,
                                HashMap<String, ApkEntry> entryHashMap, ApkBundle apkBundle, CapkInstaller.ProgressCallback progressCallback) throws Exception {
        copyFileWithFlag(packageName, reader, entryHashMap, apkBundle, progressCallback, true);
    }

    public static void copyFileWithFlag(String packageName, ApkReader reader,
                                        HashMap<String, ApkEntry> entryHashMap, ApkBundle apkBundle, CapkInstaller.ProgressCallback progressCallback, boolean useFakePathCheck) throws Exception {
        Log.e(TAG,"copyFileAndroidR");
        HashMap<String, DocumentEntry> documentFileMap = new HashMap<>();
        // The map is filled before any stream is opened, and every later openFileStream call
        // receives it together with the target path.
        SafDirectoryManager.getDocumentFile(documentFileMap, useFakePathCheck, packageName);

        byte[] data = new byte[8192];
        for (InstallFileInfo info : apkBundle.getExpansions()) {
            // Each expansion's file name is looked up in entryHashMap, and the entry found there
            // is the source for that expansion.
            EntryInputStream inputStream = reader.openStream(entryHashMap.get(info.getFile()));
            ByteBuffer buffer = ByteBuffer.wrap(data);
            int count = 0;
            File file = null;
            FileOutputStream outputStream = null;
            FileChannel fileChannel = null;
            try {
                // Install paths are relative to the external storage root and must stay inside it
                // after canonicalisation.
                file = resolveEntryFile(Environment.getExternalStorageDirectory(), info.getInstallPath());
                int in = 0;
                while ((in = inputStream.read(data)) != -1) {
                    // 每块数据最多尝试写入3次，失败后重新打开输出流
                    int retry = 0;
                    boolean fg = false;
                    while (!fg) {
                        try {
                            if (outputStream == null) {
                                outputStream = SafDirectoryManager.openFileStream(documentFileMap,file.getAbsolutePath(), true, false);
                                fileChannel = outputStream.getChannel();
                            }
                            ((Buffer) buffer).position(0);
                            ((Buffer) buffer).limit(in);
                            // Positioning at count, the bytes already written to this file, means
                            // a retry on a freshly opened stream writes the chunk in the same
                            // place. For example, after two 8192-byte chunks, the third goes at
                            // 16384.
                            fileChannel.position(count);
                            fileChannel.write(buffer);
                            count += in;
                            if (progressCallback != null) {
                                // Progress is reported only after a successful write, so a retried
                                // chunk is counted once.
                                progressCallback.onProgress(in);
                            }
                            fg = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            retry++;
                            // After the third failure, fg stays false, which ends the copy just
                            // below.
                            if (retry == 3) {
                                break;
                            }
                            // Clearing the stream makes the next attempt open a new one.
                            outputStream = null;
                        }
                    }

                    if (!fg) {
                        throw new Exception("AndroidData--obb--failure");
                    }
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                // Any failure inside the try, including a target path outside the root, surfaces
                // as this generic exception, and the cause is only printed.
                throw new Exception("AndroidData--obb--failure");
            }

        }
    }

    /**
     * The canonical target must equal baseDir or lie beneath it followed by the separator;
     * anything else throws.
     */
    private static File resolveEntryFile(File baseDir, String entryPath) throws IOException {
        File file = new File(baseDir, entryPath);
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryPath);
        }
        return file;
    }

    /**
     * Used by GameResourceManager.performCopy on Android 11 and later, where each reported chunk
     * size is added to the task's length. Unlike copyFileWithFlag, it passes false when filling
     * the document map. Targets lie under Android/data/<package>/files/, with subDir prefixed when
     * it is non-empty.
     */
    public static void copyEntryList(List<ApkEntry> entryList, ApkReader reader,
                                     String packageName, String subDir, CapkInstaller.ProgressCallback progressCallback) throws Exception {

        Log.e(TAG,"hhhhh-copyFileAndroidR");


        HashMap<String, DocumentEntry> documentFileMap = new HashMap<>();
        SafDirectoryManager.getDocumentFile(documentFileMap, false, packageName);

        byte[] data = new byte[8192];
        for (ApkEntry entry : entryList) {
            // The stream is opened before the try, so an entry that cannot be opened throws its
            // own exception instead of the generic one below.
            EntryInputStream inputStream = reader.openStream(entry);
            ByteBuffer buffer = ByteBuffer.wrap(data);
            int count = 0;
            File file = null;
            FileOutputStream outputStream = null;
            FileChannel fileChannel = null;
            try {
                File baseDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files/");
                if (TextUtils.isEmpty(subDir)) {
                    file = resolveEntryFile(baseDir, entry.getPath());
                } else {
                    file = resolveEntryFile(baseDir, subDir + entry.getPath());
                }
                int in = 0;
                while ((in = inputStream.read(data)) != -1) {
                    // 每块数据最多尝试写入3次，失败后重新打开输出流
                    int retry = 0;
                    boolean fg = false;
                    while (!fg) {
                        try {
                            if (outputStream == null) {
                                outputStream = SafDirectoryManager.openFileStream(documentFileMap,file.getAbsolutePath(), true, false);
                                fileChannel = outputStream.getChannel();
                            }
                            ((Buffer) buffer).position(0);
                            ((Buffer) buffer).limit(in);
                            fileChannel.position(count);
                            fileChannel.write(buffer);
                            count += in;
                            if (progressCallback != null) {
                                progressCallback.onProgress(in);
                            }
                            fg = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            retry++;
                            if (retry == 3) {
                                break;
                            }
                            outputStream = null;
                        }
                    }

                    if (!fg) {
                        throw new Exception("hhhhh-AndroidData--failure");
                    }
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                throw new Exception("hhhhh-AndroidData---failure");
            }
        }
    }
}
