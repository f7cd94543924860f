/*
 * Dialog offering to save an image: the save button dismisses and asks ImageLoader to save a
 * watermarked copy of the image at the given URL, and the cancel button only dismisses. It spans
 * the full width.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.service.ui.ImageLoader;

import com.zenneto.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <b>保存图片提示弹窗</b>
 *
 */
public final class SaveImageDialog extends BaseDialog {

  @NotNull
  public final String url;

  @NotNull
  public final String getUrl() {
    return this.url;
  }

  @Override
  public void onBindView(@Nullable View view) {
    setFullWidth();
    TextView tvSave = findViewById(R.id.tv_save);
    tvSave.setOnClickListener((new View.OnClickListener() {
      public final void onClick(View it) {
        // Dismisses before saving, so the dialog is gone even if the save is slow or fails.
        SaveImageDialog.this.dismiss();
        ImageLoader.saveWatermarkedImage(SaveImageDialog.this.getContext(), SaveImageDialog.this.getUrl());
      }
    }));
    TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
    tvCancel.setOnClickListener((new View.OnClickListener() {
      public final void onClick(View it) {
        SaveImageDialog.this.dismiss();
      }
    }));
  }

  @Override
  public int getLayoutId() {
    return R.layout.dlg_save_image;
  }

  /**
   * Both arguments are rejected when null, so getUrl never returns null.
   */
  public SaveImageDialog(@NotNull Context context, @NotNull String url) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(url, "url");
    this.url = url;
  }

}
