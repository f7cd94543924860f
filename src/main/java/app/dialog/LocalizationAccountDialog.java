/*
 * Tells the user what a game needs before it can be played: a translation, plus any of three
 * accounts flagged on the GameLocalizationBean. onBindView builds the title by appending one
 * phrase per required account. It shows the remaining translation count when UserManager reports
 * more than zero, and reveals one clickable row per required account. Each row calls selectAccount
 * with a fixed type (0, 1 or 2), which dismisses and opens the account purchase page for that
 * type. The translate button opens the localization center, and close dismisses and then calls
 * notifyRelease.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.zenneto.R;
import com.zenneto.app.bean.game.GameLocalizationBean;
import com.zenneto.app.databinding.DlgSpeedBuyLocalizationAccountBinding;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalizationAccountDialog extends BaseViewBindingDialog<DlgSpeedBuyLocalizationAccountBinding> {

    /**
     * Read only in onBindView, where its three flags drive both the title text and which account
     * rows appear.
     */
    public final GameLocalizationBean localizationBean;

    public LocalizationAccountDialog(@NotNull final Context context, @NotNull final GameLocalizationBean mGameLocalizationBean) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mGameLocalizationBean, "mGameLocalizationBean");
        localizationBean = mGameLocalizationBean;
    }

    /**
     * Dismisses before navigating; callers pass 0 for the Google row, 1 for the Fist row and 2 for
     * the Garena row.
     */
    private void onAccountSelected(final int accountType) {
        dismiss();
        PageNavigator.openAccountPurchase(context, accountType);
    }

    @Override
    public void onBindView(@Nullable android.view.View view) {
        setFullWidth();
        // Phrases are appended in fixed order: Google, then Fist, then Garena. A game needing
        // Google and Garena gets the base sentence followed by the Google phrase, then the Garena
        // phrase.
        StringBuilder sb = new StringBuilder("游玩该游戏需要汉化翻译");
        if (localizationBean.isNeedGoogleAccount()) {
            sb.append("和谷歌账号");
        }
        if (localizationBean.isNeedFistAccount()) {
            sb.append("和拳头账号");
        }
        if (localizationBean.isNeedGarenaAccount()) {
            sb.append("和Garena账号");
        }
        TextView titleView = getBinding().dlgLocalizationTvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "mBinding.dlgLocalizationTvTitle");
        titleView.setText(sb.toString());
        getBinding().dlgLocalizationTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View v) {
                LocalizationAccountDialog.this.dismiss();
                PageNavigator.openLocalizationCenter(LocalizationAccountDialog.this.context);
            }
        });
        UserManager ins = UserManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(ins, "UserManager.getInstance()");
        int times = ins.getTotalTranslateTimes();
        // With zero or a negative count the remaining-times row is left at its layout visibility
        // and its text is not set.
        if (times > 0) {
            TextView remainNumberView = getBinding().dlgLocalizationTranslateNumber;
            Intrinsics.checkNotNullExpressionValue(remainNumberView, "mBinding.dlgLocalizationTranslateNumber");
            remainNumberView.setVisibility(View.VISIBLE);
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The count is filled into the string resource here. The filled text then goes through
            // String.format again with no arguments, and is finally parsed as HTML so markup in
            // the resource can style it.
            String remainTemplate = getResources().getString(R.string.dlg_localization_remain_number, times);
            Intrinsics.checkNotNullExpressionValue(remainTemplate, "resources.getString(R.st…emain_number, remainTime)");
            String remainText = String.format(remainTemplate, Arrays.copyOf(new Object[]{}, 0));
            Intrinsics.checkExpressionValueIsNotNull(remainText, "java.lang.String.format(format, *args)");
            TextView remainTextView = getBinding().dlgLocalizationTranslateNumber;
            Intrinsics.checkNotNullExpressionValue(remainTextView, "mBinding.dlgLocalizationTranslateNumber");
            remainTextView.setText(Html.fromHtml(remainText));
        }
        // Each account row is made visible and clickable only when its flag is set, matching the
        // phrases added to the title.
        if (localizationBean.isNeedGoogleAccount()) {
            ViewGroup googleAccountLayout = getBinding().dlgLocalizationLayoutGoogleAccount;
            Intrinsics.checkNotNullExpressionValue(googleAccountLayout, "mBinding.dlgLocalizationLayoutGoogleAccount");
            googleAccountLayout.setVisibility(View.VISIBLE);
            getBinding().dlgLocalizationLayoutGoogleAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(android.view.View v) {
                    LocalizationAccountDialog.selectAccount(LocalizationAccountDialog.this, 0);
                }
            });
        }
        if (localizationBean.isNeedFistAccount()) {
            ViewGroup fistAccountLayout = getBinding().dlgLocalizationLayoutFistAccount;
            Intrinsics.checkNotNullExpressionValue(fistAccountLayout, "mBinding.dlgLocalizationLayoutFistAccount");
            fistAccountLayout.setVisibility(View.VISIBLE);
            getBinding().dlgLocalizationLayoutFistAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(android.view.View v) {
                    LocalizationAccountDialog.selectAccount(LocalizationAccountDialog.this, 1);
                }
            });
        }
        if (localizationBean.isNeedGarenaAccount()) {
            ViewGroup garenaAccountLayout = getBinding().dlgLocalizationLayoutGarenaAccount;
            Intrinsics.checkNotNullExpressionValue(garenaAccountLayout, "mBinding.dlgLocalizationLayoutGarenaAccount");
            garenaAccountLayout.setVisibility(View.VISIBLE);
            getBinding().dlgLocalizationLayoutGarenaAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(android.view.View v) {
                    LocalizationAccountDialog.selectAccount(LocalizationAccountDialog.this, 2);
                }
            });
        }
        // Only the close button calls notifyRelease; the translate and account buttons just
        // dismiss and navigate.
        getBinding().dlgLocalizationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View v) {
                LocalizationAccountDialog.this.dismiss();
                LocalizationAccountDialog.this.notifyRelease();
            }
        });
    }

    /**
     * Static bridge used by the row listeners to reach the private onAccountSelected.
     */
    public static void selectAccount(final LocalizationAccountDialog dialog, final int accountType) {
        dialog.onAccountSelected(accountType);
    }

    /**
     * Inflates the view binding with this dialog's inflater; onBindView reads the same views back
     * through getBinding.
     */
    @Override
    @NotNull
    public DlgSpeedBuyLocalizationAccountBinding createBinding() {
        DlgSpeedBuyLocalizationAccountBinding binding = DlgSpeedBuyLocalizationAccountBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "DlgSpeedBuyLocalizationA\u2026g.inflate(layoutInflater)");
        return binding;
    }
}
