/*
 * Builds text-and-icon drawables for tags, labels, statuses and comment markers on first request
 * and reuses them afterwards. The keyed builders (getTagView, getLabelDrawable, getTagDrawable,
 * getStatusDrawable) look the text up in their own map and build only on a miss. The other
 * builders keep a single instance in a field. Sizes come from dp values converted by
 * DisplayHelper, colours and strings come from BoxApplication resources, and layout width comes
 * from screenWidth; all are read once, when an entry is built. Every caller receives the same
 * Drawable object for a given key, so state one view sets on it is seen by all.
 */
package app.common.service.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.common.view.drawable.PathShapeDrawable;
import app.common.view.drawable.TextWithIconDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.ui.span.DrawableSpan;
import app.util.DialogMapFactory;
import app.util.DisplayHelper;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

import java.util.Map;

public class DrawableCache {
  public Map<String, Drawable> numberCache = DialogMapFactory.createMap();
  public Map<String, Drawable> tagCache = DialogMapFactory.createMap();
  public Map<String, Drawable> statusCache = DialogMapFactory.createMap();
  public Map<String, Drawable> textCache = DialogMapFactory.createMap();
  public Map<String, Drawable> labelCache = DialogMapFactory.createMap();
  public Map<String, DrawableSpan> tagViews = DialogMapFactory.createMap();
  public Drawable defaultDrawable;
  public Drawable flagDrawable;
  public Drawable fallbackDrawable;
  public Drawable commentDrawable;
  public volatile static DrawableCache instance;

  /**
   * Despite its name, this returns the shared DrawableCache, created lazily with double-checked
   * locking on the volatile instance field.
   */
  public static DrawableCache getDefaultDrawable() {
    if (instance == null) {
      synchronized (DrawableCache.class) {
        if (instance == null) {
          instance = new DrawableCache();
        }
      }
    }
    return instance;
  }

  public DrawableSpan getTagView(String tag) {
    // Null and empty tags get no span and are never cached.
    if (TextUtils.isEmpty(tag)) {
      return null;
    }
    DrawableSpan drawableSpan = tagViews.get(tag);
    if (drawableSpan != null) {
      return drawableSpan;
    }

    // textSize is 2dp and is used as top and bottom padding, not as a font size. spacing (17dp)
    // and padding (14dp) feed setSpacing and setIconPadding in both branches.
    int textSize = DisplayHelper.getInstance().dpToPxCached(2);
    int spacing = DisplayHelper.getInstance().dpToPxCached(17);
    int padding = DisplayHelper.getInstance().dpToPxCached(14);

    // isDigitsOnly chooses the number style. Example: "2" takes color_text_search_tag_num_2, while
    // "12" is also digits-only but matches none of "1" to "3", so it keeps
    // color_text_search_tag_num.
    if (TextUtils.isDigitsOnly(tag)) {
      int tagColor = BoxApplication.instance.getResources().getColor(R.color.color_text_search_tag_num);
      if ("1".equals(tag)) {
        tagColor = BoxApplication.instance.getResources().getColor(R.color.color_text_search_tag_num_1);
      } else if ("2".equals(tag)) {
        tagColor = BoxApplication.instance.getResources().getColor(R.color.color_text_search_tag_num_2);
      } else if ("3".equals(tag)) {
        tagColor = BoxApplication.instance.getResources().getColor(R.color.color_text_search_tag_num_3);
      }
      int numTextSize = DisplayHelper.getInstance().dpToPxCached(13);
      // Number tags draw bold 13dp text on a fully transparent background (0x0).
      drawableSpan = new DrawableSpan(new TextWithIconDrawable()
        .setTextLayout(
          new TextLayoutBuilder()
            .setWidth(BoxApplication.instance.screenWidth)
            .setTextColor(tagColor)
            .setTextSize(numTextSize)
            .setText(tag)
            .setBold(true)
            .setUseStaticLayout(true)
            .build())
        .setPaddingTop(textSize)
        .setPaddingBottom(textSize)
        .setIconPadding(padding)
        .setSpacing(spacing)
        .setBackgroundColor(0x0)).setTag(tag);
      tagViews.put(tag, drawableSpan);
    } else {
      int textColor = BoxApplication.instance.getResources().getColor(R.color.color_common_white);
      int textSize2 = DisplayHelper.getInstance().dpToPxCached(10);
      float strokeWidth = DisplayHelper.getInstance().dpToPxCached(2);
      int res;
      // Two fixed tag strings each select their own icon resource; any other non-numeric tag uses
      // icon_search_tag_recommend as the background.
      if ("新".equals(tag)) {
        res = R.drawable.icon_search_tag_new;
      } else if ("热".equals(tag)) {
        res = R.drawable.icon_search_tag_hot;
      } else {
        res = R.drawable.icon_search_tag_recommend;
      }
      // This text layout is given no text, so the span's look comes from the icon background and
      // the stroke.
      drawableSpan = new DrawableSpan(new TextWithIconDrawable()
        .setTextLayout(
          new TextLayoutBuilder()
            .setWidth(BoxApplication.instance.screenWidth)
            .setUseStaticLayout(true)
            .build())
        .setPaddingTop(textSize)
        .setPaddingBottom(textSize)
        .setStroke(true, strokeWidth)
        .setIconPadding(padding)
        .setSpacing(spacing)
        .setBackground(BoxApplication.instance.getResources().getDrawable(res))).setTag(tag);
      tagViews.put(tag, drawableSpan);
    }
    return drawableSpan;
  }

