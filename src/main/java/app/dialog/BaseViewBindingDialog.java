/*
 * Lets a dialog build its content from a view binding instead of a layout id. onCreate creates the
 * binding and hands it to initContentView, and dismiss clears it, so getBinding throws
 * NullPointerException before onCreate and after dismiss.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseViewBindingDialog<VB extends ViewBinding> extends BaseDialog {
    @Nullable
    public VB binding;

    @NotNull
    public abstract VB createBinding();

    public BaseViewBindingDialog(@NotNull Context context) {
        super(context);
    }

    @NotNull
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb == null) {
            throw new NullPointerException();
        }
        return vb;
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void dismiss() {
        binding = null;
        super.dismiss();
    }

    /**
     * Replaces BaseDialog.onCreate rather than calling it, so initContentView runs once, with the
     * binding.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        binding = createBinding();
        VB vb = this.binding;
        if (vb == null) {
            throw new NullPointerException();
        }
        initContentView(vb);
    }
}
