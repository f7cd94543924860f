/*
 * Builds fixed content URIs of the external-storage document provider for the primary volume root
 * and the Android/data and Android/obb trees. It converts between those URIs and absolute file
 * paths by prefix replacement plus URL decoding. Callers pass a flat map of DocumentEntry keyed by
 * absolute path. cacheTree fills that map from an existing tree, getOrCreateDirectory and
 * ensureDirectory add created documents to it, and openFileStream looks entries up there before
 * opening a truncating stream. The singleton itself only caches the two tree-root DocumentFiles.
 * launchTreeIntent asks the user for a tree grant, and hasPersistedPermission checks for one.
 */
package app.capk.install;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.zenneto.lib.capk.CApkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/**
 * Storage Access Framework helpers for the Android/data and Android/obb trees.
 */
public class SafDirectoryManager {

    public static final String TAG = "else";
    public static volatile SafDirectoryManager instance;
    public static final String ANDROID_DATA_DIR = "Android/data";
    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    /**
     * appendPath percent-encodes each segment, so the colon is stored as %3A. The string form
     * therefore ends in tree/primary%3A, which uriToRelativePath matches and then decodes.
     */
    public static final Uri treeRootUri = new Uri.Builder()
            .scheme("content")
            .authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:")
            .build();
    public static final String treeRootUriString = treeRootUri.toString();

    /**
     * The slash inside the segment is encoded too, giving tree/primary%3AAndroid%2Fdata, the form
     * the provider uses for tree URIs.
     */
    public static final Uri dataTreeUri = new Uri.Builder()
            .scheme("content")
            .authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/data")
            .build();
    public static final String dataTreeUriString = dataTreeUri.toString();

    public static final Uri obbTreeUri = new Uri.Builder()
            .scheme("content")
            .authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/obb")
            .build();
    public static final String obbTreeUriString = obbTreeUri.toString();

    /**
     * Prefix of every document URI inside the data tree, ending in document/primary%3A. Cutting it
     * off a child's URI string leaves the encoded volume-relative path. For example,
     * Android%2Fdata%2Fpkg decodes to Android/data/pkg.
     */
    public static final Uri dataDocumentUri = new Uri.Builder()
            .scheme("content")
            .authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/data")
            .appendPath("document")
            .appendPath("primary:")
            .build();
    public static final String dataDocumentUriString = dataDocumentUri.toString();
    /**
     * Same prefix for documents inside the obb tree; it is shorter than the data prefix, so the
     * two are not interchangeable in substring cuts.
     */
    public static final Uri obbDocumentUri = new Uri.Builder()
            .scheme("content")
            .authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/obb")
            .appendPath("document")
            .appendPath("primary:")
            .build();
    public static final String obbDocumentUriString = obbDocumentUri.toString();

    /**
     * Storage root with a trailing slash. uriToPath and uriToRelativePath use it as replacement
     * text, and pathToUri strips it.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * For example, /storage/emulated/0/Android/data when external storage is mounted at
     * /storage/emulated/0.
     */
    public static final String androidDataPath = String.format("%s%s", externalStoragePath, ANDROID_DATA_DIR);

    /**
     * Per-instance cache of the two tree-root DocumentFiles keyed by tree URI string; it is a
     * plain HashMap without locking.
     */
    public HashMap<String, DocumentFile> documentCache = new HashMap<>();

    /**
     * Swaps the data document prefix for the storage root, then decodes. For example, the prefix
     * followed by Android%2Fdata%2Fpkg becomes /storage/emulated/0/Android/data/pkg. A URI from
     * another tree is only decoded.
     */
    public static String uriToPath(Uri uri) {
        String path = uri.toString();
        path = path.replace(dataDocumentUriString, externalStoragePath);
        return URLDecoder.decode(path);
    }

    /**
     * Works like uriToPath but swaps the volume-root tree string; String.replace acts on every
     * occurrence, not only a leading one.
     */
    public static String uriToRelativePath(Uri uri) {
        String path = uri.toString();
        path = path.replace(treeRootUriString, externalStoragePath);
        return URLDecoder.decode(path);
    }

    /**
     * Precondition: the URI starts with the chosen document prefix. That many characters are cut
     * off without checking, so a shorter URI throws StringIndexOutOfBoundsException. The decoded
     * rest is resolved against the storage root.
     */
    public static String documentToPath(DocumentFile document, boolean isObb) {
        String path = URLDecoder.decode(document.getUri().toString().substring((isObb ? obbDocumentUriString : dataDocumentUriString).length()));
        return new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath();
    }

