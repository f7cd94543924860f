/*
 * Shows a dialog with HTML content, then either a download area holding a game download button or
 * a single acknowledgement ("know") area. Callers set the content and listener in the constructor
 * and chain the setters, and all of this must happen before onBindView, which reads those fields
 * once. onBindView looks up the views and parses the HTML off the main thread. It then wires the
 * buttons to the listener. When a game id was given, it binds the download button and, 200 ms
 * later, picks which area to show from the button's state.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.WindowManager;

import app.common.service.ui.InstalledAppManager;
import app.game.text.link.LinkClickableSpan;

import com.zenneto.R;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameHelperDownloadDialog extends BaseDialog {

    /**
     * These feed DownloadFileBean in onBindView. They default to empty strings, so binding is
     * skipped unless setGameId supplied a non-empty id.
     */
    public String gameId;
    public String pkgName;
    public String gameVersion;
    public String downloadUrl;
    @NotNull
    public GameDownloadHorizontalIBtn btnDownload;
    @NotNull
    public RatioColorFilterImageView ivClose;
    @NotNull
    public TextView tvCancel;
    @NotNull
    public LinearLayout layoutKnow;
    @NotNull
    public LinearLayout layoutDownload;
    @NotNull
    public TextView tvHtml;
    @NotNull
    public TextView tvKnow;

    /**
     * The content is only stored here and is parsed later in onBindView. The download area is
     * shown unless disableDownload is called before binding.
     */
    public GameHelperDownloadDialog(@Nullable Context context, @NotNull String content,@NotNull final DownloadDialogListener clickListener) {
        super(context);
        this.content = content;
        this.listener = clickListener;
        this.showDownload = true;
        this.gameId = "";
        this.pkgName = "";
        this.gameVersion = "";
        this.downloadUrl = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_helper_download;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    /**
     * Calling this after onBindView has run does not re-render tvHtml, because the content is
     * parsed only once, during binding.
     */
    public final void setContent(@NotNull String content) {
        this.content = content;
    }

    @NotNull
    public final DownloadDialogListener getListener() {
        return this.listener;
    }

    /** Whether the download area is shown instead of the "know" area. */
    public boolean showDownload;
    @NotNull
    public String content;
    @NotNull
    public final DownloadDialogListener listener;

    /**
     * Like the setters below, this returns the dialog for chaining. It only takes effect if called
     * before onBindView reads the field.
     */
    @NotNull
    public final GameHelperDownloadDialog enableDownload() {
        this.showDownload = true;
        return this;
    }

    @NotNull
    public final GameHelperDownloadDialog disableDownload() {
        this.showDownload = false;
        return this;
    }

    @NotNull
    public final GameHelperDownloadDialog setGameId(@NotNull String gameId) {
        this.gameId = gameId;
        return this;
    }

    @NotNull
    public final GameHelperDownloadDialog setGameVersion(@NotNull String gameVersion) {
        this.gameVersion = gameVersion;
        return this;
    }

    @NotNull
    public final GameHelperDownloadDialog setPkgName(@NotNull String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    @NotNull
    public final GameHelperDownloadDialog setDownloadUrl(@NotNull String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * Before onBindView assigns the button, this does nothing. When the bean's package is
     * installed, the installed label replaces whatever text refreshState set.
     */
    public final void refreshDownloadState() {
        if (this.btnDownload != null) {
            this.btnDownload.refreshState(this.btnDownload.getFileBean());
            if (InstalledAppManager.isInstalled(this.getContext(), this.btnDownload.getFileBean().pkgName)) {
                this.btnDownload.setText("已安装");
            }

        }
    }

    @Override
    public void onBindView(@NotNull View convertView) {
        // These two blocks make the window fill both width and height.
        if(getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if(getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // Until these assignments run, the view accessors below return null. Everything later in
        // this method relies on them.
        View view = this.findViewById(com.zenneto.R.id.layout_download);
        this.layoutDownload = (LinearLayout)view;
        view = this.findViewById(com.zenneto.R.id.layout_know);
        this.layoutKnow = (LinearLayout)view;
        view = this.findViewById(com.zenneto.R.id.tv_html);
        this.tvHtml = (TextView)view;
        view = this.findViewById(com.zenneto.R.id.tv_know);
        this.tvKnow = (TextView)view;
        view = this.findViewById(com.zenneto.R.id.dlg_cancel);
        this.tvCancel = (TextView)view;
        view = this.findViewById(com.zenneto.R.id.dlg_download);
        this.btnDownload = (GameDownloadHorizontalIBtn)view;
        // Html.fromHtml calls the image getter for each img tag while parsing, and
        // GameHelperImageGetter loads and scales a drawable on each call. So parsing runs on the
        // io scheduler, and the Spanned is applied to tvHtml back on the main thread. The
        // empty-string item only starts the chain.
        Observable.just("").observeOn(Schedulers.io()).map(new Function<String, Spanned>() {
            @Override
            @NotNull
            public final Spanned apply(@Nullable String it) {
                Html.ImageGetter gImageGetter = GameHelperImageGetter.INSTANCE;
                return Html.fromHtml(content, gImageGetter, null);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Spanned>() {
            @Override
            public final void accept(Spanned it) {
                tvHtml.setText(it);
                // LinkMovementMethod makes the URL spans in the parsed text respond to taps.
                tvHtml.setMovementMethod(LinkMovementMethod.getInstance());
                if(it instanceof Spannable) {
                    URLSpan[] spans = it.getSpans(0, android.R.attr.end, URLSpan.class);

                    for (URLSpan span : spans) {
                        new LinkClickableSpan(span.getURL(), getContext());
                    }
                }

            }
        });
        // The starting visibility follows showDownload. When a gameId is set, the delayed task
        // below overrides both layouts from the button's speeding state.
        layoutDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        layoutKnow.setVisibility(showDownload ? View.GONE : View.VISIBLE);
        view = this.findViewById(com.zenneto.R.id.dlg_notice_close);
        this.ivClose = (RatioColorFilterImageView)view;
        // Close reports onClose and then dismisses. The cancel text below dismisses without
        // calling the listener.
        this.ivClose.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                listener.onClose();
                dismiss();
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                dismiss();
            }
        });
        // The whole know layout, not just tvKnow, takes the tap, and it reports onKnowClicked
        // before dismissing.
        layoutKnow.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                listener.onKnowClicked();
                dismiss();
            }
        });
        this.btnDownload.setPaused(true);
        if(!TextUtils.isEmpty(this.gameId)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the bean is
            // bound and its state is not yet refreshed.
            this.btnDownload.setVisibility(View.INVISIBLE);
            DownloadFileBean bean = DownloadFileBean.buildDownloadFileBeanByGameHelper(this.gameId, this.pkgName, this.downloadUrl, this.gameVersion);
            this.btnDownload.bind(bean, false);
            // Show the button once its state has been refreshed for the bound game.
            this.btnDownload.postDelayed(new Runnable() {
                public final void run() {
                    if(btnDownload != null) {
                        btnDownload.refreshState(btnDownload.getFileBean());
                        btnDownload.setVisibility(View.VISIBLE);
                        // While speeding, the know area is shown with the installed label and the
                        // cancel-style background; otherwise the download area stays.
                        getKnowButton().setBackgroundResource(btnDownload.isSpeeding() ? R.drawable.shape_btn_cancel : R.drawable.drawable_selector_game_speed);
                        String knowText = btnDownload.isSpeeding() ? "已安装" : "我知道了";
                        getKnowButton().setText(knowText);
                        // These two are always set opposite to each other, so exactly one area is
                        // visible once the delay has passed.
                        getDownloadLayout().setVisibility(!btnDownload.isSpeeding() ? View.VISIBLE : View.GONE);
                        getKnowLayout().setVisibility(btnDownload.isSpeeding() ? View.VISIBLE : View.GONE);
                    }

                }
            }, 200L);
        }

    }

    @NotNull
    public final TextView getHtmlView() {
        return this.tvHtml;
    }

    public final void setHtmlView(@NotNull TextView tvHtml) {
        this.tvHtml = tvHtml;
    }

    @NotNull
    public final TextView getKnowButton() {
        return this.tvKnow;
    }

    public final void setKnowButton(@NotNull TextView tvKnow) {
        this.tvKnow = tvKnow;
    }

    @NotNull
    public final TextView getCancelButton() {
        return this.tvCancel;
    }

    public final void setCancelButton(@NotNull TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    @NotNull
    public final RatioColorFilterImageView getCloseIcon() {
        return this.ivClose;
    }

    public final void setCloseIcon(@NotNull RatioColorFilterImageView ivClose) {
        this.ivClose = ivClose;
    }

    @NotNull
    public final LinearLayout getDownloadLayout() {
        return this.layoutDownload;
    }

    public final void setDownloadLayout(@NotNull LinearLayout layoutDownload) {
        this.layoutDownload = layoutDownload;
    }

    @NotNull
    public final GameDownloadHorizontalIBtn getDownloadButton() {
        return this.btnDownload;
    }

    public final void setDownloadButton(@NotNull GameDownloadHorizontalIBtn btnDownload) {
        this.btnDownload = btnDownload;
    }

    @NotNull
    public final LinearLayout getKnowLayout() {
        return this.layoutKnow;
    }

    public final void setKnowLayout(@NotNull LinearLayout layoutKnow) {
        this.layoutKnow = layoutKnow;
    }

    /**
     * Callbacks for the dialog's controls. Close and know clicks invoke theirs before the dialog
     * dismisses itself.
     */
    public interface DownloadDialogListener {

        void onClose();
        void onCancel();
        void onKnowClicked();
    }
}