  public Drawable getCommentDrawable() {
    // Built once with the comment string and colours current at that time; later resource or
    // screen-width changes are not picked up while this instance lives.
    if (commentDrawable == null) {
      commentDrawable = new TextWithIconDrawable()
        .setTextLayout(
          new TextLayoutBuilder()
            .setTextSize(DisplayHelper.getInstance().dpToPxCached(12))
            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.color_text_common_white))
            .setText(
              BoxApplication.instance.getResources().getString(R.string.text_game_comment_user_comment))
            .setWidth(BoxApplication.instance.screenWidth)
            .build())
        .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(6))
        .setPaddingTop(DisplayHelper.getInstance().dpToPxCached(8))
        .setMarginRight(DisplayHelper.getInstance().dpToPxCached(6))
        .setPaddingBottom(DisplayHelper.getInstance().dpToPxCached(6))
        .setSpacing(DisplayHelper.getInstance().dpToPxCached(8))
        .setCornerRadius(DisplayHelper.getInstance().dpToPxCached(8))
        .setBackground(new ColorDrawable(BoxApplication.instance.getResources().getColor(R.color.color_page_bg)));
    }
    return commentDrawable;
  }

  public Drawable getLabelDrawable(String text) {
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    // Keyed by exact text, so each distinct label string keeps its own drawable for the life of
    // the cache.
    Drawable labelDrawable = labelCache.get(text);
    if (labelDrawable == null) {
      // Draws white 13dp centred text over 0x80000000, which is black at about half opacity, with
      // 13dp padding above and below.
      labelDrawable = new TextWithIconDrawable()
        .setPaddingTop(DisplayHelper.getInstance().dpToPxCached(13))
        .setPaddingBottom(DisplayHelper.getInstance().dpToPxCached(13))
        .setTextLayout(
          new TextLayoutBuilder()
            .setWidth(BoxApplication.instance.screenWidth)
            .setTextSize(DisplayHelper.getInstance().dpToPxCached(13))
            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.color_common_white))
            .setText(text)
            .build())
        .setCentered(true)
        .setIconPadding(DisplayHelper.getInstance().dpToPxCached(22))
        .setBackgroundColor(0x80000000);
      labelCache.put(text, labelDrawable);
    }
    return labelDrawable;
  }

  public Drawable getTagDrawable(String tag) {
    if (TextUtils.isEmpty(tag)) {
      return null;
    }
    // Entries go to textCache; each is 10dp color_text text on a white background with a stroke.
    Drawable textDrawable = textCache.get(tag);
    if (textDrawable == null) {
      textDrawable = new TextWithIconDrawable()
        .setPaddingTop(DisplayHelper.getInstance().dpToPxCached(3))
        .setPaddingBottom(DisplayHelper.getInstance().dpToPxCached(3))
        .setTextLayout(
          new TextLayoutBuilder()
            .setWidth(BoxApplication.instance.screenWidth)
            .setTextSize(DisplayHelper.getInstance().dpToPxCached(10))
            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.color_text))
            .setText(tag).build())
        .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(1))
        .setStroke(true, DisplayHelper.getInstance().dpToPxCached(2))
        .setIconPadding(DisplayHelper.getInstance().dpToPxCached(15))
        .setBackgroundColor(Color.WHITE);
      textCache.put(tag, textDrawable);
    }
    return textDrawable;
  }

  public Drawable getStatusDrawable(String status) {
    if (TextUtils.isEmpty(status)) {
      // A null or empty status is replaced before the lookup, so it shares one cached drawable
      // with that literal string.
      status = "已上线";
    }
    Drawable statusDrawable = statusCache.get(status);
    if (statusDrawable == null) {
      int spacing = DisplayHelper.getInstance().dpToPxCached(13);
      // The corner radius of 9 is passed without going through dpToPxCached, unlike the other
      // sizes here.
      statusDrawable = new TextWithIconDrawable()
        .setTextLayout(
          new TextLayoutBuilder()
            .setTextColor(BoxApplication.instance.getResources().getColor(R.color.color_common_white))
            .setTextSize(DisplayHelper.getInstance().dpToPxCached(10))
            .setText(status)
            .setWidth(BoxApplication.instance.screenWidth)
            .setUseStaticLayout(true)
            .build())
        .setPaddingTop(DisplayHelper.getInstance().dpToPxCached(5))
        .setPaddingBottom(DisplayHelper.getInstance().dpToPxCached(4))
        .setCentered(true)
        .setIconPadding(spacing)
        .setBackgroundColor(0xfff56682)
        .setCornerRadius(9);
      statusCache.put(status, statusDrawable);
    }
    return statusDrawable;
  }

  public Drawable getNumberDrawable() {
    // Stored in defaultDrawable: a white, rounded, 13dp by 13dp shape with no text.
    if (defaultDrawable == null) {
      defaultDrawable = new PathShapeDrawable()
        .setWidth(DisplayHelper.getInstance().dpToPxCached(13)).setHeight(DisplayHelper.getInstance().dpToPxCached(13)).setRounded(true).setBackgroundColor(Color.WHITE);
    }
    return defaultDrawable;
  }

  public Drawable getFlagDrawable() {
    // Built once from the flag string, with icon_comment_recommend_flag as the background.
    if (flagDrawable == null) {
      flagDrawable = new TextWithIconDrawable()
        .setTextLayout(
          new TextLayoutBuilder()
            .setTextSize(DisplayHelper.getInstance().dpToPxCached(10))
            .setTextColor(Color.WHITE)
            .setText(
              BoxApplication.instance.getResources().getString(R.string.text_game_comment_flag))
            .setWidth(BoxApplication.instance.screenWidth)
            .build())
        .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(2))
        .setPaddingTop(DisplayHelper.getInstance().dpToPxCached(3))
        .setPaddingBottom(DisplayHelper.getInstance().dpToPxCached(5))
        .setIconPadding(DisplayHelper.getInstance().dpToPxCached(15))
        .setBackground(BoxApplication.instance.getResources().getDrawable(R.drawable.icon_comment_recommend_flag));
    }
    return flagDrawable;
  }
}
