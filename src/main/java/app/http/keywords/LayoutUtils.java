/*
 * Converts dp-based settings into pixel layout parameters for views inside a RelativeLayout, and
 * sets window flags for the status and navigation bars. Position, size and offset values go
 * through BarConfig.dpToPx before they are written, and -1 marks a setting as unset. Each layout
 * method chooses both its margins and its RelativeLayout alignment rules from which of its
 * position arguments are -1. The system-bar methods read a PrivacyConfig and fall back to
 * setStatusBarTransparent when anything throws. startBgVideo plays a looping background video and
 * shows an extracted frame as the view background until rendering begins.
 */
package app.http.keywords;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.view.a;

import onekey.login.core.util.AppLogger;
import onekey.login.core.util.BarConfig;

import java.util.HashMap;

/**
 * 布局工具类。将以 dp 配置的宽、高、边距换算为像素后写入 View 的
 * {@link ViewGroup.LayoutParams}、{@link ViewGroup.MarginLayoutParams}、
 * {@link RelativeLayout.LayoutParams}，并设置窗口系统栏样式。
 * <p>
 * 各方法中取值为 -1 表示该项未设置。
 */
public class LayoutUtils {

    /**
     * 设置容器内边距，并按偏移量定位容器。
     *
     * @param context        上下文
     * @param layout         目标容器
     * @param paddingLeft    左内边距（dp）
     * @param paddingTop     上内边距（dp）
     * @param paddingRight   右内边距（dp）
     * @param paddingBottom  下内边距（dp）
     * @param offsetX        横向偏移（dp）
     * @param offsetY        纵向偏移（dp）
     */
    public static void setPaddingAndOffset(Context context, RelativeLayout layout, int paddingLeft, int paddingTop,
                                           int paddingRight, int paddingBottom, int offsetX, int offsetY) {
        try {
            // The view must already sit in a RelativeLayout with params set, or the cast throws;
            // the catch then prints the trace, and the view is unchanged because padding is
            // applied only after these steps.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // The plain MarginLayoutParams copy keeps width and height but carries no
            // RelativeLayout rules, so the alignment built below starts from none.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            int paddingLeftPx = BarConfig.dpToPx(context, paddingLeft);
            int paddingTopPx = BarConfig.dpToPx(context, paddingTop);
            int paddingRightPx = BarConfig.dpToPx(context, paddingRight);
            int paddingBottomPx = BarConfig.dpToPx(context, paddingBottom);
            int offsetXPx = BarConfig.dpToPx(context, offsetX);
            int offsetYPx = BarConfig.dpToPx(context, offsetY);
            // -1 has meaning only for the two offsets; the four paddings are converted and applied
            // as given.
            layout.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
            // 用负的内边距抵消后再加上偏移量
            if (offsetX != -1 && offsetY != -1) {
                // The margin cancels the padding and then adds the offset, so the content starts
                // at the offset from the parent edge. For example, if paddingLeft converts to 20
                // px and offsetX to 60 px, the left margin is −20 + 60 = 40 px, and the 20 px
                // padding places the content at 60 px.
                marginLayoutParams.setMargins(-paddingLeftPx + offsetXPx, -paddingTopPx + offsetYPx, 0, 0);
            } else if (offsetX != -1 && offsetY == -1) {
                marginLayoutParams.setMargins(-paddingLeftPx + offsetXPx, 0, 0, 0);
            } else if (offsetX == -1 && offsetY != -1) {
                marginLayoutParams.setMargins(0, -paddingTopPx + offsetYPx, 0, 0);
            } else {
                // With neither offset set the margins are zero, so only the padding shifts the
                // content inward, and the vertical centring below places the block.
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }
            RelativeLayout.LayoutParams layoutParamsMargin = new RelativeLayout.LayoutParams(marginLayoutParams);
            // A set offsetY needs a top anchor for its top margin to count from; without it the
            // container is centred vertically and only a horizontal offset applies.
            if (offsetY != -1) {
                layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                layoutParamsMargin.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            // The left anchor is added in every case, so offsetX is always measured from the
            // parent's left edge.
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layout.setLayoutParams(layoutParamsMargin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视图的尺寸（宽、高）。
     *
     * @param context    上下文
     * @param view       要设置尺寸的 View
     * @param widthDp    宽度（dp）
     * @param heightDp   高度（dp）
     */
    public static void setViewSize(Context context, View view, int widthDp,
                                   int heightDp) {
        try {
            // Unlike setViewSizeDp, failures here, such as a view with no layout params yet, are
            // caught and printed rather than propagated. -1 is not treated as unset: both values
            // are always converted and written.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int heightPx = BarConfig.dpToPx(context, heightDp);
            int widthPx = BarConfig.dpToPx(context, widthDp);
            layoutParams.height = heightPx;
            layoutParams.width = widthPx;
            view.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用自定义视图的布局配置（margin + 宽高 + RelativeLayout rules）。
     *
     * @param context            上下文
     * @param customViewSettings 包含 margin、宽高、rule 的自定义视图设置对象
     */
    public static void applyCustomViewLayout(Context context,
                                             CustomViewSettings customViewSettings) {
        try {
            AppLogger.logDebug("UIShanYanTask", "clCustomViewSetting", customViewSettings);
            // Starts as wrap_content, but the width and height are reset just below to
            // match_parent and wrap_content as the defaults for unset sizes.
            RelativeLayout.LayoutParams relLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The margins are passed through as given, with no dp conversion, unlike width and
            // height.
            relLayout.setMargins(customViewSettings.getMarginLeft(),
                    customViewSettings.getMarginTop(),
                    customViewSettings.getMarginRight(),
                    customViewSettings.getMarginBottom());
            relLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            relLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // -1 keeps the default, and any other value is treated as dp; for example, width 200
            // replaces match_parent with dpToPx(200).
            if (-1 != customViewSettings.getWidth()) {
                relLayout.width = BarConfig.dpToPx(context, customViewSettings.getWidth());
            }
            if (-1 != customViewSettings.getHeight()) {
                relLayout.height = BarConfig.dpToPx(context, customViewSettings.getHeight());
            }
            // addRule(int) sets each verb to true, so these two values only work as
            // parent-relative verbs that need no anchor view id.
            relLayout.addRule(customViewSettings.getHorizontalRule());
            relLayout.addRule(customViewSettings.getVerticalRule());
            // The new params replace the view's existing ones, so any rules it had before are
            // dropped.
            customViewSettings.getView().setLayoutParams(relLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置透明状态栏，也用作系统栏配置失败时的回退。
     *
     * @param window 当前 Activity 的 Window
     */
    public static void setStatusBarTransparent(Window window) {
        try {
            // From Lollipop the window draws the bar itself in a transparent colour; KitKat only
            // has the translucent flag; older versions are left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The translucent flag has to be cleared, or the system tint covers the bar and
                // setStatusBarColor has no visible effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Lets content lay out under the status bar, so the transparent bar shows the page
                // behind it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // setSystemUiVisibility replaces the whole flag set, so on M and above this
                    // call supersedes the previous one and adds dark status-bar icons for a light
                    // background.
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    );
                }
                // Needed for setStatusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError ("ExceptionShanYanTask", "initSystemBarTint Exception_e=", e);
        }
    }

    /**
     * 按隐私页配置设置系统栏：全屏、状态栏文字颜色、状态栏/导航栏颜色。
     * 出错时回退到透明状态栏。
     *
     * @param window       当前 Activity 的 Window
     * @param sharedConfig 隐私页配置对象
     */
    public static void applySystemBarTint(Window window, PrivacyConfig sharedConfig) {
        // Any exception in this sequence falls back to setStatusBarTransparent, so the window
        // still ends with a transparent status bar.
        try {
            // 全屏
            if (sharedConfig.isPrivacyFullScreen()) {
                // The flag is explicitly added or cleared, so the result does not depend on the
                // window's previous state.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // 状态栏文字颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && sharedConfig.isPrivacyStatusBarLightText()) {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so on M and above light text means clearing every
                // visibility flag, including LIGHT_STATUS_BAR. Below M, or with dark text,
                // LIGHT_STATUS_BAR is set.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // 颜色为 -1 时透明；否则使用配置的颜色
            if (-1 == sharedConfig.getPrivacyStatusBarColor()) {
                // -1 is the unset marker for the colour and selects a transparent bar; any other
                // value is used as the colour of both bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // This replaces the text-colour flags set above. On M and above they are
                    // re-derived from isPrivacyStatusBarLightText together with LAYOUT_FULLSCREEN;
                    // between Lollipop and M only LAYOUT_FULLSCREEN remains.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (sharedConfig.isPrivacyStatusBarLightText()) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // After these four calls, only translucent navigation and bar-background
                    // drawing remain set, because translucent status is added and then cleared so
                    // the status colour can apply.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // The same configured colour is used for both the status bar and the
                    // navigation bar.
                    window.setStatusBarColor(sharedConfig.getPrivacyStatusBarColor());
                    window.setNavigationBarColor(sharedConfig.getPrivacyStatusBarColor());
                }

            }
            // Runs after the colour branch, so a transparent navigation bar overrides the colour
            // set above. The OR keeps the existing visibility flags and only adds
            // LAYOUT_HIDE_NAVIGATION, so content extends under the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sharedConfig.isPrivacyNavBarTransparent()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError ("ExceptionShanYanTask", "initPrivacySystemBarTint Exception_e=", e);
            // Fallback after any failure above; the exception has already been printed and logged.
            setStatusBarTransparent(window);
        }
    }

    /**
     * 应用视图 margins，宽高设为 wrap_content。
     *
     * @param context 上下文
     * @param view   目标 View
     * @param left   左 margin（dp）
     * @param top    上 margin（dp）
     * @param right  下 margin（dp），设置后贴底对齐
     */
    public static void applyViewMargins(Context context, View view, int left, int top, int right) {
        // There is no try here, so the view must already have layout params, or the writes below
        // throw to the caller.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The constructor taking ViewGroup.LayoutParams copies only the wrap_content width and
        // height just written, so earlier margins and rules are gone.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int topPx = BarConfig.dpToPx(context, top);
        int leftPx = BarConfig.dpToPx(context, left);
        int rightPx = BarConfig.dpToPx(context, right);

        // The -1 pattern of left and right picks one of four layouts, and right is written as the
        // bottom margin. For example, left 12 with right -1 gives margins (dpToPx(12),
        // dpToPx(top), 0, 0) anchored top-left. Left -1 with right 16 gives only a bottom margin
        // of dpToPx(16), anchored to the bottom and centred horizontally.
        if (left == -1 && right == -1) {
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left == -1 && right != -1) {
            marginLayoutParams.setMargins(0, 0, 0, rightPx);
        } else if (left != -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);

        } else if (left != -1 && right != -1) {
            // With both set, top is ignored and the view is placed by its left and bottom margins.
            marginLayoutParams.setMargins(leftPx, 0, 0, rightPx);
        }
        RelativeLayout.LayoutParams layoutParamsMargin = new RelativeLayout.LayoutParams(marginLayoutParams);
        // These rules mirror the margin cases above: top-anchored cases use the top margin,
        // bottom-anchored ones the bottom margin, and only the left-aligned ones use the left
        // margin.
        if (left == -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (left == -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (left != -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        } else if (left != -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(layoutParamsMargin);
    }

    /**
     * 设置背景视频：取视频首帧作为背景图，循环播放，错误时不弹出提示。
     *
     * @param vvMv     视频播放 View
     * @param context 上下文
     * @param uri     视频 URI 字符串
     */
    public static void startBgVideo(a vvMv, Context context, String uri) {
        // Declared outside the try so the outer finally can reach it.
        Bitmap thumb = null;
        try {
            Uri parse = Uri.parse(uri);
            // The URI is set before frame extraction; the retriever below works on its own source
            // and only supplies the placeholder background.
            vvMv.setVideoURI(parse);
            vvMv.setVisibility(View.VISIBLE);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // 网络地址与本地 Uri 分别设置数据源
                if (uri.startsWith("http://") || uri.startsWith("https://")) {
                    // Remote URLs use the string-and-headers overload with an empty header map;
                    // anything else goes through the Context and Uri overload.
                    retriever.setDataSource(uri, new HashMap());
                } else {
                    retriever.setDataSource(context, parse);
                }
                // The no-argument form returns a representative frame chosen by the retriever.
                thumb = retriever.getFrameAtTime();
            } catch (Exception e) {
                // A failed extraction is only printed; thumb stays null and playback setup
                // continues.
                e.printStackTrace();
            } finally {
                try {
                    // Released in its own try inside finally, so the retriever is freed on both
                    // paths and a failing release cannot abort playback setup.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            BitmapDrawable thumbDra = new BitmapDrawable(context.getResources(),thumb);
            // The extracted frame covers the view while the video loads, until rendering starts.
            vvMv.setBackground(thumbDra);
            vvMv.start();

            // Restarting on completion makes the video loop.
            vvMv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    vvMv.start();
                    // This replaces the info listener installed in onPrepared with one that
                    // ignores events, so later rendering-start events no longer touch the
                    // background.
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            return false;
                        }
                    });
                }
            });

            vvMv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Installed once the player is prepared, because the MediaPlayer is only
                    // handed out through these callbacks.
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) { // 播放器开始渲染，去掉首帧背景
                                // Colour 0 is transparent and replaces the frame drawable once
                                // real video frames are on screen.
                                vvMv.setBackgroundColor(0);
                            }
                            return true;
                        }
                    });
                }
            });

            vvMv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning true marks the error as handled, so no completion callback follows
                    // and the loop in onCompletion is not restarted on an error.
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != thumb) {
                    thumb.isRecycled();
                }
            } catch (Exception e) {
                AppLogger.logError ("ExceptionShanYanTask", "startBgVideo Exception_e=", e);
                e.printStackTrace();
            }
        }


    }

    /**
     * 布局宽度铺满的视图：未指定宽度时左右各留 47dp 边距。
     */
    public static void layoutFullWidthView(Context context, View view, int left, int top, int right,
                                           int width, int height) {
        // Width starts as match_parent and height as wrap_content. There is no try, so a view
        // without params throws to the caller.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams =
                new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = BarConfig.dpToPx(context, top);
        int leftPx = BarConfig.dpToPx(context, left);
        int rightPx = BarConfig.dpToPx(context, right);

        // -1 表示未设置；left、right 均未设置时顶部居中
        if (left == -1 && right == -1) {
            // Same four cases as applyViewMargins: right is used as the bottom margin, and top
            // only counts when right is -1.
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left == -1 && right != -1) {
            marginLayoutParams.setMargins(0, 0, 0, rightPx);
        } else if (left != -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        } else if (left != -1 && right != -1) {
            marginLayoutParams.setMargins(leftPx, 0, 0, rightPx);
        }
        RelativeLayout.LayoutParams layoutParamsMargin = new RelativeLayout.LayoutParams(marginLayoutParams);
        // A height of -1 keeps wrap_content.
        if (height != -1) {
            layoutParamsMargin.height = BarConfig.dpToPx(context, height);
        }

        // 未指定宽度时左右各留 47dp 边距
        if (width == -1) {
            // With no width, the view stays match_parent and both side margins become 47 dp,
            // overwriting any left margin set above. For example, left 10, right -1, width -1 ends
            // with leftMargin dpToPx(47), not dpToPx(10).
            layoutParamsMargin.leftMargin = BarConfig.dpToPx(context, 47.0F);
            layoutParamsMargin.rightMargin = BarConfig.dpToPx(context, 47.0F);

        } else {
            // 指定宽度
            layoutParamsMargin.width = BarConfig.dpToPx(context, width);
        }

        // Left-aligned cases still receive the 47 dp inset when width is -1, because the margins
        // were overwritten before these rules were added.
        if (left == -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (left == -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (left != -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (left != -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(layoutParamsMargin);
    }

    /**
     * 进入沉浸式全屏。
     */
    public static void setFullScreen(Activity mActivity) {
        try {
            int uiOptions;
            // From KitKat the sticky immersive flag keeps the bars hidden and shows them only
            // briefly after a swipe; below KitKat, LOW_PROFILE takes its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            // The combined flags replace the decor view's current visibility flags.
            mActivity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置view大小
     */
    public static void setViewSizeDp(Context context, View view, int width, int height) {
        // Same as setViewSize but without the try, so a missing params object reaches the caller
        // as an exception; -1 is not treated as unset.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int heightPx = BarConfig.dpToPx(context, height);
        int widthPx = BarConfig.dpToPx(context, width);
        layoutParams.height = heightPx;
        layoutParams.width = widthPx;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 布局包含图片的视图，并设置图片宽高。
     */
    public static void layoutImageWithText(Context context, View view, int left, int top, int right,
                                           int width, int height, ImageView imageView) {
        // View margins follow top and right, and left counts only when right is -1. The width and
        // height arguments size the image, not this view, which stays wrap_content.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = BarConfig.dpToPx(context, top);
        int leftPx = BarConfig.dpToPx(context, left);
        int rightPx = BarConfig.dpToPx(context, right);

        // For example, top -1 with right 8 puts the view at the parent's right edge with right
        // margin dpToPx(8), centred vertically. Top 5 with right 8 anchors it top-right with both
        // margins.
        if (top == -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, 0, 0, 0);
        } else if (top == -1 && right != -1) {
            marginLayoutParams.setMargins(0, 0, rightPx, 0);
        } else if (top != -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        } else if (top != -1 && right != -1) {
            marginLayoutParams.setMargins(0, topPx, rightPx, 0);
        }
        RelativeLayout.LayoutParams layoutParamsMargin = new RelativeLayout.LayoutParams(marginLayoutParams);
        // The image's own params are edited in place, so it keeps its params class and rules; a -1
        // size falls back to wrap_content.
        ViewGroup.LayoutParams logImParam = imageView.getLayoutParams();// 设置图片宽高
        if (height != -1) {
            logImParam.height = BarConfig.dpToPx(context, height);
        } else {
            logImParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (width == -1) {
            logImParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            logImParam.width = BarConfig.dpToPx(context, width);
        }
        imageView.setLayoutParams(logImParam);

        // Rules match the margin cases: a set right anchors to the right, a set top anchors to the
        // top, and otherwise the view is centred vertically.
        if (top == -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (top == -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (top != -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (top != -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        view.setLayoutParams(layoutParamsMargin);
    }

    /**
     * 布局视图：宽高为 wrap_content，指定了 width/height 时覆盖。
     */
    public static void layoutViewWithSize(Context context, View view, int left, int top,
                                          int right, int width, int height) {
        // Places the view like layoutFullWidthView, but unset sizes stay wrap_content and there is
        // no 47 dp inset.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = BarConfig.dpToPx(context, top);
        int leftPx = BarConfig.dpToPx(context, left);
        int rightPx = BarConfig.dpToPx(context, right);

        if (left == -1 && right == -1) {
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left == -1 && right != -1) {
            marginLayoutParams.setMargins(0, 0, 0, rightPx);
        } else if (left != -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        } else if (left != -1 && right != -1) {
            marginLayoutParams.setMargins(leftPx, 0, 0, rightPx);
        }
        RelativeLayout.LayoutParams layoutParamsMargin = new RelativeLayout.LayoutParams(marginLayoutParams);
        //只有当 width 或者 height 值不是 - 1 的时候才需要对 layoutParamsMargin 中的宽高进行设置
        if (height != -1) {
            layoutParamsMargin.height = BarConfig.dpToPx(context, height);
        }
        if (width != -1) {
            layoutParamsMargin.width = BarConfig.dpToPx(context, width);
        }

        // right is again the bottom margin, so a set right anchors the view to the parent's bottom
        // edge.
        if (left == -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (left == -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsMargin.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (left != -1 && right == -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (left != -1 && right != -1) {
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsMargin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(layoutParamsMargin);
    }
    /**
     * 设置窗口宽高和位置；bottom 为 true 时贴底显示，不设置 y 坐标。
     */
    public static void setWindowPosition(Activity mActivity, int width, int height, int x, int y, boolean bottom) {
        Window window = mActivity.getWindow();
        // Edits the window's current attributes, so fields not touched here keep their values.
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are dp and converted, while x and y are written as raw pixel offsets.
        lp.width = BarConfig.dpToPx(mActivity.getApplicationContext(), width);
        lp.height = BarConfig.dpToPx(mActivity.getApplicationContext(), height);
        /**
         * 直接设置坐标点
         */
        lp.x = x;
        // With bottom true, y keeps whatever value the attributes already held and gravity becomes
        // BOTTOM; with bottom false, gravity is left as it was.
        if (!bottom) {
            lp.y = y;
        } else {
            lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
    }

    /**
     * 按授权页配置设置系统栏样式，流程与 applySystemBarTint 相同。
     * @param window
     * @param privacyBean
     */
    public static void applySystemBarTintConfig(Window window, PrivacyConfig privacyBean) {
        // Same steps as applySystemBarTint, but reading the config's non-privacy getters; an
        // exception again falls back to setStatusBarTransparent.
        try {
            // 全屏
            if (privacyBean.isFullScreen()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // 状态栏文字颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && privacyBean.isStatusBarLightText()) {
                // On M, VISIBLE (0) clears LIGHT_STATUS_BAR for light text; when the colour is -1
                // on Lollipop or later, these flags are overwritten below.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // 颜色为 -1 时透明；否则使用配置的颜色
            if (-1 == privacyBean.getStatusBarColor()) {
                // -1 selects a transparent status bar; any other value colours both bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (privacyBean.isStatusBarLightText()) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Net result: translucent navigation and bar-background drawing stay set, and
                    // translucent status is cleared so the configured colour shows.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(privacyBean.getStatusBarColor());
                    window.setNavigationBarColor(privacyBean.getStatusBarColor());
                }

            }
            // Applied last, so it overrides the navigation colour chosen above and adds
            // LAYOUT_HIDE_NAVIGATION to the existing flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP  && privacyBean.isNavBarTransparent()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError ("ExceptionShanYanTask", "initSystemBarTint config Exception_e=", e);
            // Fallback after any failure above, as in applySystemBarTint.
            setStatusBarTransparent(window);
        }
    }
}