    /**
     * True only for a persisted grant with read access whose URI string equals uriString exactly,
     * so callers must pass the encoded form such as dataTreeUriString.
     */
    public static boolean hasPersistedPermission(Context context, String uriString) {
        ContentResolver contentResolver = context.getContentResolver();
        List<UriPermission> permissions = contentResolver.getPersistedUriPermissions();
        for (UriPermission permission : permissions) {
            if (permission.isReadPermission() && permission.getUri().toString().equals(uriString)) {
                return true;
            }
        }
        return false;
    }

    public static Uri fileToUri(File file) {
        return pathToUri(file.getAbsolutePath());
    }

    /**
     * Strips the storage root and one leading slash, then decodes and builds a tree URI for
     * primary:<relative path>, which appendPath re-encodes. For example,
     * /storage/emulated/0/Android/obb produces the same string as obbTreeUri.
     */
    public static Uri pathToUri(String path) {
        path = path.replace(externalStoragePath, "");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath("tree")
                .appendPath(String.format("primary:%s", URLDecoder.decode(path)))
                .build();
    }

    /**
     * Decodes before searching, so encoded %2F separators count as slashes. The data tree URI
     * therefore yields data.
     */
    public static String uriLastSegment(Uri uri) {
        String path = URLDecoder.decode(uri.toString());
        int index = path.lastIndexOf("/");
        return path.substring(index + 1);
    }

    /**
     * Uses the same prefix cut as documentToPath but returns the decoded volume-relative path
     * without the storage root, for example Android/data/pkg.
     */
    public static String documentRelativePath(DocumentFile document, boolean isObb) {
        return URLDecoder.decode(document.getUri().toString().substring((isObb ? obbDocumentUriString : dataDocumentUriString).length()));
    }

    /**
     * Existence is checked with the plain File API on the derived path, not through the document
     * provider.
     */
    public static boolean documentExists(DocumentFile document, boolean isObb) {
        String path = URLDecoder.decode(document.getUri().toString().substring((isObb ? obbDocumentUriString : dataDocumentUriString).length()));
        File file = new File(Environment.getExternalStorageDirectory(), path);
        return file.exists();
    }

    /**
     * Opens the system folder picker at Android/data; the chosen tree comes back to the activity's
     * onActivityResult with requestCode.
     */
    public static void requestTreeAccess(Activity activity, int requestCode) {

        launchTreeIntent(activity, requestCode, dataTreeUri);
    }

    /**
     * The flags ask for read, write, persistable and prefix grants. EXTRA_INITIAL_URI is only
     * honoured from API 26, so older releases open the picker at its default location.
     */
    public static void launchTreeIntent(Activity activity, int requestCode, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Recursively records the document under its absolute path and, when the document reports
     * itself as a directory, every descendant too. The walk stops at a document whose decoded
     * relative path equals obb, which skips it and its whole subtree. A null obb matches nothing.
     */
    public static void cacheTree(HashMap<String, DocumentEntry> children, DocumentFile document, String obb) {
        String uriString = document.getUri().toString();
        String path;
        String realPath;
        // Any URI not under the data document prefix is assumed to be under the obb prefix and cut
        // by that length.
        if (uriString.startsWith(dataDocumentUriString)) {
            path = uriString.substring(dataDocumentUriString.length());
            realPath = URLDecoder.decode(path);
        } else {
            path = uriString.substring(obbDocumentUriString.length());
            realPath = URLDecoder.decode(path);
        }
        // Directory status comes from the document itself. If the document reports false, the
        // subtree is not walked.
        File file = new File(Environment.getExternalStorageDirectory(), realPath);
        String name = file.getName();
        // Example: with obb equal to Android/obb/pkg, the document at exactly that path and
        // everything below it are skipped, while its siblings are still cached.
        if (realPath != null && realPath.equals(obb)) {
            return;
        }
        // Every node recorded here is flagged as root and keyed by absolute path, the same key
        // openFileStream and ensureDirectory look up.
        DocumentEntry entry = new DocumentEntry(true, document.isDirectory(), document, name, file.getAbsolutePath());
        children.put(file.getAbsolutePath(), entry);
        if (entry.isDirectory) {
            // listFiles queries the provider once per directory, so the cost of a walk grows with
            // the number of directories.
            DocumentFile[] subChildren = document.listFiles();
            for (DocumentFile child : subChildren) {
                cacheTree(children, child, obb);
            }
        }
    }

    /**
     * Same as getOrCreateDirectory, with no relative path excluded from caching.
     */
    public static DocumentFile getDocumentFile(HashMap<String,DocumentEntry> children, boolean isObb, String name) {
        return getOrCreateDirectory(children, isObb, name, null);
    }

    /**
     * Looks up name directly under the data or obb tree root, using the singleton's cached root
     * DocumentFile. A missing or nonexistent directory is created, and only that new node is
     * cached. An existing directory has its whole subtree cached, except the relative path given
     * as fileName.
     */
    public static DocumentFile getOrCreateDirectory(HashMap<String,DocumentEntry> children, boolean isObb, String name, String fileName) {
        DocumentFile document;
        if (isObb) {
            document = getInstance().getObbDocument();
        } else {
            document = getInstance().getAndroidDataDocument();
        }
        DocumentFile targetDirectory = document.findFile(name);
        if (targetDirectory == null || !targetDirectory.exists()) {
            targetDirectory = document.createDirectory(name);
            String path = documentToPath(targetDirectory, isObb);
            DocumentEntry entry = new DocumentEntry(false, true, targetDirectory, name, path);
            children.put(entry.path, entry);
        } else {
            cacheTree(children, targetDirectory, fileName);
        }
        return targetDirectory;
    }

    /**
     * With needsRoot false, it writes through the plain file API after creating missing parent
     * directories. Otherwise it finds or builds the document entry for the absolute path, marks it
     * opened and opens it through the provider. Existing content is truncated in both modes.
     */
    public static FileOutputStream openFileStream(HashMap<String, DocumentEntry> children, String path, boolean needsRoot, boolean isDirectory) throws Exception {
        File file = new File(path);
        if (!needsRoot) {
            // getParentFile is null for a path with no parent component, so path must include a
            // directory.
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);

        } else {
            DocumentEntry entry = children.get(file.getAbsolutePath());
            if (entry == null) {
                entry = ensureDirectory(children, file, isDirectory);
            }
            entry.opened = true;
            return openOutputStream(entry.document);
        }
    }

