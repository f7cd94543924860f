/*
 * Runs multi-file uploads to Qiniu cloud storage inside an Android service and reports their state
 * through explicit broadcasts to UploadReceiver. A start intent carries an action, a name, a
 * Parcelable and the file paths. handleIntent passes these to an UploadTask on a thread pool,
 * which fetches tokens and then calls uploadFiles. uploadFiles puts one item and, from its
 * completion handler, calls itself for the next, so files go one after another and the first
 * failure ends the run. Every report goes through the notifier field, which onCreate fills, so
 * onCreate must run before any upload.
 */
package com.zenneto.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import app.format.CacheFileManager;
import app.format.ConfigManager;
import app.launch.IntentLauncher;
import app.util.ThreadPools;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.settings.UploadItemBean;
import com.zenneto.app.receiver.UploadReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class UploadFileService extends Service {
    /**
     * Extra keys shared by the start intent and the broadcasts. KEY_MAX and KEY_PROGRESS carry
     * floats, and KEY_ACTION_TYPE carries one of the TYPE_ values.
     */
    public final static String KEY_MAX = "max";
    public final static String KEY_ACTION_NAME = "action_name";
    public final static String KEY_UPLOAD_DOMAIN = "upload_domain";
    public final static String KEY_ACTION_TYPE = "action_type";
    public final static String KEY_ACTION = "action";
    public final static String KEY_IS_LOGIN = "is_login";
    public final static String KEY_PARCELABLE = "parcelable";
    public final static String KEY_ARRAY = "array";
    public final static String KEY_MSG = "msg";
    public final static String KEY_PROGRESS = "progress";


    /**
     * Values of KEY_ACTION_TYPE: TYPE_MAX announces the item count, TYPE_PROGRESS the running
     * position, TYPE_COMPLETE the end with the file keys, and TYPE_ERROR a failure message.
     */
    public final static int TYPE_MAX = 0;
    public final static int TYPE_ERROR = 1;
    public final static int TYPE_COMPLETE = 2;
    public final static int TYPE_PROGRESS = 3;
    public final static int TYPE_OTHER = 4;

    /**
     * Same value as the literal 1 that UploadTask and the message choices compare action against;
     * 1 selects the image-token API path.
     */
    public final static int ACTION_UPLOAD_IMAGE = 1;

    /**
     * Set from each start intent in handleIntent, so a later start overwrites it.
     */
    public String uploadDomain;
    /**
     * Created in onCreate; progress, error and completion reports all go through it.
     */
    public IntentLauncher notifier;
    public Context context;

    /**
     * Returns the text after the last dot, lower-cased with Locale.US so the result does not
     * depend on the device language; for example "Photo.JPG" gives "jpg". It returns null for a
     * null, missing or directory file, an empty name, a name ending in a dot, or a name with no
     * dot.
     */
    private String getFileExtension(File file) {
        if (null == file) return null;
        if (!file.exists()) return null;
        if (file.isDirectory()) return null;
        String fileName = file.getName();
        if (fileName.equals("")) return null;

        if (fileName.endsWith(".")) return null;

        int index = fileName.lastIndexOf(".");

        if (index != -1) {
            return fileName.substring(index + 1).toLowerCase(Locale.US);
        } else {
            return null;
        }
    }

    private String getMimeType(File file) {
        final String DEFAULT_MIME_TYPE = "file/*";
        String extension = getFileExtension(file);
        if (extension == null) return DEFAULT_MIME_TYPE;
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime == null || mime.isEmpty()) {
            return DEFAULT_MIME_TYPE;
        } else {
            return mime;
        }
    }

    /**
     * Builds the start intent against the application instance, so callers need no Context of
     * their own. The upload domain is read from ConfigManager at call time, not when the service
     * handles the intent.
     */
    public static void startService(String actionName, ArrayList<String> fileList, int action, Parcelable parcelable) {
        Intent service = new Intent(BoxApplication.instance, UploadFileService.class);
        service.putExtra(KEY_ACTION, action);
        service.putExtra(KEY_ACTION_NAME, actionName);
        service.putExtra(KEY_PARCELABLE, parcelable);
        service.putExtra(KEY_ARRAY, fileList);
        service.putExtra(KEY_UPLOAD_DOMAIN, ConfigManager.getInstance().getUploadDomain());
        BoxApplication.instance.startService(service);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is the Context that ReceiverNotifier uses to send broadcasts.
        context = this;
        notifier = createNotifier();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Every start command is handled on its own, so repeated starts launch separate upload
        // runs.
        handleIntent(intent);
    }


    public void startUpload(final int action, final String actionName, final Parcelable parcelable, final ArrayList<String> fileList) {
        // The work goes to ThreadPools rather than the calling thread because UploadTask hashes
        // every file and makes a network request.
        ThreadPools.getInstance().executeCached(new UploadTask(this, action, fileList, actionName, parcelable));
    }


    /**
     * Factory for the notifier; a subclass can override it to report progress another way.
     */
    public IntentLauncher createNotifier() {
        return new ReceiverNotifier();
    }

    /**
     * The Qiniu upload polls this through UpCancellationSignal. Here it always returns false, so
     * an upload is cancelled only if a subclass overrides this method.
     */
    public boolean isCancelled2(Parcelable parcelable) {
        return false;
    }

    public void onUploadStarted(int action, String actionName, Parcelable parcelable) {
    }


    // Uploads the item at index; on success continues with the next item until all are done.
    public void uploadFiles(final String actionName, final List<UploadItemBean> items, final int index, final int size, final int action, final Parcelable parcelable, final ArrayList<String> fileList) {
        // The fallback message is chosen before the try block so the catch block can send it:
        // action 1 uses Zd, any other value uses Yd.
        String errorMsg;
        if (1 == action) {
            errorMsg = getString(R.string.Zd);
        } else {
            errorMsg = getString(R.string.Yd);
        }
        try {
            // index must lie inside items; an out-of-range index throws here and lands in the
            // catch block.
            UploadItemBean item = items.get(index);
            UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // Progress is the number of finished files plus the fraction of the current
                    // one, on a scale of size. With size 4, index 2 and percent 0.5 it sends
                    // current 2.5 and max 4. The round trip through a String turns the double into
                    // a float.
                    notifier.launchWithPosition(context, actionName, action, Float.parseFloat(String.valueOf(percent + index)), size, parcelable);
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isCancelled2(parcelable);
                }
            });
            // Resume records are kept in the Qiniu cache directory so an interrupted file can
            // continue from where it stopped.
            FileRecorder fileRecorder = new FileRecorder(CacheFileManager.getInstance().getQiNiuDirPath());
            final String md5 = item.md5;
            // Because the record is keyed by content, two items with identical content share one
            // record, whatever their paths.
            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    // the file's MD5 serves as the key of the resume record
                    return md5;
                }
            };
            // A new UploadManager is built for each file, on the host of the "upload_hosts" preferences
            // (a run on a test machine points it at its own host), else on FixedZone.zone0.
            String upHost = getSharedPreferences("upload_hosts", Context.MODE_PRIVATE).getString("up_host", null);
            // FixedZone takes an array of hosts; here the preference value is its only entry.
            Configuration config = new Configuration.Builder().zone(upHost == null ? FixedZone.zone0 : new FixedZone(new String[]{upHost})).recorder(fileRecorder, keyGenerator).build();
            UploadManager uploadManager = new UploadManager(config);
            // fileKey and token were filled in by TokenRequestCallback before the first call to
            // this method.
            String key = item.fileKey;
            File file = item.file;
            String token = item.token;
            UpCompletionHandler handler = new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                    // Each outcome sends one report, except a success on an item that is not the
                    // last, which starts the next upload instead. Any failure therefore ends the
                    // chain.
                    if (null == info) {
                        notifier.launchWithTitle(context, actionName, action, "上传失败,原因未知", parcelable);
                    } else {
                        int statusCode = info.statusCode;
                        // Negative status codes are checked before the ResponseInfo helpers, each
                        // with its own fixed message. -2 goes to launchWithSource instead of
                        // launchWithTitle.
                        if (-6 == statusCode) {
                            notifier.launchWithTitle(context, actionName, action, "上传失败,文件长度为0", parcelable);
                        } else if (-5 == statusCode) {
                            notifier.launchWithTitle(context, actionName, action, "上传失败,验证非法上传", parcelable);
                        } else if (-4 == statusCode) {
                            notifier.launchWithTitle(context, actionName, action, "上传失败,参数无效", parcelable);
                        } else if (-3 == statusCode) {
                            notifier.launchWithTitle(context, actionName, action, "上传失败,文件不存在", parcelable);
                        } else if (-2 == statusCode) {
                            notifier.launchWithSource(context, actionName, action, "上传取消", parcelable);
                        } else if (info.isNetworkBroken()) {
                            notifier.launchWithTitle(context, actionName, action, "网络信息不佳,上传失败", parcelable);
                        } else if (info.isServerError()) {
                            notifier.launchWithTitle(context, actionName, action, "无法连接服务器,上传失败", parcelable);
                        } else if (info.isNotQiniu()) {
                            notifier.launchWithTitle(context, actionName, action, "服务器验证失败,上传失败", parcelable);
                        } else if (info.isOK()) {
                            // Chain step: with three items, a success at index 0 calls uploadFiles
                            // for index 1, then for index 2. A success at index 2 gives position
                            // 3, which is not below 3, so the completion broadcast goes out with
                            // the file keys.
                            int position = index + 1;
                            int max = items.size();
                            if (position < max) {
                                uploadFiles(actionName, items, position, max, action, parcelable, fileList);
                            } else {
                                notifier.launchWithList(context, actionName, fileList, action, parcelable);
                            }
                        } else {
                            notifier.launchWithTitle(context, actionName, action, "上传失败,原因未知", parcelable);
                        }
                    }
                }
            };
            // put returns without waiting; the Qiniu SDK calls the progress, cancellation and
            // completion handlers later.
            uploadManager.put(file, key, token, handler, options);
        } catch (Exception e) {
            e.printStackTrace();
            notifier.launchWithTitle(context, actionName, action, errorMsg, parcelable);
        }

    }

    public void handleIntent(Intent intent) {
        // A null intent starts nothing.
        if (null == intent) return;
        // A missing action extra becomes -1, which is not 1, so the default token path and the Yd
        // message apply.
        int action = intent.getIntExtra(KEY_ACTION, -1);
        String actionName = intent.getStringExtra(KEY_ACTION_NAME);
        Parcelable parcelable = intent.getParcelableExtra(KEY_PARCELABLE);
        ArrayList<String> fileArray = intent.getStringArrayListExtra(KEY_ARRAY);
        uploadDomain = intent.getStringExtra(KEY_UPLOAD_DOMAIN);
        startUpload(action, actionName, parcelable, fileArray);
    }


    /**
     * Turns each report into an explicit broadcast to UploadReceiver, tagged with KEY_ACTION_TYPE
     * so the receiver can tell the reports apart.
     */
    public class ReceiverNotifier implements IntentLauncher {

        @Override
        public void launchWithPosition(Context context, String actionName, int action, float current, float max, Parcelable parcelable) {
            // Progress broadcasts carry no Parcelable; only the name and the action identify the
            // run.
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_PROGRESS, current);
            intent.putExtra(KEY_MAX, max);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_PROGRESS);
            context.sendBroadcast(intent);
        }

        @Override
        public void launch(Context context, String actionName, int action, Parcelable parcelable) {

        }

        @Override
        public void launchWithList(Context context, String actionName, ArrayList<String> fileList, int action, Parcelable parcelable) {
            // Of the broadcasts sent here, only the completion broadcast carries the Parcelable
            // and the list of file keys.
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_PARCELABLE, parcelable);
            intent.putExtra(KEY_ARRAY, fileList);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_COMPLETE);
            context.sendBroadcast(intent);
        }

        @Override
        public void launchWithTitle(Context context, String actionName, int action, String message, Parcelable parcelable) {
            // The error text travels in KEY_MSG, tagged TYPE_ERROR.
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_MSG, message);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_ERROR);
            context.sendBroadcast(intent);
        }

        @Override
        public void launchWithScale(Context context, String actionName, int action, float max, Parcelable parcelable) {
            // TokenRequestCallback sends this before the first upload, with max set to the item
            // count.
            Intent intent = new Intent(context, UploadReceiver.class);
            intent.putExtra(KEY_ACTION_NAME, actionName);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_MAX, max);
            intent.putExtra(KEY_ACTION_TYPE, TYPE_MAX);
            context.sendBroadcast(intent);
        }

        @Override
        public void launchWithSource(Context context, String actionName, int action, String message, Parcelable parcelable) {

        }
    }
}
