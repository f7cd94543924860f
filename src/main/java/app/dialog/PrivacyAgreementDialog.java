/*
 * Non-cancelable dialog that loads a privacy agreement page from a URL into a WebView and offers
 * agree and cancel buttons. onBindView finds the three content views, configures the WebView,
 * installs a client, and starts the load; the client switches among the loading, page and failure
 * views as the load progresses. The caller supplies button callbacks through the chaining setters,
 * which the two click listeners read through the static getters.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenneto.R;

public class PrivacyAgreementDialog
  extends BaseDialog
{
  public static final String TAG = "DlgPrivacyAgreement";
  /**
   * Optional; stays null until setAgreeListener is called, and the listener that reads it checks
   * for null first.
   */
  public View.OnClickListener agreeListener;
  /**
   * Optional; stays null until setCancelListener is called, and the listener that reads it checks
   * for null first.
   */
  public View.OnClickListener cancelListener3;
  public View loadFailView;
  /**
   * Set by onReceivedError, cleared by onPageStarted, and read in onPageFinished to pick the page
   * or the failure view.
   */
  public boolean loadFailed;
  public View loadingView;
  public WebSettings webSettings;
  public WebView webView;
  public String url;
  
  public PrivacyAgreementDialog(Context paramContext, String paramString)
  {
    super(paramContext);
    // Stored here and loaded only in onBindView, so changing it after binding has no effect on the
    // shown page.
    this.url = paramString;
  }
  
  public static View.OnClickListener getCancelListener(PrivacyAgreementDialog paramPrivacyAgreementDialog)
  {
    return paramPrivacyAgreementDialog.cancelListener3;
  }
  
  public static View.OnClickListener getAgreeListener(PrivacyAgreementDialog paramPrivacyAgreementDialog)
  {
    return paramPrivacyAgreementDialog.agreeListener;
  }
  
  private void initWebSettings()
  {
    this.webView.setScrollBarStyle(0);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webSettings = this.webView.getSettings();
    this.webSettings.setAllowContentAccess(true);
    this.webSettings.setAllowFileAccess(true);
    // File URLs may not reach other file URLs or other origins, even though JavaScript is enabled
    // below.
    this.webSettings.setAllowFileAccessFromFileURLs(false);
    this.webSettings.setAllowUniversalAccessFromFileURLs(false);
    this.webSettings.setAppCacheEnabled(true);
    this.webSettings.setLoadsImagesAutomatically(true);
    this.webSettings.setBlockNetworkImage(false);
    this.webSettings.setBlockNetworkLoads(false);
    this.webSettings.setDomStorageEnabled(true);
    this.webSettings.setJavaScriptEnabled(true);
    this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    this.webSettings.setLoadsImagesAutomatically(true);
    this.webSettings.setLoadWithOverviewMode(true);
    this.webSettings.setUseWideViewPort(true);
    this.webSettings.setPluginState(WebSettings.PluginState.ON);
    // setSafeBrowsingEnabled exists only from API 26, hence the version guard.
    if (Build.VERSION.SDK_INT >= 26) {
      this.webSettings.setSafeBrowsingEnabled(false);
    }
    if (Build.VERSION.SDK_INT >= 19) {
      // This static call applies to every WebView in the process, not just this one; the API 19
      // guard matches where it was added.
      WebView.setWebContentsDebuggingEnabled(false);
    }
    this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
  }
  
  private void initWebViewClient()
  {
    this.webView.setWebViewClient(new WebViewClient()
    {
      public void onLoadResource(WebView paramAnonymousWebView, String paramAnonymousString)
      {
        super.onLoadResource(paramAnonymousWebView, paramAnonymousString);
        // Forces a fresh layout on every resource load, so the WebView can resize as content
        // arrives.
        paramAnonymousWebView.requestLayout();
      }
      
      public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString)
      {
        super.onPageFinished(paramAnonymousWebView, paramAnonymousString);
        // Chooses the view once loading ends: page when no error was flagged during this load,
        // failure view otherwise.
        if (!PrivacyAgreementDialog.this.loadFailed) {
          PrivacyAgreementDialog.this.showWebView();
        } else {
          PrivacyAgreementDialog.this.showLoadFailView();
        }
      }
      
      public void onPageStarted(WebView paramAnonymousWebView, String paramAnonymousString, Bitmap paramAnonymousBitmap)
      {
        super.onPageStarted(paramAnonymousWebView, paramAnonymousString, paramAnonymousBitmap);
        // Clears any error from an earlier load so a retry or redirect starts clean, then shows
        // the spinner.
        PrivacyAgreementDialog.this.loadFailed = false;
        PrivacyAgreementDialog.this.showLoadingView();
      }
      
      public void onReceivedError(WebView paramAnonymousWebView, int paramAnonymousInt, String paramAnonymousString1, String paramAnonymousString2)
      {
        super.onReceivedError(paramAnonymousWebView, paramAnonymousInt, paramAnonymousString1, paramAnonymousString2);
        // Only flags the failure; the view switch waits for onPageFinished.
        PrivacyAgreementDialog.this.loadFailed = true;
      }
    });
  }
  
  private void showLoadFailView()
  {
    // Exactly one of the three views stays visible.
    this.loadFailView.setVisibility(View.VISIBLE);
    this.webView.setVisibility(View.GONE);
    this.loadingView.setVisibility(View.GONE);
  }
  
  private void showLoadingView()
  {
    // Loading state: only the progress view is shown until the page finishes.
    this.loadFailView.setVisibility(View.GONE);
    this.webView.setVisibility(View.GONE);
    this.loadingView.setVisibility(View.VISIBLE);
  }
  
  private void showWebView()
  {
    // Success state: only the WebView is shown.
    this.loadFailView.setVisibility(View.GONE);
    this.webView.setVisibility(View.VISIBLE);
    this.loadingView.setVisibility(View.GONE);
  }
  
  public PrivacyAgreementDialog setAgreeListener(View.OnClickListener paramOnClickListener)
  {
    this.agreeListener = paramOnClickListener;
    return this;
  }
  
  public void onBindView(View paramView)
  {
    this.loadFailView = paramView.findViewById(R.id.dlg_privacy_agreement_loading_fail);
    this.loadingView = paramView.findViewById(R.id.dlg_privacy_agreement_loading_view);
    this.webView = ((WebView)paramView.findViewById(R.id.dlg_privacy_agreement_webview));
    initWebSettings();
    initWebViewClient();
    // The load starts only after the settings and client are installed, so the first page's
    // callbacks reach the client above.
    this.webView.loadUrl(this.url);
    paramView.findViewById(R.id.dlg_privace_agreement_agree).setOnClickListener(new AgreeClickListener(this));
    paramView.findViewById(R.id.dlg_privace_agreement_cancel).setOnClickListener(new CancelClickListener(this));
    // Set here as well as closing on outside touches, so only the agree and cancel buttons can
    // close the dialog.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }
  
  public PrivacyAgreementDialog setCancelListener(View.OnClickListener paramOnClickListener)
  {
    this.cancelListener3 = paramOnClickListener;
    return this;
  }
  
  public int getLayoutId()
  {
    return R.layout.dlg_privacy_agreement;
  }
}
