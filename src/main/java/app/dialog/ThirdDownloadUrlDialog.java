/*
 * Dialog that shows a configured title and message. Each * in the message is replaced by fixed
 * link text, which is coloured and, when the config allows, reacts to taps by copying and/or
 * opening the detail page link. An optional jump button appears only when its text is non-empty;
 * it dismisses the dialog and opens the same link. The close button only dismisses. All behaviour
 * is fixed from the config at bind time.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.span.SpanTouchHandler;
import app.util.ToastUtil;
import app.ui.listeners.RankingCallback;
import app.common.service.text.link.AgreementSpans;
import app.common.service.text.link.PushLinkSpan;
import app.common.service.ui.AppUtils;

import com.zenneto.R;
import com.zenneto.app.bean.settings.DownloadDistributeConfigBean;
import com.zenneto.app.databinding.DlgThirdDownloadUrlBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 第三方下载地址弹窗
 */
public final class ThirdDownloadUrlDialog extends BaseViewBindingDialog<DlgThirdDownloadUrlBinding> {

    public final DownloadDistributeConfigBean config;
    public final String detailPageLink;

    public ThirdDownloadUrlDialog(@NotNull Context context,
                                  @NotNull DownloadDistributeConfigBean downloadDistributeConfigBean,
                                  @NotNull String detailPageLink) {
        super(context);
        this.config = downloadDistributeConfigBean;
        this.detailPageLink = detailPageLink;
    }

    @NotNull
    @Override
    public DlgThirdDownloadUrlBinding createBinding() {
        return DlgThirdDownloadUrlBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(@Nullable View view) {
        adjustWidth();

        String title = config.popTitle;
        String content = config.popContent;
        String jumpBtnText = config.jumpButton;
        // Each flag is enabled only by the exact value 1; 0, 2 or any other value disables it.
        boolean canOpenLink = config.outLinkFlag == 1;
        boolean canCopy = config.copyFlag == 1;
        getBinding().dlgTitle.setText(title);
        String countUrl = "https://www.download-site.example";

        // 内容中的 * 替换为链接文本
        String newContent = content.replace("*", countUrl);

        int res = R.color.color_text_common_dlg;
        int contentHighlightedRes = R.color.color_blue;
        // The link text takes the highlight colour if either tap action is enabled. Otherwise it
        // keeps the plain dialog colour.
        boolean shouldOpen = canCopy || canOpenLink;
        if (shouldOpen) {
            res = contentHighlightedRes;
        }
        int finalRes = res;
        getBinding().dlgContent.setText(AgreementSpans.buildColoredLinkText(newContent, countUrl, finalRes, new RankingCallback() {
            @Override
            public void onSelect(PushLinkSpan span) {
                // Both actions can run on one tap: copy with its toast first, then open.
                if (canCopy) {
                    ToastUtil.getInstance().showResourceText(R.string.toast_url_copy_suc);
                    AppUtils.getInstance().copyToClipboard(detailPageLink);
                }
                if (canOpenLink) {
                    openLink(detailPageLink);
                }
            }
        }));
        if (shouldOpen) {
            // A movement method is what lets the TextView route touches to its spans. It is
            // installed only when a tap has an action to run.
            getBinding().dlgContent.setMovementMethod(SpanTouchHandler.getInstance());
        }
        if (!TextUtils.isEmpty(jumpBtnText)) {
            getBinding().dlgSkip.setVisibility(View.VISIBLE);
            getBinding().dlgSkip.setText(jumpBtnText);
            getBinding().dlgSkip.setOnClickListener(v -> {
                // The dialog is dismissed before the link is opened, so it does not remain over
                // whatever the link opens.
                dismiss();
                openLink(detailPageLink);
            });
        }

        getBinding().dlgClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    private void openLink(String url) {
        AppUtils.getInstance().openUrl(url);
    }
}
