/*
 * Shows a pure-mode notice that cannot be cancelled, with three controls: a link that opens an
 * editor recommendation detail page for a fixed page id, a close button, and a "don't remind"
 * check box. The check box only records its state in notRemind. The close handler reads that flag
 * and, when it is set, writes true through CommonPreferences.setShowHongMengDlg before dismissing.
 * Views are looked up in onBindView and exposed through getters that throw
 * UninitializedPropertyAccessException while still null. The setters only swap the stored
 * reference. Static accessors wrap pageId and notRemind, and the anonymous listeners go through
 * them.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.data.CommonPreferences;
import kotlin.jvm.internal.Intrinsics;

import com.zenneto.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 鸿蒙纯净模式弹窗
 */
public final class HongmengPureModeDialog extends BaseDialog {
    /**
     * Set to "134" by the constructor and passed to GameNavigator when the article link is tapped.
     */
    public final String pageId;
    public TextView mTextViewSeeArticle;
    public CheckBox mCheckBoxNotRemind;
    /**
     * False until the check box is toggled. Only the close handler reads it.
     */
    public boolean notRemind;
    public TextView closeView;

    public HongmengPureModeDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.pageId = "134";
    }

    /**
     * These static wrappers take the dialog explicitly. The listeners below call them with
     * HongmengPureModeDialog.this.
     */
    public static final String getPageId(@NotNull HongmengPureModeDialog dialog) {
        return dialog.pageId;
    }

    public static final boolean isNotRemind(@NotNull HongmengPureModeDialog dialog) {
        return dialog.notRemind;
    }

    public static final void setNotRemind(@NotNull HongmengPureModeDialog dialog, boolean notRemind) {
        dialog.notRemind = notRemind;
    }

    /**
     * Replaces only the stored reference. A view set after onBindView receives no click listener
     * from this class.
     */
    public final void setCloseView(@NotNull TextView closeView) {
        Intrinsics.checkNotNullParameter(closeView, "<set-?>");
        this.closeView = closeView;
    }

    /**
     * Null until onBindView or setCloseView runs. A null value is reported through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    @NotNull
    public final TextView getCloseView() {
        TextView textView = this.closeView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewClose");
        }

        return textView;
    }


    @Override
    public void onBindView(@Nullable View view) {

            // Width and both cancel flags are set first. Within this class, only the close button
            // dismisses the dialog.
            this.adjustWidth();
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            // Each lookup is null-checked with its id in the message, so a layout lacking one of
            // these ids fails here before any listener is attached.
            View found = this.findViewById(R.id.dlg_see_article);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_see_article)");
            this.mTextViewSeeArticle = (TextView) found;
            found = this.findViewById(R.id.dlg_close);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_close)");
            this.closeView = (TextView) found;
            found = this.findViewById(R.id.dlg_cb_not_remind);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_cb_not_remind)");
            this.mCheckBoxNotRemind = (CheckBox) found;

            TextView textView = this.mTextViewSeeArticle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextViewSeeArticle");
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    GameNavigator.openEditorRecommendDetail(getContext(), getPageId(HongmengPureModeDialog.this));
                }
            });

            textView = this.closeView;

            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextViewClose");
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A checked box stores true before dismissing. An unchecked box writes
                    // nothing, so any earlier stored value stays as it was.
                    if (isNotRemind(HongmengPureModeDialog.this)) {
                        CommonPreferences.getInstance().setShowHongMengDlg(true);
                    }

                    HongmengPureModeDialog.this.dismiss();
                }
            });

            CheckBox checkBox = this.mCheckBoxNotRemind;
            if (checkBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCheckBoxNotRemind");
            }

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Tracks every toggle, so checking and then unchecking leaves notRemind false.
                    setNotRemind(HongmengPureModeDialog.this, isChecked);
                }
            });

    }

    /**
     * Follows the same rule as getCloseView: it throws while the article link view is still null.
     */
    @NotNull
    public final TextView getSeeArticleView() {
        TextView textView = this.mTextViewSeeArticle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewSeeArticle");
        }

        return textView;
    }

    /**
     * Like setCloseView, a view set here after binding gets no click listener.
     */
    public final void setSeeArticleView(@NotNull TextView seeArticleView) {
        Intrinsics.checkNotNullParameter(seeArticleView, "<set-?>");
        this.mTextViewSeeArticle = seeArticleView;
    }

    /**
     * Swapping the check box after binding leaves notRemind driven by the old box's listener.
     */
    public final void setNotRemindCheckBox(@NotNull CheckBox notRemindCheckBox) {
        Intrinsics.checkNotNullParameter(notRemindCheckBox, "<set-?>");
        this.mCheckBoxNotRemind = notRemindCheckBox;
    }

    /**
     * Null until onBindView or setNotRemindCheckBox. A null value is reported through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    @NotNull
    public final CheckBox getNotRemindCheckBox() {
        CheckBox checkBox = this.mCheckBoxNotRemind;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCheckBoxNotRemind");
        }

        return checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_hongmeng_pure_mode;
    }
}
