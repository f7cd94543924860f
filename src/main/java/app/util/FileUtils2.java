/*
 * Static helpers for file and stream I/O on Android: copying streams, files, assets and directory
 * trees, reading whole streams or files into bytes or text, deleting paths depth-first, and
 * formatting sizes, speeds and percentages. Most copy methods funnel through writeStreamToFile
 * into copyStream, which moves data in chunks through a caller-supplied or freshly allocated 1 MB
 * buffer. Cache locations come from getCacheRoot, and the record, watermark and poster files are
 * placed under it. No mutable state is shared between calls; only the size and suffix constants
 * are common.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件相关操作类
 */
public class FileUtils2{

    /**
     * Size units in bytes. The _LONG and GIGABYTE values drive the long comparisons in formatSize
     * and formatSpeed, and MEGABYTE sizes the default copy buffer.
     */
    public static final long KILOBYTE_LONG = 1024;
    public static final int KILOBYTE = 1024;

    public static final int MEGABYTE = 1024 * 1024;

    public static final long MEGABYTE_LONG = 1024 * 1024;

    public static final long GIGABYTE = 1024 * 1024 * 1024;
    public static final String PNG_SUFFIX = ".png";
    public static final String MP4_SUFFIX = ".mp4";

    public interface ProgressCallback {
        void onProgress(long size);
    }

    /**
     * Streams source into target, creating or truncating target. copyStream closes both streams
     * once the copy finishes and uses a default 1 MB buffer.
     */
    public static void copyFile(File source, File target) throws Exception {
        InputStream in = new FileInputStream(source);
        writeStreamToFile(in, target, true, null);
    }

    /**
     * Integer percentage truncated toward zero: cur 1 and total 3 give 100/3 = 33, so "33%". A
     * zero total is treated as 1, so cur 5 yields "500%".
     */
    public static String formatPercent(long cur, long total) {
        if (total == 0) {
            total = 1;
        }
        return String.format("%d%%", cur * 100 / total);
    }

    public static String getFileBaseName(File f) {
        return stripExtension(f.getName());
    }

    /**
     * Returns the suffix from the last dot, including the dot. For example, "a.tar.gz" gives ".gz"
     * and ".hidden" gives ".hidden". With no dot, defaultValue is returned.
     */
    public static String getFileExtension(String fname, String defaultValue) {
        String ext = defaultValue;
        int posExt = fname.lastIndexOf(".");
        if (posExt >= 0) {
            ext = fname.substring(posExt);
        }
        return ext;
    }

