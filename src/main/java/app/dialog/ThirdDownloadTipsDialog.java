/*
 * Shows details of a file to be downloaded from a third party before the download goes ahead. The
 * data comes from a DownloadFileBean: icon, name, formatted size, version, a link line, and a
 * disclaimer whose embedded link opens a report page. The download button dismisses and calls
 * notifyRelease, while the close image only dismisses. customLink and customLinkEnabled are read
 * only in onBindView, so callers must set them before the dialog binds its views. When the custom
 * link is enabled, the link line shows it and the download button takes the text_get label.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.RankingCallback;
import app.common.service.text.link.AgreementSpans;
import app.common.service.text.link.PushLinkSpan;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;
import app.ui.span.SpanTouchHandler;
import app.util.FileUtils2;

import kotlin.jvm.internal.Intrinsics;

import com.zenneto.R;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.app.widget.text.MarqueeTextView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThirdDownloadTipsDialog extends BaseDialog {
    /**
     * Chooses the link line's source and the download button's label. It has no effect if changed
     * after onBindView.
     */
    public boolean customLinkEnabled;
    @NotNull
    public String customLink;
    @NotNull
    public final DownloadFileBean downloadInfo;
    @NotNull
    public GameIconView gameIcon;
    @NotNull
    public MarqueeTextView gameNameText;
    @NotNull
    public RatioColorFilterImageView closeImage;
    @NotNull
    public TextView gameSizeText;
    @NotNull
    public TextView gameVersionText;
    @NotNull
    public TextView downloadLinkText;
    @NotNull
    public TextView disclaimerText;
    @NotNull
    public TextView downloadText;

    @NotNull
    public final DownloadFileBean getDownloadInfo() {
        return this.downloadInfo;
    }

    @NotNull
    public final String getCustomLink() {
        return this.customLink;
    }

    /**
     * Passing null throws through checkNotNullParameter, so "no link" has to be expressed with
     * customLinkEnabled = false.
     */
    public final void setCustomLink(@NotNull String customLink) {
        Intrinsics.checkNotNullParameter(customLink, "<set-?>");
        this.customLink = customLink;
    }

    public final boolean isCustomLinkEnabled() {
        return this.customLinkEnabled;
    }

    public final void setCustomLinkEnabled(boolean enabled) {
        this.customLinkEnabled = enabled;
    }

    @NotNull
    public final GameIconView getGameIcon() {
        // Throws Kotlin's uninitialized-property exception when read before onBindView; every view
        // getter here follows the same rule.
        GameIconView gameIconView = this.gameIcon;
        if (gameIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGameIcon");
        }
        return gameIconView;
    }

    public final void setGameIcon(@NotNull GameIconView gameIconView) {
        Intrinsics.checkNotNullParameter(gameIconView, "<set-?>");
        this.gameIcon = gameIconView;
    }

    @NotNull
    public final MarqueeTextView getGameNameText() {
        MarqueeTextView marqueeTextView = this.gameNameText;
        if (marqueeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameName");
        }
        return marqueeTextView;
    }

    public final void setGameNameText(@NotNull MarqueeTextView marqueeTextView) {
        Intrinsics.checkNotNullParameter(marqueeTextView, "<set-?>");
        this.gameNameText = marqueeTextView;
    }

    @NotNull
    public final TextView getGameSizeText() {
        TextView textView = this.gameSizeText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameSize");
        }
        return textView;
    }

    public final void setGameSizeText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.gameSizeText = textView;
    }

    @NotNull
    public final TextView getGameVersionText() {
        TextView textView = this.gameVersionText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameVersion");
        }
        return textView;
    }

    public final void setGameVersionText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.gameVersionText = textView;
    }

    @NotNull
    public final TextView getDownloadLinkText() {
        TextView textView = this.downloadLinkText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDownloadLink");
        }
        return textView;
    }

    public final void setDownloadLinkText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.downloadLinkText = textView;
    }

    @NotNull
    public final TextView getDisclaimerText() {
        TextView textView = this.disclaimerText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDisclaimer");
        }
        return textView;
    }

    public final void setDisclaimerText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.disclaimerText = textView;
    }

    @NotNull
    public final TextView getDownloadText() {
        TextView textView = this.downloadText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToDownload");
        }
        return textView;
    }

    public final void setDownloadText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.downloadText = textView;
    }

    @NotNull
    public final RatioColorFilterImageView getCloseImage() {
        RatioColorFilterImageView ratioColorFilterImageView = this.closeImage;
        if (ratioColorFilterImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        return ratioColorFilterImageView;
    }

    public final void setCloseImage(@NotNull RatioColorFilterImageView ratioColorFilterImageView) {
        Intrinsics.checkNotNullParameter(ratioColorFilterImageView, "<set-?>");
        this.closeImage = ratioColorFilterImageView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_third_download_tips;
    }

    @Override
    public void onBindView(@Nullable View view) {
        adjustWidth();
        View iconView = findViewById(R.id.dlg_game_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.dlg_game_icon)");
        this.gameIcon = (GameIconView) iconView;
        View nameView = findViewById(R.id.dlg_game_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(R.id.dlg_game_name)");
        this.gameNameText = (MarqueeTextView) nameView;
        View sizeView = findViewById(R.id.dlg_game_size);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(R.id.dlg_game_size)");
        this.gameSizeText = (TextView) sizeView;
        View versionView = findViewById(R.id.dlg_game_version);
        Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(R.id.dlg_game_version)");
        this.gameVersionText = (TextView) versionView;
        View linkView = findViewById(R.id.dlg_game_download_link);
        Intrinsics.checkNotNullExpressionValue(linkView, "findViewById(R.id.dlg_game_download_link)");
        this.downloadLinkText = (TextView) linkView;
        View disclaimerView = findViewById(R.id.dlg_game_disclaimer);
        Intrinsics.checkNotNullExpressionValue(disclaimerView, "findViewById(R.id.dlg_game_disclaimer)");
        this.disclaimerText = (TextView) disclaimerView;
        View closeView = findViewById(R.id.dlg_notice_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.dlg_notice_close)");
        this.closeImage = (RatioColorFilterImageView) closeView;
        // Copied into a final local because the disclaimer callback below captures it after
        // onBindView has returned.
        final String gameId = this.downloadInfo.gameId;
        String iconUrl = this.downloadInfo.iconUrl;
        String apkName = this.downloadInfo.apkName;
        // totalBytes is turned into a readable size by FileUtils2.formatSize and then inserted
        // into the size template.
        String sizeString = getResources().getString(R.string.dlg_third_download_size, new Object[]{FileUtils2.formatSize(this.downloadInfo.totalBytes)});
        String versionString = getResources().getString(R.string.dlg_third_download_version, new Object[]{this.downloadInfo.versionName});
        // The link is chosen in order: customLink when enabled, otherwise the bean's ext third
        // website, otherwise a fixed fallback host. TextUtils.isEmpty treats both null and "" as
        // empty. With the custom link enabled, the ternary short-circuits, so ext is not read at
        // all.
        String linkString = getResources().getString(R.string.dlg_third_download_link, new Object[]{this.customLinkEnabled ? this.customLink : TextUtils.isEmpty(this.downloadInfo.ext.mThirdWebsite) ? "download.example" : this.downloadInfo.ext.mThirdWebsite});
        GameIconView gameIconView = this.gameIcon;
        if (gameIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGameIcon");
        }
        // The icon is loaded from the bean's URL with rounded corners into the GameIconView.
        ImageLoader.loadRoundedImage(gameIconView, iconUrl);
        TextView nameLabel = this.gameNameText;
        if (nameLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameName");
        }
        // The name label shows the apk name, not a separate game title.
        nameLabel.setText(apkName);
        TextView sizeLabel = this.gameSizeText;
        if (sizeLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameSize");
        }
        sizeLabel.setText(sizeString);
        TextView versionLabel = this.gameVersionText;
        if (versionLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameVersion");
        }
        versionLabel.setText(versionString);
        TextView linkLabel = this.downloadLinkText;
        if (linkLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDownloadLink");
        }
        linkLabel.setText(linkString);
        TextView disclaimerLabel = this.disclaimerText;
        if (disclaimerLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDisclaimer");
        }
        // Tapping the link inside the disclaimer dismisses this dialog and opens the game report
        // page for gameId.
        disclaimerLabel.setText(AgreementSpans.buildMainLinkText(getResources().getString(R.string.dlg_third_download_disclaimer), getResources().getString(R.string.dlg_third_download_disclaimer_format), new RankingCallback() {
            @Override
            public final void onSelect(PushLinkSpan pushLinkSpan) {
                ThirdDownloadTipsDialog.this.dismiss();
                GameNavigator.openReport(ThirdDownloadTipsDialog.this.context, gameId, "game");
            }
        }));
        // The same disclaimer field is fetched and checked again before its touch handling is set.
        TextView disclaimerLinkLabel = this.disclaimerText;
        if (disclaimerLinkLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDisclaimer");
        }
        // A TextView only delivers taps to clickable spans when it has a movement method. Without
        // this line the report link in the disclaimer would not respond.
        disclaimerLinkLabel.setMovementMethod(SpanTouchHandler.getInstance());
        // Unlike the other views, this one is looked up only here, just before its label and
        // listener are set.
        View downloadView = findViewById(R.id.dlg_game_download);
        Intrinsics.checkNotNullExpressionValue(downloadView, "findViewById(R.id.dlg_game_download)");
        this.downloadText = (TextView) downloadView;
        if (this.customLinkEnabled) {
            TextView downloadLabel = this.downloadText;
            if (downloadLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextToDownload");
            }
            // Only the label changes; the click behaviour below is the same whether or not the
            // custom link is enabled.
            downloadLabel.setText(this.context.getString(R.string.text_get));
        }
        TextView downloadButton = this.downloadText;
        if (downloadButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToDownload");
        }
        // Dismisses first and then calls notifyRelease, so whatever follows the release runs after
        // the dialog is already closed.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ThirdDownloadTipsDialog.this.dismiss();
                ThirdDownloadTipsDialog.this.notifyRelease();
            }
        });
        RatioColorFilterImageView closeButton = this.closeImage;
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        // Closing gives no notification, unlike the download button, so listeners only hear about
        // the download path.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ThirdDownloadTipsDialog.this.dismiss();
            }
        });
    }

    public ThirdDownloadTipsDialog(@NotNull Context context, @NotNull DownloadFileBean downloadFileBean) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadFileBean, "downloadFileBean");
        this.downloadInfo = downloadFileBean;
        // customLink starts empty, and customLinkEnabled keeps its default of false until a setter
        // changes it.
        this.customLink = "";
    }
}
