/*
 * List row that shows an icon, a name, a subtitle or a row of tag chips, and an action button,
 * with an optional badge drawn over the top left. onFinishInflate looks up the child views, so
 * every bind method depends on inflation having finished. bindGame feeds the icon, name and tags
 * into the row and passes the GameInfo on to GameDownloadHorizontalIBtn. bindPlugItemFull and
 * bindHomeItem instead restyle that button as a link with their own click listener. Subtitle and
 * tags share one slot: each bind hides both, then shows at most one of them.
 */
package com.zenneto.app.widget.game.down;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.ClickCallback;
import app.common.service.text.link.HtmlLinkSpan;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;
import app.common.view.drawable.PlaceholderDrawable;
import app.common.view.drawable.TextWithIconDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.ui.span.DrawableSpan;
import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;
import app.util.ListUtilsKt;
import app.util.ViewHelper;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.text.GameNameTextView;

import java.util.List;

/**
 *
 * 每个下载项，包含名称，图标
 *
 */
public class GameDownloadHorizontalItemLayout extends ItemDownLayout {

    public GameDownloadHorizontalIBtn downloadButton;
    public GameIconLayout iconLayout;
    public GameNameTextView nameText;
    public TextView subtitleView;
    /**
     * Loaded in the constructor. Its bounds are set in onLayout and it is drawn in draw, both only
     * while showBadge is true.
     */
    public Drawable badgeDrawable;
    public TextView tagsView;
    /**
     * setShowBadge only stores this value and does not request layout or redraw, so the badge
     * bounds are updated on the next onLayout.
     */
    public boolean showBadge;

