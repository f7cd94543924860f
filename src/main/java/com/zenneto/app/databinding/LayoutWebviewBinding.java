/*
 * Wraps a layout made of a single CustomWebView, exposing it as both rootView and webView. Both
 * inflate overloads create the view and hand it to bind, which checks for null and casts it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.webview.CustomWebView;

/** A view binding for {@link CustomWebView}. */
public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  public final CustomWebView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CustomWebView webView;

  public LayoutWebviewBinding(@NonNull CustomWebView rootView, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CustomWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8, parent, false);
    // Attaches only on request, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and hand a null root to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomWebView.
    CustomWebView webView = (CustomWebView) rootView;

    return new LayoutWebviewBinding((CustomWebView) rootView, webView);
  }
}
