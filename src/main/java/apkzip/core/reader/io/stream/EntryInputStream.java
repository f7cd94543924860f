package apkzip.core.reader.io.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The uncompressed bytes of one archive entry; closing it releases the archive file.
 */
public class EntryInputStream extends FilterInputStream {

    public EntryInputStream(InputStream in) {
        super(in);
    }
}