    public GameDownloadHorizontalItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeDrawable = getResources().getDrawable(R.drawable.y5);
    }

    /**
     * Appends one tag chip plus a spacer if it fits, and returns the width that is left. The
     * chip's width is subtracted before the fit test, so a chip that does not fit still drives the
     * budget to zero or below, and every later tag then returns at the first check. Example: a
     * budget of 300 minus a 120 chip leaves 180, and a 14 spacer leaves 166. A 200 chip then gives
     * -34, so it is dropped and all following tags are skipped. A chip that exactly uses up the
     * budget is also dropped.
     */
    private int appendTagSpan(SpannableStringBuilder ssb, GameTagInfo tag, int remainWidth, int textColor) {
        if (remainWidth <= 0) {
            return remainWidth;
        }
        TextWithIconDrawable drawable = new TextWithIconDrawable();
        // Tapping the chip opens the tag's detail page. The span's pressed state is copied onto
        // the drawable so the chip draws as pressed.
        HtmlLinkSpan linkSpan = new HtmlLinkSpan(new ClickCallback() {
            @Override
            public void onClick() {
                GameNavigator.openGameTagDetail(ViewUtils.getContext(GameDownloadHorizontalItemLayout.this.getContext()), tag);
            }
        }) {
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                drawable.setState(pressed ? ViewHelper.STATE_ENABLED_PRESSED_ARRAY : ViewHelper.EMPTY_STATE);
            }
        };
        // textColor is used for both the text and the background of the chip, so the caller's
        // colour tints the whole chip.
        drawable.setTextLayout(new TextLayoutBuilder()
                        .setText(tag.name)
                        .setTextSize(DisplayHelper.getInstance().dpToPxCached(10f))
                        .setTextColor(textColor)
                        .setWidth(BoxApplication.instance.screenWidth)
                        .build())
                .setIconPadding(DisplayHelper.getInstance().dpToPxCached(7f))
                .setBackgroundColor(textColor)
                .setCornerRadius(15)
                .setStroke(true, DisplayHelper.getInstance().dpToPxCached(0.5f))
                .setIconSize(DisplayHelper.getInstance().dpToPxCached(15f))
                .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(8f));
        remainWidth -= drawable.getIntrinsicWidth();
        if (remainWidth > 0) {
            int start = ssb.length();
            DrawableSpan.appendDrawable(ssb, drawable);
            // The link span covers only the chip's characters, not the spacer that follows it.
            ViewUtils.setSpan(ssb, linkSpan, start, ssb.length());
            // Fixed gap between chips, 7dp wide and 1 pixel high, whose width is also charged to
            // the budget.
            PlaceholderDrawable spaceDrawable = new PlaceholderDrawable()
                    .setWidth(DisplayHelper.getInstance().dpToPxCached(7f))
                    .setHeight(1);
            DrawableSpan.appendDrawable(ssb, spaceDrawable);
            remainWidth -= spaceDrawable.getIntrinsicWidth();
        }
        return remainWidth;
    }

    /**
     * Expects gameBean.game.versionInfo to be non-null. The state overlay on the icon is bound
     * only when showState is true.
     */
    public void loadIcon(GameInfoAndTagBean gameBean, boolean showState) {
        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(),
                gameBean.game.versionInfo.icon);
        if (showState) {
            iconLayout.bindTagBean(gameBean);
        }
    }

    public void bindPlugItem(AssistPlugItemBean bean, int itemHeight, int iconSize) {
        bindPlugItemFull(bean, itemHeight, iconSize, true);
    }

    /**
     * A radius of zero or less uses the default rounded loader. Any other value uses the game-icon
     * loader with that radius, as bindHomeItem does with 8.
     */
    public void loadImage(Object icon, int cornerRadius) {
        if (cornerRadius <= 0) {
            ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), icon);
        } else {
            ImageLoader.loadGameIcon(iconLayout.getBaseIcon(), icon, cornerRadius);
        }
    }

    /**
     * Sets the icon to a square of this many pixels through its existing layout params, which
     * inflation provides.
     */
    public void setIconSize(int size) {
        ViewGroup.LayoutParams lp = iconLayout.getLayoutParams();
        lp.width = size;
        lp.height = size;
        iconLayout.setLayoutParams(lp);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    @Override
    public void draw(Canvas canvas) {
        // The badge is drawn after super.draw so it sits on top of the children.
        super.draw(canvas);
        if (showBadge) {
            badgeDrawable.draw(canvas);
        }
    }

    /**
     * Zero for itemHeight or iconSize keeps the current size. bindPlugItem (bold, caller sizes)
     * and bindPlugItemDefault (regular weight, 45dp icon, height kept) both route through here.
     */
    public void bindPlugItemFull(AssistPlugItemBean bean, int itemHeight, int iconSize, boolean bold) {
        subtitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);
        loadImage(bean.icon, 0);
        setName(bean.name);
        if (itemHeight != 0) {
            // Uses the row's own layout params, so the row must already have them, for example
            // from its parent, when a height is given.
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = itemHeight;
            setLayoutParams(lp);
            setMinHeight(itemHeight);
        }
        if (iconSize != 0) {
            setIconSize(iconSize);
        }
        if (bold) {
            nameText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            nameText.setTypeface(Typeface.DEFAULT);
        }
        // The download button becomes an open button with fixed text, colour H and background zh.
        // Its click opens the plug-in through PlugButtonClickListener until a later bindGameInfo
        // clears that listener.
        downloadButton.setText("打开");
        downloadButton.setTextColor(getResources().getColor(R.color.H));
        downloadButton.setBackgroundResource(R.drawable.zh);
        downloadButton.setOnClickListener(new PlugButtonClickListener(this, bean));
    }

    /**
     * Renders the tags as chips in one TextView, budgeted to the screen width minus the view's
     * horizontal padding. An empty list hides the tag row and returns. Example: a 1080 screen with
     * paddings of 30 and 30 gives appendTagSpan a budget of 1020 to spend chip by chip.
     */
    public void setTags(List<GameTagInfo> tags, int textColor) {
        subtitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.VISIBLE);
        int count = tags.size();
        if (count == 0) {
            tagsView.setVisibility(View.GONE);
            return;
        }
        int screenWidth = BoxApplication.instance.screenWidth;
        int remainWidth = screenWidth - tagsView.getPaddingLeft() - tagsView.getPaddingRight();
        tagsView.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < count; i++) {
            remainWidth = appendTagSpan(builder, tags.get(i), remainWidth, textColor);
        }
        tagsView.setText(builder);
        // The touch handler forwards taps to the link spans so each chip can be tapped.
        tagsView.setMovementMethod(SpanTouchHandler.getInstance());
    }

    public void bindGameInfo(GameInfo gameInfo, boolean isDefaultType, boolean isSpeedSupported) {
        downloadButton.bindGameInfoWithFlag(gameInfo, isDefaultType, isSpeedSupported);
    }

    public void bindGameBean(final GameInfoAndTagBean gameBean) {
        // Default row: icon size unchanged, icon state shown, grey tag colour, at most two tags.
        bindGame(gameBean, 0, true, Color.parseColor("#4c5c6d"), 2);
    }

    /**
     * ListUtilsKt.take limits how many tags reach setTags. The button is bound last, with
     * useProgress true and the bean's speed flag.
     */
    public void bindGame(final GameInfoAndTagBean gameBean, int iconSize, boolean checkPlaying, int textColor, int tagCount) {
        subtitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);
        loadIcon(gameBean, checkPlaying);
        if (iconSize != 0) {
            setIconSize(iconSize);
        }
        setName(gameBean.game.name);
        setTags(ListUtilsKt.take(gameBean.tags, tagCount), textColor);
        bindGameInfo(gameBean.getGameInfo(), true, gameBean.isSpeed());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up once here; these fields stay null until inflation finishes.
        downloadButton = findViewById(R.id.vw);
        iconLayout = findViewById(R.id.xw);
        nameText = findViewById(R.id.yw);
        subtitleView = findViewById(R.id.tw);
        tagsView = findViewById(R.id.Cw);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The badge is placed 10dp from the left, level with the icon's top and at its intrinsic
        // size. It is recomputed on each layout so it follows the icon.
        super.onLayout(changed, l, t, r, b);
        if (showBadge) {
            int left = DisplayHelper.getInstance().dpToPxCached(10f);
            int top = iconLayout.getTop();
            int right = left + badgeDrawable.getIntrinsicWidth();
            int bottom = top + badgeDrawable.getIntrinsicHeight();
            badgeDrawable.setBounds(left, top, right, bottom);
        }
    }

    public void bindGameWithTags(GameInfoAndTagBean gameBean, int iconSize, boolean checkPlaying, int textColor) {
        // Same as bindGameBean but with the caller's icon size and colour and up to four tags.
        bindGame(gameBean, iconSize, checkPlaying, textColor, 4);
    }

    public void setShowBadge(boolean show) {
        this.showBadge = show;
    }

    public void setSubTitle(String title) {
        subtitleView.setVisibility(View.VISIBLE);
        tagsView.setVisibility(View.GONE);
        subtitleView.setText(title);
    }

    /**
     * Turns the row into a home entry. It uses a 102 by 57dp icon loaded with corner radius 8,
     * places the subtitle 5dp below the name, and gives the button go-to text. Its click hands
     * data to listener through HomeItemClickListener.
     */
    public void bindHomeItem(HomeIndexAreaItem data, ItemActionListener<HomeIndexAreaItem> listener) {
        subtitleView.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);
        loadImage(data.img, 8);
        ViewGroup.LayoutParams iconLayoutParams = iconLayout.getLayoutParams();
        iconLayoutParams.width = DisplayHelper.getInstance().dpToPxCached(102f);
        iconLayoutParams.height = DisplayHelper.getInstance().dpToPxCached(57f);
        iconLayout.setLayoutParams(iconLayoutParams);
        LinearLayout.LayoutParams subTitleParams = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
        subTitleParams.topMargin = DisplayHelper.getInstance().dpToPxCached(5f);
        subtitleView.setLayoutParams(subTitleParams);
        setName(data.title);
        setSubTitle(data.subTitle);
        downloadButton.setText("前往");
        downloadButton.setTextColor(getResources().getColor(R.color.H));
        downloadButton.setBackgroundResource(R.drawable.zh);
        downloadButton.setOnClickListener(new HomeItemClickListener(this, listener, data));
    }

    public void bindPlugItemDefault(AssistPlugItemBean bean) {
        // Regular-weight plug-in row with a 45dp icon and the current height kept.
        bindPlugItemFull(bean, 0, DisplayHelper.getInstance().dpToPxCached(45f), false);
    }

    /**
     * Receives the bound item when the row's go-to button is clicked.
     */
    public interface ItemActionListener<T> {
        void onItemClick(T bean);
    }
}
