/*
 * Plain holder for a file entry's package name, size, byte offset, length, compression flag, MIME
 * type and last-modified time.
 */
package app.capk.install;

public class ApkFileInfo {
    public String packageName;
    public long fileSize = 0;
    public long offset = 0;
    public long length = 0;
    public boolean compressed = false;
    public String mimeType;
    public long lastModified;

    /**
     * Full form; lastModified keeps its default of 0.
     */
    public ApkFileInfo(String packageName, long fileSize, long offset, long length, boolean isCompressed, String mimeType) {
        this.packageName = packageName;
        this.fileSize = fileSize;
        this.offset = offset;
        this.length = length;
        this.compressed = isCompressed;
        this.mimeType = mimeType;
    }

    /**
     * Short form; fileSize stays 0, compressed stays false and mimeType stays null.
     */
    public ApkFileInfo(String packageName, long offset, long length, long lastModified) {
        this.packageName = packageName;
        this.offset = offset;
        this.length = length;
        this.lastModified = lastModified;
    }

}