    /**
     * Walks up from file until it reaches a path already in children, then creates each missing
     * level on the way back down. Parent levels become directories, and the last level becomes a
     * directory or a file according to isDirectory. For example, with
     * /storage/emulated/0/Android/data/pkg cached, asking for pkg/a/b.txt creates directory a and
     * then file b.txt and caches both. Some ancestor must already be in children, otherwise the
     * walk reaches a null parent and throws.
     */
    public static DocumentEntry ensureDirectory(HashMap<String, DocumentEntry> children, File file, boolean isDirectory) {
        String path = file.getAbsolutePath();
        DocumentEntry entry = children.get(path);
        String name = file.getName();
        if (entry == null) {
            DocumentEntry shared = ensureDirectory(children, file.getParentFile(), true);
            DocumentFile document;

            if (isDirectory) {
                document = shared.document.createDirectory(name);
            } else {
                document = shared.document.createFile("*/*", name);
            }
            entry = new DocumentEntry(false, isDirectory, document, name, path);
            children.put(path, entry);
        }
        return entry;
    }

    public static FileOutputStream openOutputStream(DocumentFile document) throws Exception {
        CApkApplication application = CApkApplication.getInstance();
        ContentResolver resolver = application.getContentResolver();
        // Mode rwt opens the document for reading and writing and truncates it first.
        ParcelFileDescriptor pfd = resolver.openFileDescriptor(document.getUri(), "rwt");
        return new FileOutputStream(pfd.getFileDescriptor());
    }

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static final SafDirectoryManager getInstance() {
        if (instance == null) {
            synchronized (SafDirectoryManager.class) {
                if (instance == null) {
                    instance = new SafDirectoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the data-tree DocumentFile on first use; later calls return the cached object.
     */
    public DocumentFile getAndroidDataDocument() {
        DocumentFile document = getInstance().getCachedDocument(dataTreeUriString);
        if (document == null) {
            document = DocumentFile.fromTreeUri(CApkApplication.getInstance(), dataTreeUri);
            cacheDocument(dataTreeUriString, document);
        }
        return document;
    }

    /**
     * Same lazy caching as getAndroidDataDocument, for the obb tree.
     */
    public DocumentFile getObbDocument() {
        DocumentFile document = getInstance().getCachedDocument(obbTreeUriString);
        if (document == null) {
            document = DocumentFile.fromTreeUri(CApkApplication.getInstance(), obbTreeUri);
            cacheDocument(obbTreeUriString, document);
        }
        return document;
    }

    public DocumentFile getCachedDocument(String path) {
        return documentCache.get(path);
    }

    public void cacheDocument(String path, DocumentFile documentFile) {
        documentCache.put(path, documentFile);
    }
}
