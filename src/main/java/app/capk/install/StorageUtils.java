/*
 * Static helpers that query free and total bytes on the data, external and download cache
 * partitions through StatFs, plus a human-readable size formatter. Each figure is block size times
 * block count. The external-storage queries return -1 when that storage is not mounted.
 */
package app.capk.install;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

public class StorageUtils {

    /**
     * 获取Data分区总空间大小
     */
    public static long getDataTotalBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The cast makes the multiplication long, so a large partition does not overflow int
        // arithmetic.
        return (long) statFs.getBlockSize() * statFs.getBlockCount();
    }

    public static boolean isExternalStorageMounted() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }

    public static boolean hasEnoughSpace(long currentSize) {
        long stoteage = getExternalAvailableBytes();
        // Requires strictly more free space than currentSize. Both the -1 for unmounted storage
        // and 0 for a full disk fail the first test.
        return stoteage > 0 && currentSize < stoteage;
    }

    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Picks the 1024-power unit by taking log base 1024. For example, 1572864 bytes gives
        // about 2.06, truncated to 2, and 1572864 / 1024² = 1.5 is formatted as 1.50MB.
        int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024));
        return new DecimalFormat("#,##0.00").format(size / Math.pow(1024, (double) digitGroups)) + units[digitGroups];
    }

    /**
     * 获取手机存储空间，包括手机内部存储和外部扩展卡存储
     *
     * @param context 应用上下文
     * @return 可用空间大小
     */
    public static long getAvailableStorage(Context context) {
        long size;
        // Falls back to the data partition when external storage is not mounted, so this result is
        // never the -1 the external queries return.
        if (isExternalStorageMounted()) {//外部存储挂载时取外部存储的可用空间
            String sdCardPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            StatFs statFs = new StatFs(sdCardPath);
            long availableBlocks = statFs.getAvailableBlocks(); // 获取可用、可写入的存储块数量
            long blockSize = statFs.getBlockSize(); // 获取存储块的大小(byte)
            size = blockSize * availableBlocks;
        } else {
            size = getDataAvailableBytes();
        }
        return size;
    }

    /**
     * 获取外部存储设备（如sd卡等）可用大小(byte)
     *
     * @return 可用大小(byte)
     */
    public static long getExternalAvailableBytes() {
        if (!isExternalStorageMounted()) {
            // A return of -1 marks unmounted storage; hasEnoughSpace treats any non-positive value
            // as no space.
            return -1;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    public static long getExternalTotalBytes() {
        if (!isExternalStorageMounted()) {
            return -1;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        return blockSize * blockCount;
    }


    /**
     * 获取下载缓存目录可用大小(byte)
     *
     * @return 可用大小(byte)
     */
    public static long getDownloadCacheAvailableBytes() {
        StatFs statFs = new StatFs(Environment.getDownloadCacheDirectory()
                .getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 获取内部存储空间(data分区)剩余大小
     *
     * @return 可用大小(byte)
     */
    public static long getDataPartitionFreeBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long freeBlocks = statFs.getAvailableBlocks();
        return blockSize * freeBlocks;
    }

    /**
     * 获取data分区的可用大小(byte)
     *
     * @return 可用大小(byte)
     */
    public static long getDataAvailableBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }
}
