/*
 * Binds a GameInfoAndTagBean into a horizontal game row: icon, name, rank, a reservation or
 * download line, tag text, a dev-recommend or version line, the download button and a click
 * listener. Display flags and backgrounds are stored by chained setters and read each time bind
 * runs, so they take effect on the next bind. bind handles the bean-level parts and hands the
 * GameInfo-level parts to bindInfo. The genre-tags line runs after bindInfo and can replace its
 * dev-recommend text. Each bindInfo attaches a new GameItemHorizontalClickListener holding this
 * holder and the bound GameInfo.
 */
package com.zenneto.app.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.loop.GameInfoReceiver;
import app.common.service.text.StyleSpan2;
import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;
import app.util.FileUtils2;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.GameNameTextView;

import java.text.DecimalFormat;
import java.util.List;

import ken.android.view.FindView;

public class GameItemHorizontalHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.sw)
    public GameDownloadHorizontalItemLayout itemLayout;
    @FindView(R.id.yw)
    public GameNameTextView nameView;
    @FindView(R.id.xw)
    public GameIconLayout iconLayout;
    @FindView(R.id.vw)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.tw)
    public TextView devRecommendView;

    @FindView(R.id.uw)
    public TextView tagsView;

    @FindView(R.id.Aw)
    public TextView bespeakView;

    @FindView(R.id.Bw)
    public TextView rankView;
    @FindView(R.id.zw)
    public View placeholderView;

    /**
     * Added to the adapter position before ranking, so numbering can continue from an earlier
     * list; with an offset of 10, position 0 shows "11.".
     */
    public int rankOffset = 0;
    /**
     * Takes precedence over showVersionInfo in bindInfo; the version line is used only when this
     * is false.
     */
    public boolean showDevRecommend = true;
    public boolean showRank = false;
    public boolean showEllipsis = false;
    public boolean showGenreTags = false;
    public boolean showVersionInfo = false;
    public boolean nameEllipsize = true;
    public boolean showExtra = false;
    public boolean showFlag = false;
    public boolean showBespeak = false;
    public boolean showTags = false;
    /**
     * Compared with "releaseTime" in bind; any other value makes the bespeak line show the bespeak
     * text or the download count instead of the reserve or release time.
     */
    public String sortKey = "release";
    /**
     * Applied in bindInfo only when greater than zero, so zero leaves the layout's background
     * untouched; firstBackgroundRes takes precedence at position 0.
     */
    public int backgroundRes = 0;
    public int firstBackgroundRes = 0;
    public Fragment fragment = null;
    public GameInfoReceiver statHelper = null;

    public GameItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);

        // Only a recommend value of exactly 1 shows the badge.
        itemLayout.setShowBadge(bean.recommend == 1);
        iconLayout.bindTagBean(bean);
        // Only the text and color are set here; rankView visibility follows showRank in bindInfo.
        if (showRank) {
            setRankText(rankView, rankOffset + position);
        }
        // Stores 2 for a fake-speed bean and 1 otherwise on the GameInfo, before bindInfo passes
        // that same GameInfo to the download button.
        bean.getGameInfo().fakeSpeedFlag = bean.isFakeSpeed() ? 2 : 1;
        if (showBespeak) {
            // With a null VersionInfo, all three texts stay empty. The line then shows the
            // download count, or an empty string when sortKey is "releaseTime".
            VersionInfo info = bean.getGameInfo().versionInfo;
            // 上架时间
            String timeInfo = "";
            String reserveTime = "";
            String bespeakText = "";
            if (info != null) {
                timeInfo = getFormattedString(R.string.Ba, TimeFormatter.getInstance().formatRelativeDay(info.releaseTime));
                // Only versionType 1 fills the bespeak text and the reserve time; other types keep
                // both empty, so the fallbacks below apply.
                if (info.versionType == 1) {
                    bespeakText = getFormattedString(R.string.Ha, String.valueOf(info.bespeakCount));
                    reserveTime = info.newBespeakTime;
                }
            }
            bespeakView.setVisibility(View.VISIBLE);
            SpannableStringBuilder sb = new SpannableStringBuilder();

            // 预约信息
            int bespeakCount = bean.getGameInfo().bespeakCount;
            String playCount = "";
            // Uses GameInfo.bespeakCount rather than info.bespeakCount, and only for a reserve
            // version; a count of zero or less leaves playCount empty.
            if (info != null && info.isReserve()) {
                if (bespeakCount > 0) {
                    // Counts above 10000 are divided by 10000 and shown with one decimal, so 12345
                    // becomes "1.2" followed by the suffix; exactly 10000 takes the plain branch
                    // and prints 10000.
                    if (bespeakCount > 10000) {
                        playCount = new DecimalFormat("0.0").format(bespeakCount / 10000.0) + "万人预约";
                    } else {
                        playCount = bespeakCount + "人预约";
                    }
                }
            }
            // When sorting by release time, the reserve time is kept and the release date fills in
            // when it is empty. Otherwise the bespeak text is shown, or the download count when
            // there is none, replacing any reserve time set above.
            if ("releaseTime".equals(sortKey)) {
                if (TextUtils.isEmpty(reserveTime)) {
                    reserveTime = timeInfo;
                }
            } else {
                if (TextUtils.isEmpty(bespeakText)) {
                    reserveTime = getFormattedString(R.string.Ia, String.valueOf(bean.getGameInfo().downloadCount));
                } else {
                    reserveTime = bespeakText;
                }
            }
            sb.append(reserveTime);
            // The separator and colored count are appended only when a count was produced, so rows
            // without reservations show reserveTime alone.
            if (!TextUtils.isEmpty(playCount)) {
                sb.append("  |  ")
                        .append(new StyleSpan2.StyleBuilder().setText(playCount).setColorRes(R.color.F0).build());
            }

            bespeakView.setText(sb);
        }
        if (showTags) {
            List<GameTagInfo> tags = bean.tags;
            // A null or empty tag list clears tagsView.
            if (tags != null && tags.size() > 0) {
                tagsView.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // Names are joined with " . " and get no trailing separator, so tags A, B, C give
                // "A . B . C".
                for (int i = 0; i < tags.size(); i++) {
                    sb.append(tags.get(i).name);
                    if (i != tags.size() - 1) {
                        sb.append(" . ");
                    }
                }
                tagsView.setText(sb.toString());
            } else {
                tagsView.setText("");
            }
        }
        // Runs after the bespeak and tag lines and before the genre tags, so the genre line below
        // overwrites the dev-recommend or version text set here.
        bindInfo(bean.getGameInfo(), bean.isSpeed(), position);
        // The separator is added only once the builder holds text, so the first name gets no
        // leading separator; a null or empty tag list leaves devRecommendView as bindInfo set it.
        if (showGenreTags && bean.tags != null && !bean.tags.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (GameTagInfo tag : bean.tags) {
                if (builder.length() > 0) {
                    builder.append("  •  ");
                }
                builder.append(tag.name);
            }
            devRecommendView.setVisibility(View.VISIBLE);
            devRecommendView.setText(builder);
        }
    }

    /**
     * Each chained setter only stores a flag and returns this; nothing on screen changes until the
     * next bind.
     */
    public GameItemHorizontalHolder setShowVersionInfo(boolean showVersionInfo) {
        this.showVersionInfo = showVersionInfo;
        return this;
    }

    public GameItemHorizontalHolder setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    public GameItemHorizontalHolder setShowDevRecommend(boolean showDevRecommend) {
        this.showDevRecommend = showDevRecommend;
        return this;
    }

    /**
     * Unlike the chained setters, this method and setNameColor change the view at once instead of
     * storing a flag for the next bind.
     */
    public void setDevRecommendColor(int color) {
        devRecommendView.setTextColor(color);
    }

    public GameItemHorizontalHolder setShowRank(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    public GameItemHorizontalHolder setShowEllipsis(boolean showEllipsis) {
        this.showEllipsis = showEllipsis;
        return this;
    }

    public GameItemHorizontalHolder setShowGenreTags(boolean showGenreTags) {
        this.showGenreTags = showGenreTags;
        return this;
    }

    public GameItemHorizontalHolder setStatHelper(GameInfoReceiver statHelper) {
        this.statHelper = statHelper;
        return this;
    }

    public GameItemHorizontalHolder setNameEllipsize(boolean nameEllipsize) {
        this.nameEllipsize = nameEllipsize;
        return this;
    }

    public GameItemHorizontalHolder setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
        return this;
    }

    public GameItemHorizontalHolder setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
        return this;
    }

    public GameItemHorizontalHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * Sets the background at once; a positive backgroundRes or firstBackgroundRes replaces it on
     * the next bindInfo.
     */
    public GameItemHorizontalHolder setItemBackground(int resId) {
        itemLayout.setBackgroundResource(resId);
        return this;
    }

    public void setItemLayoutVisible(boolean visible) {
        itemLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public GameItemHorizontalHolder setShowBespeak(boolean showBespeak) {
        this.showBespeak = showBespeak;
        return this;
    }

    public GameItemHorizontalHolder setSortKey(String sortKey) {
        this.sortKey = sortKey;
        return this;
    }

    public GameItemHorizontalHolder setShowTags(boolean showTags) {
        this.showTags = showTags;
        return this;
    }

    public void setNameColor(int colorId) {
        nameView.setTextColor(colorId);
    }

    public GameItemHorizontalHolder setFirstBackgroundRes(int firstBackgroundRes) {
        this.firstBackgroundRes = firstBackgroundRes;
        return this;
    }

    public GameItemHorizontalHolder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }


    public void bindInfo(GameInfo info, boolean isSpeeding, int position) {
        // rankView and placeholderView are toggled opposite to each other, so exactly one of them
        // is visible.
        rankView.setVisibility(showRank ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(showRank ? View.GONE : View.VISIBLE);

        if (info.versionInfo != null) {
            ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), info.versionInfo.icon);
        }

        nameView.setText(info.name);

        if (showDevRecommend) {
            devRecommendView.setVisibility(View.VISIBLE);
            devRecommendView.setText(info.devRecommend);
        } else if (showVersionInfo) {
            // The version text is the version name and the formatted file size separated by a bar.
            // With a null versionInfo, the view's text and visibility are not changed here.
            VersionInfo version = info.versionInfo;
            if (version != null) {
                devRecommendView.setVisibility(View.VISIBLE);
                devRecommendView.setText(version.getVersionName() + "  |  " + FileUtils2.formatSize(version.fileSize));
            }
        }
        // Turns fake bold off and clears the padding only when ellipsizing is off; when it is on,
        // neither is touched here, so both keep their current values.
        if (!nameEllipsize) {
            nameView.setFakeBoldEnabled(nameEllipsize);
            nameView.setPadding(0, 0, 0, 0);
        }
        nameView.setTextSizeScale(info.getScore());
        downloadButton.bindGameInfoWithFlag(info, true, isSpeeding);
        // The action info comes from the inherited text1, text2 and text4 fields.
        downloadButton.setActionInfoWithTag(text1, text2, text4);

        // The first item prefers its own background when one is set
        if (position == 0 && firstBackgroundRes > 0) {
            itemLayout.setBackgroundResource(firstBackgroundRes);
        } else if (backgroundRes > 0) {
            itemLayout.setBackgroundResource(backgroundRes);
        }
        // A new listener is attached on every bind, so a click uses the GameInfo of the row's
        // current data.
        itemView.setOnClickListener(new GameItemHorizontalClickListener(this, info));
    }


    /**
     * Shows a 1-based number with a period, so position 0 shows "1.". Positions 0, 1 and 2 each
     * get their own color; every other value, negatives included, gets the default color.
     */
    public static void setRankText(TextView rankView, int position) {
        rankView.setText(String.valueOf(position + 1) + ".");
        switch (position) {
            case 0:
                rankView.setTextColor(0xFFFDB815);
                break;
            case 1:
                rankView.setTextColor(0xFF93B5B1);
                break;
            case 2:
                rankView.setTextColor(0xFFB5B191);
                break;
            default:
                rankView.setTextColor(0xFFCCCCCC);
                break;
        }

    }

    /**
     * Used by GameItemHorizontalClickListener as the tracking event key; getLabel supplies the
     * event label.
     */
    public static String getKey(GameItemHorizontalHolder holder) {
        return holder.text1;
    }

    public static String getLabel(GameItemHorizontalHolder holder) {
        return holder.text3;
    }

    /**
     * Binds the icon layout from a GameInfo alone, whereas bind binds it from the tag bean.
     */
    public void loadIcon(GameInfo info) {
        iconLayout.bindGameInfo(info);
    }


}