    /**
     * Uses the app-specific external cache when external storage is mounted or not removable.
     * Otherwise it uses the internal cache directory.
     */
    public static String getCacheRoot(Context context) {
        String rootDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            rootDir = context.getExternalCacheDir().getPath();
        } else{
            rootDir = context.getCacheDir().getPath();
        }
        return rootDir;
    }

    /**
     * One-decimal variant of formatPercent that uses float division: cur 1 and total 3 give
     * "33.3%".
     */
    public static String formatPercentDecimal(long cur, long total) {
        if (total == 0) {
            total = 1;
        }
        return String.format("%.1f%%", cur * 100f / total);
    }

    /**
     * Fixed file crecord.dat in the cache root; deleteCacheRecord and readCacheRecord both locate
     * it through this method.
     */
    public static File getRecordFile(Context context){
        String cacheDir = getCacheDirPath(context);
        return new File(cacheDir, "crecord.dat");
    }

    public static void deleteCacheRecord(Context context){
        File recordFile = getRecordFile(context);
        if(recordFile.exists()){
            recordFile.delete();
        }
    }


    /**
     * Returns the file's text, or an empty string when the file is missing or reading throws.
     * Callers therefore cannot tell an empty record from a failed read.
     */
    public static String readCacheRecord(Context context){
        File recordFile = getRecordFile(context);
        if(recordFile.exists()){
            try {
                return readTextFile(recordFile);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Opens toFile for writing, replacing any existing content, and hands off to copyStreamTo,
     * which closes the output stream. in is closed only when closeIn is true.
     */
    public static void writeStreamToFile(InputStream in, File toFile, boolean closeIn, byte[] buff) throws Exception {
        OutputStream out = new FileOutputStream(toFile);
        copyStreamTo(in, out, closeIn, buff);
    }

    public static void copyAssetToPath(Context context, String assetFile, String toPath, boolean closeIn,byte[] buff) throws Exception {
        copyAssetToFile(context, assetFile, new File(toPath), closeIn,buff);
    }

    /**
     * Opens assetFile from the app's assets through AssetManager. An unknown asset name throws
     * before tofile is opened.
     */
    public static void copyAssetToFile(Context context, String assetFile, File tofile, boolean closeIn,byte[] buff) throws Exception {
        AssetManager assetManager = context.getAssets();
        InputStream in = assetManager.open(assetFile);
        writeStreamToFile(in, tofile, closeIn,buff);
    }

    /**
     * Copies in to out chunk by chunk, flushing after each write; a null buff is replaced with a
     * new 1 MB array. After end of stream, out is closed, and in is closed only when closeIn is
     * set. An exception mid-copy leaves both streams open.
     */
    public static void copyStream(InputStream in, OutputStream out, boolean closeIn, boolean closeOut,byte[] buff) throws Exception {
        int bytes = -1;
        if (buff == null) {
            buff = new byte[MEGABYTE];
        }
        while ((bytes = in.read(buff)) != -1) {
            out.write(buff, 0, bytes);
            out.flush();
        }
        out.close();
        if (closeIn) {
            in.close();
        }
    }


    public static void copyStreamTo(InputStream in, OutputStream out, boolean closeIn,byte[] buff) throws Exception {
        copyStream(in, out, closeIn, true,buff);
    }

    /**
     * Loads the whole asset into memory; readStreamBytes closes the asset stream.
     */
    public static byte[] readAssetBytes(Context context, String assetFile) throws Exception{
        AssetManager assetManager = context.getAssets();
        InputStream in = assetManager.open(assetFile);
        return readStreamBytes(in);
    }

    public static byte[] readFileBytes(File file) throws Exception{
        InputStream in = new FileInputStream(file);
        return readStreamBytes(in);
    }

    /**
     * Buffers the entire stream in memory using 8 KB reads, then closes in after a successful
     * read.
     */
    public static byte[] readStreamBytes(InputStream in) throws Exception{
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bufferSize = 8192;
        byte[] buff = new byte[bufferSize];
        int len = 0;
        while((len = in.read(buff)) != -1) {
            out.write(buff,0,len);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Reads in 100-byte chunks until read returns 0 or -1. Unlike readStreamBytes, it leaves in
     * open for the caller to close.
     */
    public static byte[] readAllBytesChunked(InputStream in) throws IOException {
        final int    bufferSize = 100;
        final byte[] buffer     = new byte[bufferSize];

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        while (true) {
            int amountRead = in.read(buffer, 0, bufferSize);
            if (amountRead <= 0) {
                break;
            }

            out.write(buffer, 0, amountRead);
        }

        return out.toByteArray();
    }


    /**
     * Builds a timestamped path under <cache root>/waterMask, creating that single directory level
     * if absent. The returned file itself is not created.
     */
    public static File createWaterMaskFile(Context context) {
        String rootDir = getCacheRoot(context);
        String tempDirPath = rootDir + "/waterMask";
        File tempDir = new File(tempDirPath);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        String filename = "water_mask_" + System.currentTimeMillis() + ".png";
        return new File(tempDirPath, filename);
    }

    /**
     * Same as createWaterMaskFile, but the path is under the Poster directory with a poster_
     * prefix.
     */
    public static File createPosterFile(Context context) {
        String rootDir = getCacheRoot(context);
        String tempDirPath = rootDir + "/Poster";
        File tempDir = new File(tempDirPath);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        String filename = "poster_" + System.currentTimeMillis() + ".png";
        return new File(tempDirPath, filename);
    }

    /**
     * Resolves errorResId to text only when it is positive, so 0 leaves the failure toast empty.
     * The file goes in the app's external Pictures directory.
     */
    public static File createPictureFile(Context context,String packagePath,String name,int errorResId) {
        String errorHint = "";
        if (errorResId > 0){
            errorHint = context.getResources().getString(errorResId);
        }
        return getOrCreatePictureFile(context, Environment.DIRECTORY_PICTURES, packagePath,name,errorHint);
    }

    /**
     * Works only when external storage is emulated. It ensures the type directory and any
     * packageName subdirectory exist, appends ".jpg" to filename and creates the file if it is
     * missing. An existing file is returned as is, not truncated.
     */
    public static File getOrCreatePictureFile(
            Context context,
            String type,
            String packageName,
            String filename,
            String errorHint
    ) {
        if (Environment.isExternalStorageEmulated()) {
            File externDir = context.getExternalFilesDir(type);
            if (externDir != null && !externDir.exists()) {
                externDir.mkdirs();
            }
            File targetDir = externDir;
            if (!TextUtils.isEmpty(packageName)) {
                targetDir = new File(externDir, packageName);
                if(!targetDir.exists()){
                    targetDir.mkdirs();
                }
            }
            filename = filename + ".jpg";
            File imageFile = new File(targetDir, filename);
            try {
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                return imageFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // storage unavailable or file could not be created
        ToastUtil.getInstance().showMessage(errorHint);
        return null;
    }

    /**
     * Drops everything from the last dot onward, so "a.tar.gz" gives "a.tar". A leading-dot name
     * such as ".hidden" becomes an empty string.
     */
    public static String stripExtension(String fileName) {
        int lastDotPos = fileName.lastIndexOf(".");
        if (lastDotPos > -1) {
            return fileName.substring(0, lastDotPos);
        }
        return fileName;
    }

    /**
     * Removes children before their directory, because File.delete fails on a non-empty directory.
     * Returns false only if an exception is thrown; the boolean from File.delete is not consulted.
     */
    public static boolean deletePath(String path) {
        boolean ret = false;
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] leafFiles = file.listFiles();
                if (leafFiles != null) {
                    for (File leaf : leafFiles) {
                        deletePath(leaf.getAbsolutePath());
                    }
                }
            } 
            file.delete();
            ret = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Uses the same depth-first order as deletePath. A plain file also works, because listFiles
     * returns null for it and only the final delete runs.
     */
    public static void deleteRecursively(File fileOrDirectory){
        File[] files = fileOrDirectory.listFiles();
        if(files != null) {
            for (File file : files){
                if(file.isDirectory()){
                    deleteRecursively(file);
                } else{
                    file.delete();
                }
            }
        }
        fileOrDirectory.delete();
    }

    public static String getCacheDirPath(Context context) {
        return getCacheRoot(context);
    }

    public static void writeStreamToPath(InputStream in, String toPath, boolean closeIn, byte[] buff) throws Exception {
        writeStreamToFile(in, new File(toPath), closeIn, buff);
    }

    /**
     * Closes a possibly null resource, logging and swallowing any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Reads line by line and appends "\n" after each line. CRLF endings therefore become "\n", and
     * the result ends with a newline even when the file does not. Null, missing or directory input
     * gives an empty string.
     */
    public static String readTextFile(final File file) throws Exception{
        StringBuilder stringBuilder = new StringBuilder();
        if (file == null || !file.exists() || file.isDirectory()) {
            return "";
        }
        FileReader fileReader = new FileReader(file);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line + "\n");
        }
        fileReader.close();
        bufferedReader.close();
        return stringBuilder.toString();
    }

    /**
     * Picks the largest binary unit the size reaches: 512 gives "512B", 1536 gives 1536/1024 =
     * "1.5KB", and 1048576 gives "1.0MB".
     */
    public static String formatSize(long size) {
        if (size < KILOBYTE_LONG) {
            return size + "B";
        } else if (size < MEGABYTE_LONG) {
            return String.format("%.1fKB", (size / ((float) KILOBYTE_LONG)));
        } else if (size < GIGABYTE) {
            return String.format("%.1fMB", (size / ((float) MEGABYTE_LONG)));
        }
        return String.format("%.1fGB", (size / ((float) GIGABYTE)));
    }

    /**
     * Uses the same thresholds as formatSize with a "/S" suffix, so 2048 gives "2.0KB/S".
     */
    public static String formatSpeed(long speed) {
        if (speed < KILOBYTE_LONG) {
            return speed + "B/S";
        } else if (speed < MEGABYTE_LONG) {
            return String.format("%.1fKB/S", (speed / ((float) KILOBYTE_LONG)));
        } else if (speed < GIGABYTE) {
            return String.format("%.1fMB/S", (speed / ((float) MEGABYTE_LONG)));
        }
        return String.format("%.1fGB/S", (speed / ((float) GIGABYTE)));
    }

    /**
     * Mirrors sourceLocation's tree into targetLocation, creating target directories as needed.
     * Unlike copyStream, it uses buff as is, so buff must be non-null. With a null buff, each file
     * copy throws and its partial target is deleted.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation, byte[] buff) {
        File srcFiles[] = sourceLocation.listFiles();

        if (!targetLocation.exists()) {
            targetLocation.mkdirs();
        }
        if(srcFiles != null) {
            for (File file : srcFiles) {
                File toFile = new File(targetLocation, file.getName());
                if (file.isDirectory()) {
                    copyDirectory(file, toFile, buff);
                } else {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = new FileInputStream(file);
                        out = new FileOutputStream(toFile);
                        int len;
                        while ((len = in.read(buff)) != -1) {
                            out.write(buff, 0, len);
                        }
                    } catch (Exception ex) {
                        // a file that fails to copy is skipped, with no part of it left behind
                        toFile.delete();
                    } finally {
                        closeQuietly(in);
                        closeQuietly(out);
                    }
                }
            }
        }
    }
}
