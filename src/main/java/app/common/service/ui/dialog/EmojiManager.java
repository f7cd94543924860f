/*
 * Loads the emoji catalogue and turns bracketed names in text into inline images. init, run by the
 * constructor on the application instance, reads the catalogue JSON from SharedPreferences,
 * seeding it from an asset on first run, and indexes each item by name in faceItemsByName. While
 * the copied flag is unset it also extracts the packed images into a files directory, and it then
 * splits the list into pages of 21 items for a picker grid. applyEmojiSpans and
 * applyEmojiToEditable scan text with EMOJI_PATTERN and put a DrawableSpan over each known name,
 * using the item's small drawable. As a listener registry it also relays onFaceBound to the
 * callbacks returned for a target.
 */
package app.common.service.ui.dialog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import app.common.service.text.link.HtmlLinkSpan.HtmlBuilder;
import app.json.JsonHelper;
import app.json.ListenerRegistry;
import app.ui.drawable.SizedBitmapDrawable;
import app.ui.listeners.FaceBindCallback;
import app.ui.span.DrawableSpan;
import app.util.DialogMapFactory;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.ViewUtils;
import app.util.ZipUtils;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.FaceItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager extends ListenerRegistry<FaceBindCallback> implements FaceBindCallback {
    /**
     * 3 rows of 7 columns make 21 cells, the page size used in init.
     */
    public static final int ROW_COUNT = 3;
    public static final int GRID_COLUMNS = 7;
    public static final String EMOJI_FILE_NAME = "emoji.dat";
    public static final String PNG_SUFFIX = ".png";
    public static final String EMOJI_DIR = "emoji";
    public static final String EMOJI_ASSET_DIR = "emoji";
    public static final String PREFS_NAME = "Face";
    public static final String KEY_TEXT = "text";
    /**
     * Preference flag for the image archive; init extracts the archive only while this reads
     * false.
     */
    public static final String KEY_COPIED = "flag";

    public static volatile EmojiManager instance;
    public List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> pages = new ArrayList<>();
    public SharedPreferences prefs = null;
    public File emojiDir = null;
    public Application application = null;
    /**
     * Maps a bracketed name, as matched by EMOJI_PATTERN, to its item; a later item with the same
     * name replaces an earlier one.
     */
    public Map<String, FaceItemBean> faceItemsByName = DialogMapFactory.createMap();
    /**
     * Matches a left square bracket, zero or more lowercase ASCII letters and a right bracket,
     * e.g. [smile] or even []; uppercase letters, digits or other characters inside do not match.
     */
    public static Pattern EMOJI_PATTERN = Pattern.compile("\\[[a-z]*\\]");

    public EmojiManager() {
        init(BoxApplication.instance);
    }

    private Spannable applyEmojiSpans(CharSequence text) {
        // When the input is already Spannable, spans are set on that same object, so the caller's
        // text changes in place; otherwise a SpannableStringBuilder copy is returned.
        Spannable spannable = (text instanceof Spannable) ? (Spannable) text : new SpannableStringBuilder(text);
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        int length = text.length();

        while (matcher.find()) {
            int start = 0 + matcher.start();
            int end = 0 + matcher.end();
            CharSequence emojiText = text.subSequence(start, end);
            Drawable drawable = loadEmojiDrawable(emojiText.toString());
            // Names without a catalogue entry, or whose image fails to load, give null and stay as
            // plain text.
            if (drawable != null) {
                ViewUtils.setSpan(spannable, new DrawableSpan(drawable), start, end);
            }
        }

        return spannable;
    }

    private Drawable loadEmojiDrawable(String emojiKey) {
        try {
            // A name that is not in the map leaves item null, and the resulting exception is
            // caught, as is OutOfMemoryError, so both cases return null. Bounds are set to the
            // intrinsic size so the span has a size to measure.
            FaceItemBean item = faceItemsByName.get(emojiKey);
            Drawable drawable = item.getFaceDrawableSmall();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (Exception | OutOfMemoryError ignored) {
            return null;
        }
    }

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onFaceBound(final Object target, final FaceItemBean bean) {
        BroadcastTask<FaceBindCallback> task = new BroadcastTask<FaceBindCallback>() {
            @Override
            public void run(FaceBindCallback callback) {
                callback.onFaceBound(target, bean);
            }
        };
        ListenerRegistry.execuRunnable(getList(target), task);
    }

    public Drawable getLargeDrawable(String emojiKey) {
        // Decodes emojiDir/<key>.png and wraps it in a 40 dp square, converting dp to pixels
        // through DisplayHelper.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(emojiDir, emojiKey + PNG_SUFFIX).getAbsolutePath());
        int width = DisplayHelper.getInstance().dpToPxCached(40.0f);
        int height = width;
        return new SizedBitmapDrawable(application.getResources(), bitmap, width, height);
    }

    /**
     * Same file lookup as getLargeDrawable, but sized to a 20 dp square.
     */
    public Drawable getSmallDrawable(String emojiKey) {
        Bitmap bitmap = BitmapFactory.decodeFile(new File(emojiDir, emojiKey + PNG_SUFFIX).getAbsolutePath());
        int width = DisplayHelper.getInstance().dpToPxCached(20.0f);
        int height = width;
        return new SizedBitmapDrawable(application.getResources(), bitmap, width, height);
    }

    public Spannable toEmojiSpannable(CharSequence text) {
        // The text first passes through HtmlBuilder, and emoji names in its output are then
        // replaced with image spans.
        HtmlBuilder builder = new HtmlBuilder().setSource(text);
        text = builder.build();
        return applyEmojiSpans(text);
    }

    public List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> getPages() {
        return pages;
    }

    public SpannableStringBuilder highlightText(String keyword, String text, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first occurrence of keyword is coloured; e.g. keyword "ab" in "xabab" gives
        // start 1 and end 3.
        int start = text.indexOf(keyword);
        int end = start + keyword.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Scans only the count characters beginning at start, e.g. start 5 and count 7 examine
     * positions 5 to 11, and shifts each match by start so spans land on the right place in the
     * whole editable. Nothing happens when count is zero or the range runs past the end, and a
     * name lying only partly inside the range is not matched.
     */
    public void applyEmojiToEditable(Editable editable, int start, int count, boolean isStart) {
        if (count > 0) {
            int length = editable.length();
            int textEnd = start + count;
            if (length >= textEnd) {
                CharSequence subSequence = editable.subSequence(start, textEnd);
                Matcher matcher = EMOJI_PATTERN.matcher(subSequence);
                while (matcher.find()) {
                    int spanStart = matcher.start() + start;
                    int spanEnd = matcher.end() + start;
                    CharSequence emojiText = editable.subSequence(spanStart, spanEnd);
                    Drawable drawable = loadEmojiDrawable(emojiText.toString());
                    if (drawable != null) {
                        ViewUtils.setSpan(editable, new DrawableSpan(drawable), spanStart, spanEnd);
                    }
                }
            }
        }
    }

    public void init(Application application) {
        String emojiJson;
        this.application = application;
        // The catalogue JSON is cached under KEY_TEXT; when it is missing or empty it is read from
        // the asset and saved, so later starts parse the stored copy.
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        emojiJson = prefs.getString(KEY_TEXT, "");
        if (TextUtils.isEmpty(emojiJson)) {
            emojiJson = FileUtils.readAsset(application, EMOJI_ASSET_DIR);
            prefs.edit().putString(KEY_TEXT, emojiJson).apply();
        }
        List<FaceItemBean> list = JsonHelper.getInstance().parseList(emojiJson, FaceItemBean.class);
        for (FaceItemBean item : list) {
            faceItemsByName.put(item.name, item);
        }
        // Number of full 21-item pages; e.g. 50 items give 2 full pages here and a third page of 8
        // below.
        int pageSize = list.size() / 21;
        // An extraction failure is printed and init goes on to build the pages anyway.
        if (!prefs.getBoolean(KEY_COPIED, false)) {
            try {
                emojiDir = new File(application.getFilesDir(), EMOJI_DIR);
                ZipUtils.extractZip(application, EMOJI_FILE_NAME, emojiDir.getAbsolutePath());
                prefs.edit().putBoolean(KEY_COPIED, true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        for (int i = 0; i < pageSize; i++) {
            EntityResponseBean<ArrayDataBean<FaceItemBean>> responseBean = new EntityResponseBean<>();
            responseBean.data = new ArrayDataBean<>();
            // Page i holds items i*21 up to but not including (i+1)*21, wrapped in its own
            // response bean.
            responseBean.data.list.addAll(list.subList(i * 21, (i + 1) * 21));
            pages.add(responseBean);
        }
        // Items left after the full pages form one shorter last page; when the count is an exact
        // multiple of 21, no extra page is added.
        int remaining = list.size() - (pageSize * 21);
        if (remaining > 0) {
            EntityResponseBean<ArrayDataBean<FaceItemBean>> responseBean = new EntityResponseBean<>();
            responseBean.data = new ArrayDataBean<>();
            responseBean.data.list.addAll(list.subList(pageSize * 21, list.size()));
            pages.add(responseBean);
        }
    }
}
