/*
 * Static Android view and context helpers. They unwrap one ContextWrapper layer to find an
 * Activity, cache a LayoutInflater per Context, attach spans, set app icons, detach listeners and
 * clear collections, and share a file through a chooser. The only shared state is inflaterCache,
 * created on the first getInflater call. Null-tolerant helpers check their argument and do nothing
 * on null, while others such as isLandscape and shareFile expect valid objects.
 */
package app.util;

import app.common.service.ui.Params;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewUtils extends Params {
    /**
     * Created lazily by getInflater. Keys are held weakly, and so are the inflaters, which hold
     * their Context, so a Context used only as a key can still be collected.
     */
    public static WeakHashMap<Context, WeakReference<LayoutInflater>> inflaterCache;

    /**
     * 设置Span
     */
    public static void setSpan(Spannable sp, Object span, int s, int e) {
        // SPAN_EXCLUSIVE_EXCLUSIVE means text typed later at either edge of [s, e) does not take
        // on the span.
        sp.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void appendWithSpan(SpannableStringBuilder sp, Object span, CharSequence text) {
        // The start offset is saved before appending, so the span covers exactly the appended
        // text.
        int pos = sp.length();
        sp.append(text);
        sp.setSpan(span, pos, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static Context getContext(Context context) {
        if (context instanceof Activity) {
            return context;
        } else if (context instanceof ContextWrapper) {
            // Unwraps only one wrapper level. If the base context is not an Activity either, that
            // base context is returned, not the original argument.
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return context;
            }
        }
        return context;
    }

    public static void finishActivity(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        } else if (context instanceof ContextWrapper) {
            // Uses the same one-level unwrap as getContext. When no Activity is found, nothing
            // happens.
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) ((Activity) context).finish();
        }
    }

    public static LayoutInflater getInflater(Context context) {
        // Created lazily and not inside any lock, so the first call sets up the shared cache.
        if (inflaterCache == null) {
            inflaterCache = new WeakHashMap<Context, WeakReference<LayoutInflater>>();
        }
        WeakReference<LayoutInflater> cached = inflaterCache.get(context);
        // The weak reference may have been cleared, so a cache hit can still mean a new inflater
        // must be built.
        LayoutInflater inflater = cached == null ? null : cached.get();
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
            inflaterCache.put(context, new WeakReference<LayoutInflater>(inflater));
        }
        return inflater;
    }

    public static <T extends View> T inflateView(Context context, int layoutId) {
        // Passing a null root means the layout's root layout_* attributes are not turned into
        // LayoutParams. The unchecked cast fails at the call site if T does not match the inflated
        // root type.
        return (T) LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static String getMimeType(final String filePath) {
        String type = "*/*";
        final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (filePath != null) {
                mmr.setDataSource(filePath);
                type = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            }
        } catch (RuntimeException e) {
            return type;
        }
        return type;
    }

    public static boolean setAppIcon(ImageView imageView, PackageInfo packageInfo, boolean setDefaultIfFail) {
        if (packageInfo != null) {
            try {
                // A positive icon value means the app declares an icon resource. Otherwise, or on
                // failure, the logo is tried next.
                if (packageInfo.applicationInfo.icon > 0) {
                    Drawable icon = packageInfo.applicationInfo.loadIcon(imageView.getContext().getPackageManager());
                    imageView.setImageDrawable(icon);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (packageInfo.applicationInfo.logo > 0) {
                    imageView.setImageDrawable(packageInfo.applicationInfo.loadLogo(imageView.getContext().getPackageManager()));
                    return true;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Reached only when neither icon nor logo was set. It returns false even if the system
        // default icon was applied.
        if (setDefaultIfFail) imageView.setImageResource(android.R.drawable.sym_def_app_icon);
        return false;
    }

    public static void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            // Cancels first and then removes listeners. The cancel callbacks registered as
            // listeners still run during cancel().
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
        }
    }

    public static void clearList(List list) {
        if (list != null) {
            list.clear();
        }
    }

    public static void clearMap(Map map) {
        if (map != null) {
            map.clear();
        }
    }

    public static void clearItems(List items) {
        if (items != null) {
            items.clear();
        }
    }

    public static void clearClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    public static void clearTouchListener(View view) {
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }

    public static void removeAllViews(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    public static void removeTextWatcher(TextView textView, TextWatcher watcher) {
        if (textView != null) textView.removeTextChangedListener(watcher);
    }

    public static boolean isActivityFinishing(Context context) {
        // Uses the same one-level unwrap, so a context with no Activity found reports not
        // finishing.
        context = getContext(context);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return true;
        }
        return false;
    }

    public static void shareFile(Context context, Uri uri, File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // From Android N on, a file URI must be shared through granted content-URI permissions.
        // Read and write access is granted explicitly to each package that can handle ACTION_SEND.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        String mimeType = ViewUtils.getMimeType(file.getAbsolutePath()); //设置文件类型
        shareIntent.setType(mimeType);
        // NEW_TASK is needed so startActivity also works when context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }

    public static boolean isLandscape(Context context) {
        // The cast throws ClassCastException when context is not an Activity.
        final Activity activity = (Activity) context;
        int requestedOrientation = activity.getRequestedOrientation();
        // Only the requested orientation is checked. Sensor-driven or unspecified requests give
        // false whatever the current display orientation is.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            return true;
        }
        return false;
    }
}
