/*
 * Dialog that collects a star rating and a written comment for one game and passes them to a
 * FeedbackListener. Callers set the game name, id and icon through the with-methods before showing
 * it. onBindView looks up the views, shows the name, then either loads the icon URL or sets the
 * bitmap, and hands close and commit clicks to the listener. On commit the listener gets the game
 * id, the rating and the trimmed text; the dialog neither checks the input nor dismisses itself.
 * show adjusts the window so the keyboard appears and the background is dimmed.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravonor.adsdk.R;
import com.zenneto.app.widget.dlg.DlgRatingBarView;
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import app.common.service.ui.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackDialog extends BaseDialog {

    /**
     * Throws through Kotlin's Intrinsics when the listener is null; the string fields start empty
     * rather than null, so later reads need no null check.
     */
    public FeedbackDialog(@Nullable Context context, @NotNull FeedbackListener itemClickListener) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.listener = itemClickListener;
        this.iconUrl = "";
        this.gameName = "";
        this.gameId = "";
    }

    /**
     * The view fields stay null until onBindView assigns them; the static getters below throw
     * UninitializedPropertyAccessException if read before that.
     */
    public RatioColorFilterImageView closeView;

    public GameIconView iconView;

    public TextView commitView;

    public EditText feedbackEditText;

    public DlgRatingBarView ratingBar;

    public TextView nameView;

    public TextView titleView;

    public String iconUrl;

    /**
     * Used only when iconUrl is empty; the with-methods ignore null arguments, so neither the URL
     * nor the bitmap can be cleared once set.
     */
    public Bitmap gameIcon;

    public String gameName;

    public String gameId;

    @Override
    public int getLayoutId() {
        return com.zenneto.R.layout.dlg_input_speed_praise;
    }

    @NotNull
    public final FeedbackListener listener;

    @Override
    public void onBindView(@Nullable View view) {
        this.setCanceledOnTouchOutside(false);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window take soft keyboard input for the feedback
        // field.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // This id comes from the imported R class, while the other lookups use fully qualified
        // ids; each result is null-checked before the cast.
        View titleRaw = this.findViewById(R.id.Cd);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleRaw, "findViewById(R.id.tv_title)");
        this.titleView = (TextView) titleRaw;
        View nameRaw = this.findViewById(com.zenneto.R.id.tv_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameRaw, "findViewById(R.id.tv_name)");
        this.nameView = (TextView) nameRaw;
        View commitRaw = this.findViewById(com.zenneto.R.id.tv_commit);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commitRaw, "findViewById(R.id.tv_commit)");
        this.commitView = (TextView) commitRaw;
        View iconRaw = this.findViewById(com.zenneto.R.id.iv_header);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconRaw, "findViewById(R.id.iv_header)");
        this.iconView = (GameIconView) iconRaw;
        View feedbackRaw = this.findViewById(com.zenneto.R.id.et_feedback);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(feedbackRaw, "findViewById(R.id.et_feedback)");
        this.feedbackEditText = (EditText) feedbackRaw;
        View closeRaw = this.findViewById(com.zenneto.R.id.dlg_iv_invitation_close);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeRaw, "findViewById(R.id.dlg_iv_invitation_close)");
        this.closeView = (RatioColorFilterImageView) closeRaw;
        View ratingRaw = this.findViewById(com.zenneto.R.id.rb_praise);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ratingRaw, "findViewById(R.id.rb_praise)");
        this.ratingBar = (DlgRatingBarView) ratingRaw;

        // Every lookup above was already rejected if it returned null, so these checks pass once
        // binding has gone that far.
        ImageView imageView = closeView;
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivClose");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closing is left to the listener, which receives this dialog and decides whether
                // to dismiss it.
                FeedbackDialog.this.getListener().onCloseClicked(FeedbackDialog.this);
            }
        });
        TextView textView = nameView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvName");
        }
        textView.setText(gameName);

        // A non-empty URL takes priority over a bitmap; with neither set, the icon view keeps what
        // the layout gives it.
        if (!TextUtils.isEmpty(iconUrl)) {
            GameIconView icon = iconView;
            if (icon == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivHeader");
            }
            ImageLoader.loadRoundedImage(icon, iconUrl);

        } else {
            Bitmap b = gameIcon;
            if (b != null) {
                GameIconView iconView = this.iconView;
                if (iconView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivHeader");
                }
                Bitmap icon = this.gameIcon;
                if (icon == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameIcon");
                }
                iconView.setImageBitmap(icon);
            }
        }
        TextView commitButton = this.commitView;
        if (commitButton == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCommit");
        }
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackListener feedbackListener = FeedbackDialog.this.getListener();
                FeedbackDialog dialog = FeedbackDialog.this;
                String id = getGameId(dialog);
                int rating = getRatingBar(FeedbackDialog.this).getRating();
                Editable text = getFeedbackEditText(FeedbackDialog.this).getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "etFeedback.text");
                feedbackListener.onSubmitFeedback(dialog, id, rating,
                        kotlin.text.StringsKt.trim(text).toString());
            }
        });
    }

    @NotNull
    public final FeedbackDialog withGameName(@NotNull String gameName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameName, "gameName");
        this.gameName = gameName;
        return this;
    }

    @NotNull
    public final FeedbackDialog withGameId(@NotNull String gameId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        this.gameId = gameId;
        return this;
    }

    /**
     * A null URL keeps the previous value, which is empty unless set before.
     */
    @NotNull
    public final FeedbackDialog withIconUrl(@Nullable String iconUrl) {
        if (iconUrl != null) {
            this.iconUrl = iconUrl;
        }

        return this;
    }

    @NotNull
    public final FeedbackDialog withGameIcon(@Nullable Bitmap gameIcon) {
        if (gameIcon != null) {
            this.gameIcon = gameIcon;
        }

        return this;
    }

    @Override
    public void show() {
        // The attributes are changed after super.show so they act on the live window: 5 is
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE, 2 is FLAG_DIM_BEHIND, assigning flags replaces every
        // other window flag, and a dimAmount of 0.5 darkens the background by half.
        super.show();
        Window dialogWindow = this.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogWindow, "window");
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.softInputMode = 5;
        params.flags = 2;
        params.dimAmount = 0.5F;
        dialogWindow.setAttributes(params);
    }

    @NotNull
    public final FeedbackListener getListener() {
        return this.listener;
    }

    /**
     * Static accessors used from the click listener; each view getter throws if onBindView has not
     * yet assigned that view.
     */
    public static final EditText getFeedbackEditText(FeedbackDialog dialog) {
        EditText editText = dialog.feedbackEditText;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etFeedback");
        }

        return editText;
    }

    public static final String getGameId(FeedbackDialog dialog) {
        return dialog.gameId;
    }

    public static final void setGameId(FeedbackDialog dialog, String gameId) {
        dialog.gameId = gameId;
    }

    public static final void setRatingBar(FeedbackDialog dialog, DlgRatingBarView ratingBar) {
        dialog.ratingBar = ratingBar;
    }

    public static final DlgRatingBarView getRatingBar(FeedbackDialog dialog) {
        DlgRatingBarView ratingBar = dialog.ratingBar;
        if (ratingBar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
        }

        return ratingBar;
    }

    public static final void setFeedbackEditText(FeedbackDialog dialog, EditText editText) {
        dialog.feedbackEditText = editText;
    }

    /**
     * Each event carries the dialog itself, so the implementer decides when to dismiss it.
     */
    public interface FeedbackListener {

        void onCloseClicked(@NotNull BaseDialog dialog);

        void onSubmitFeedback(@NotNull BaseDialog dialog, @NotNull String gameId, int rating, @NotNull String feedback);

    }
}
