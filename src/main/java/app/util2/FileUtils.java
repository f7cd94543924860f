/*
 * File helpers that turn a content or file Uri into a local path and File, find the external
 * storage root, copy one file to another, and extract an app asset to disk. getFileFromUri builds
 * on resolveFileUri, and the copy methods stream through 1 KiB buffers.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static Uri resolveFileUri(Context context, Uri uri) {
        if (uri.toString().startsWith("file")) {
            return uri;
        }

        String filePath;
        // A content Uri is resolved by querying the media store DATA column and taking the first
        // row. A missing cursor or an empty result returns null.
        if (uri != null && "content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Files.FileColumns.DATA
            }, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                filePath = cursor.getString(0);
            } finally {
                cursor.close();
            }
        } else {
            filePath = uri.getPath();
        }

        return Uri.parse("file://" + filePath);
    }

    public static File getFileFromUri(Context context, Uri uri) {
        Uri fileUri = resolveFileUri(context, uri);

        File file;
        // A null Uri from resolveFileUri makes getPath throw, and the catch turns that into a null
        // File.
        try {
            file = new File(fileUri.getPath());
        } catch (Exception e) {
            file = null;
        }

        return file;
    }

    public static String getExternalStoragePath() {
        // Returns null unless external storage is mounted, so callers must handle a missing path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = Environment.getExternalStorageDirectory();
            return f.getAbsolutePath();
        }
        return null;
    }

    public static void copyFile(String src, String des) {
        File file = new File(des);
        // An existing destination is deleted first. A failed delete is only logged, and the copy
        // still goes on to open the file.
        if (file.exists()) {
            if (!file.delete()) {
                LogUtils.logErrorMessage("failed to delete " + des);
            }
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(des);
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 流转换成文件
     */
    public static File copyAssetToFile(String assetName, Context context, String libSysDir) throws IOException {

        // Setup the asset stream and destination file
        InputStream assetInputStream = context.getAssets().open(assetName);
        // The asset name may contain subdirectories, which are created under libSysDir by the
        // mkdirs call below.
        File resolvedFile = new File(libSysDir, assetName);

        // Ensure the parent directory exists
        resolvedFile.getParentFile().mkdirs();
        OutputStream outputStream = new FileOutputStream(resolvedFile);

        // Allocate resources
        byte[] buffer = new byte[1024];
        int bytesRead;
        int readByte;

        // Stream the file contents to the destination
        while ((bytesRead = assetInputStream.read(buffer)) != -1) {
            if (bytesRead == 0) {
                // A zero-length read falls back to reading a single byte
                readByte = assetInputStream.read();
                if (readByte < 0) {
                    // Reached end of stream for asset stream
                    break;
                }
                outputStream.write(readByte);
                continue;
            }
            // Writes only the bytes just read, so a short final read does not copy stale buffer
            // contents.
            outputStream.write(buffer, 0, bytesRead);
        }

        outputStream.close();
        assetInputStream.close();

        // Return the extracted file
        return resolvedFile;

    }


}
