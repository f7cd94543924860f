/*
 * Installs itself as the process-wide handler for uncaught exceptions and turns each crash into a
 * JSON record of package version, every Build field and the stack trace, written as a .ex file in
 * a crash directory. init must run first, since it sets the context and crash directory the
 * handling path uses and remembers the previous default handler. After saving, control passes to
 * that previous handler, or the process is killed when there was none. sendCachedCrashes lists the
 * saved .ex files and passes each file's contents to reportCrash.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 未捕获异常处理类。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Debug Info的文件扩展名
     */
    public static final String EXTENSION = ".ex";

    public static final String KEY_STACK_TRACE = "STACK_TRACE";
    public static final String KEY_APP_VERSION_NAME = "appVersionName";
    public static final String KEY_VERSION_CODE = "versionCode";

    /**
     * The handler installed before init; each crash is forwarded to it after being saved.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Chosen by getLogDir during init; both saving and listing logs use it, so it is null until
     * init runs.
     */
    public File crashDir;

    public Context context;

    public static CrashHandler instance;

    public CrashHandler() {

    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 设置异常处理
     */
    public void init(Context context) {
        this.context = context;
        // Captured before being replaced, so the earlier handler still sees every crash.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        crashDir = getLogDir(this.context);
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context context, JSONObject jsonObject) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                jsonObject.put(KEY_VERSION_CODE, pi.versionCode);
                jsonObject.put(KEY_APP_VERSION_NAME, pi.versionName);
            }
            // Copies each static field declared on Build by reflection, keyed by field name; an
            // exception on any field stops the loop and keeps the fields already copied.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                jsonObject.put(field.getName(), field.get(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStackTraceString(Throwable throwable) {
        String logString = "";
        try {
            final StringWriter writer = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            // Walks the cause chain, appending each cause's own trace after the outer one's.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            logString = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logString;
    }

    /**
     * 自定义异常处理：收集设备信息并保存异常信息。
     *
     * @return 总是返回 true
     */
    private boolean handleException(Throwable throwable) {
        // A null throwable has nothing to record, so nothing is saved.
        if (throwable == null) {
            return true;
        }
        final String stackTraceString = getStackTraceString(throwable);

        JSONObject jsonObject = new JSONObject();
        collectDeviceInfo(context, jsonObject);
        // Device info and stack trace share one JSON object, so the saved file holds both.
        String crashLog = saveCrashLog(stackTraceString, jsonObject);
        reportCrash(crashLog, jsonObject.toString());
        return true;
    }

    private String saveCrashLog(String stackTraceString, JSONObject jsonObject) {
        String crashLogName = "";
        try {
            jsonObject.put(KEY_STACK_TRACE, stackTraceString);
            // Names the file after the current time in milliseconds plus .ex, such as 123456.ex,
            // the same suffix listCrashFiles filters on. If the write fails the name is still
            // returned; if the put fails the empty name is returned.
            crashLogName = System.currentTimeMillis() + EXTENSION;
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(new File(crashDir, crashLogName)));
            bos.write(jsonObject.toString().getBytes());
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crashLogName;
    }

    private void uploadCrashLogs(Context context) {
        String[] logs = listCrashFiles(context);
        // File.list returns null when the directory cannot be read, hence the null check.
        if ((logs != null) && (logs.length > 0)) {
            for (String log : logs) {
                try {
                    final File file = new File(crashDir, log);
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                    byte[] buffer = new byte[bis.available()];
                    bis.read(buffer);
                    reportCrash(file.getName(), new String(buffer));
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void reportCrash(String crashLogName, String crashLog) {
    }

    private String[] listCrashFiles(Context context) {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(EXTENSION);
            }
        };
        return crashDir.list(filter);
    }

    /**
     * 处理缓存的崩溃日志
     */
    public void sendCachedCrashes() {
        uploadCrashLogs(context);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        handleException(throwable);
        // Forwarding lets the previous handler decide how the process ends. Without one, the code
        // pauses for 3 seconds, kills the process and calls exit with status 10.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * 取得存储crash日志的目录
     */
    public static File getLogDir(Context context) {
        File dir = null;
        // The external per-package exception folder is used only when external storage is mounted
        // and the folder exists or can be created; otherwise the internal files directory is used.
        if (Environment.getExternalStorageState().equals("mounted")) {
            dir = getCrashDir(context);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }

    public static File getCrashDir(Context context) {
        File androidDataFolder = new File(Environment.getExternalStorageDirectory(), "Android");
        File dataDir = new File(androidDataFolder, "data");
        File etcDir = new File(new File(dataDir, context.getPackageName()), "exception");
        // Returns null when the folder is missing and mkdirs fails, which getLogDir takes as the
        // signal to fall back.
        if (!etcDir.exists() && !etcDir.mkdirs()) {
            return null;
        }
        return etcDir;
    }
}
