package app.http.loader;

/**
 * Stands in for the one-key login SDK's (Shanyan) response header info: content type and length
 * (-1 when the response gives none).
 */
public class FileStreamFactory {
    public final String mimeType;
    public final int fileSize;

    public FileStreamFactory(String mimeType, int fileSize) {
        this.mimeType = mimeType;
        this.fileSize = fileSize;
    }
}
