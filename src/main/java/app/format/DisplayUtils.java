/*
 * Static and singleton UI helpers: screen-size and dp conversions, a debug-build check, a cached
 * "..." plus blue "展开" span for collapsed text, recursive logging of the fragment tree, blocking
 * download of an image from a URL with bounds scaled to the screen, and count formatting in units
 * of 万. Static methods need a Context, while instance methods are reached through getInstance(),
 * and the expand span is kept on that shared instance after its first build.
 */
package app.format;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.service.text.StyleSpan2;
import app.common.view.drawable.PlaceholderDrawable;
import app.util.DisplayHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class DisplayUtils {

    public static boolean isLargeScreen(Context context) {
        // Keeps only the size bits of screenLayout, so LARGE and XLARGE screens return true.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 单例对象实例
     */
    public static volatile DisplayUtils instance = null;

    /**
     * 单例
     */
    public static DisplayUtils getInstance() {
        if (instance == null) {
            synchronized (DisplayUtils.class) {
                if (instance == null) {
                    instance = new DisplayUtils();
                }
            }
        }
        return instance;
    }


    public CharSequence expandText;

    public boolean isDebuggable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Reads this app's own flags. A failed lookup is treated as not debuggable.
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public CharSequence getExpandText() {
        // Built on first call, then the same object is returned to every caller.
        if (expandText == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("...");
            // Puts a 15.0F placeholder between the dots and the label.
            PlaceholderDrawable.appendPlaceholder(builder, 15.0F);
            String expand = "展开";
            builder.append(new StyleSpan2.StyleBuilder()
                    .setText(expand)
                    .setColor(0xFF5AADF9)
                    .setTextSize(DisplayHelper.getInstance().dpToPxCached(12.0F))
                    .build());
            expandText = builder;
        }
        return expandText;
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5 = 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Walks the tree depth first by recursing into each child's own child fragment manager and
     * logs every class name at error level.
     */
    public void logChildFragments(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment currentFragment : fragments) {
            Log.e("ChildFragment", "-------" + currentFragment.getClass().getName());
            logChildFragments(currentFragment);
        }
    }

    public void logFragments(FragmentActivity context) {
        // Starts from the activity's top-level fragments and hands each one to logChildFragments.
        // The activity must not be null.
        FragmentManager manager = context.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment currentFragment : fragments) {
            Log.e("CurrentFragment", "-------" + currentFragment.getClass().getName());
            logChildFragments(currentFragment);
        }
    }

    /**
     * 根据url取图并生成Drawable
     */
    public Drawable loadDrawable(final String img_src) {
        // Performs blocking network I/O, so on Android it has to be called off the main thread. A
        // malformed URL or any I/O failure yields null.
        URL url = null;
        try {
            url = new URL(img_src);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            Drawable drawableBg = null;
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // Decoding failures can also produce null, which loadScaledDrawable checks before
            // sizing.
            drawableBg = Drawable.createFromStream(is, null);
            is.close();

            return drawableBg;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final int TEN_THOUSAND = 10000;
    public String formatCount(int mCount) {
        // Below 10000 the raw number is returned, e.g. 9999 gives "9999". Otherwise one decimal
        // and 万 are used, e.g. 12345 gives "1.2万".
        if (mCount < TEN_THOUSAND) {
            return String.valueOf(mCount);
        } else {
            if (mCount % TEN_THOUSAND == 0) {
                return String.valueOf(mCount / TEN_THOUSAND);
            } else {
                return String.format("%.1f万", mCount * 1f / TEN_THOUSAND);
            }
        }
    }

    public Drawable loadScaledDrawable(String img_src) {
        Drawable drawable = loadDrawable(img_src);
        if (drawable == null) {
            return null;
        }

        // The target width is the screen width minus 106 dp. The height keeps the image's aspect
        // ratio: on a 1080 px screen at density 3, 1080 - 318 = 762, and a 600x300 image (ratio 2)
        // gets a height of 381.
        int width = DisplayHelper.getInstance().getDisplayMetrics().widthPixels - DisplayHelper.getInstance().dpToPxCached(106.0F);
        int height = (int) (width / ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()));
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
