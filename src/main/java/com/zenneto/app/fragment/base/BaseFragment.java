/*
 * Base fragment that pairs each screen with a MediaPickerFragment-typed presenter and drives that
 * presenter through the fragment lifecycle. The constructor picks the presenter. onAttach gives it
 * this fragment and the handler, and onCreate gives it the activity and the argument bundle.
 * onActivityCreated resets its layout and may start loading, while onPause, onResume and onDestroy
 * release, resume and detach it. The root view is built once in createRootView and reused, and
 * loading waits until that view exists and a load has been requested. Messages and dialogs go
 * through DialogManager, and page begin and end are reported to TalkingDataSDK.
 */
package com.zenneto.app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.util.HandlerUtils;
import app.util.ViewUtils;
import app.ui.callbacks.ActionCallback;
import app.ui.view.BaseView;
import app.dialog.LoadingDialog;
import app.mvp.BasePresenter;
import app.media.picker.MediaPickerFragment;
import app.common.service.ui.dialog.DialogManager;
import app.binding.HolderBinder;
import reflect.generic.ParameterizedTypeImpl;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.zenneto.app.R;
import com.zenneto.app.application.AmApplication;
import com.zenneto.app.fragment.login.OauthLoginFragment;
import com.zenneto.lib.fragment.BFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<Presenter extends MediaPickerFragment>
    extends BFragment<Presenter> implements BaseView, ActionCallback {

  /**
   * Built once by createRootView and kept for the fragment's lifetime; a non-null value is one of
   * the two conditions loadDataIfReady checks.
   */
  public View rootView = null;

  /**
   * Set by ensureLoaded or forceLoad and never cleared here; together with rootView it decides
   * whether loadDataIfReady calls the presenter.
   */
  public boolean loadRequested = false;

  /**
   * Assigned in onAttach(Activity); the dialog helpers and setTabIndex read it, so they need the
   * fragment to be attached.
   */
  public Activity activity = null;

  /**
   * Bound to the looper of the thread that constructs the fragment; onAttach passes it to the
   * presenter and onDestroy clears its pending messages.
   */
  public Handler handler = new Handler();

  public String pageTag = "";

  // The presenter comes from createPresenter(), else from the class's generic
  // type argument, else the default presenter is used.
  public BaseFragment() {
    // An empty bundle is set up front so the event setters and updateArguments have arguments to
    // write into.
    if (getArguments() == null) {
      setArguments(new Bundle());
    }
    if (presenter == null) {
      presenter = createPresenter();
    }
    if (presenter == null) {
      // Each type argument of the concrete class is offered to createPresenter(Type); a thrown
      // exception, such as the cast failing on a Type that is not a plain Class, is printed and
      // not rethrown.
      ParameterizedTypeImpl.forEachTypeArgument(getClass(), new ParameterizedTypeImpl.TypeCallback() {
        @Override
        public void onType(Type type) {
          try {
            BaseFragment.this.createPresenter(type);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
    if (presenter == null) {
      presenter = (Presenter) createDefaultPresenter();
    }
  }

  /**
   * When the asynchronous commit throws, this falls back to a synchronous
   * commitNowAllowingStateLoss; a second failure is only printed.
   */
  public static void commitAllowingStateLossSafely(FragmentTransaction ft) {
    try {
      ft.commitAllowingStateLoss();
    } catch (Exception e) {
      commitNowAllowingStateLossSafely(ft);
    }
  }

  public static void commitNowAllowingStateLossSafely(FragmentTransaction ft) {
    try {
      ft.commitNowAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Escalates on failure: commit, then commitAllowingStateLoss, then commitNowAllowingStateLoss,
   * each tried only if the previous one threw.
   */
  public static void commitSafely(FragmentTransaction ft) {
    try {
      ft.commit();
    } catch (Exception e) {
      e.printStackTrace();
      commitAllowingStateLossSafely(ft);
    }
  }

  /**
   * Searches inside rootView, so it must not be called before createRootView has run; the result
   * is cast unchecked to the type the caller expects.
   */
  public <TView extends View> TView findView(int id) {
    return rootView.findViewById(id);
  }

  public void finishActivity() {
    if (activity != null) {
      activity.finish();
    }
  }

  /**
   * Runs inside BaseFragment's constructor, before subclass field initializers, so an override
   * must not depend on its own fields; returning null falls through to the type-argument lookup.
   */
  public Presenter createPresenter() {
    return null;
  }

  public MediaPickerFragment createDefaultPresenter() {
    return new MediaPickerFragment<>();
  }

  public int getLayoutId() {
    return R.layout.A7;
  }

  public View createRootView(LayoutInflater inflater,
      @Nullable ViewGroup containerView, ViewBinding binding) {
    // On a repeat call the kept view is detached from its old parent, because a view can have only
    // one parent and adding it again would throw; onViewReady is not run a second time.
    if (rootView != null) {
      ViewGroup vg = (ViewGroup) rootView.getParent();
      if (vg != null) {
        vg.removeView(rootView);
      }
    } else {
      // A supplied binding wins; onCreateView passes null, so the layout from getLayoutId is
      // inflated and HolderBinder binds it to this fragment.
      if (binding != null)
        rootView = binding.getRoot();
      if (rootView == null) {
        rootView = ViewUtils.inflateView(activity, getLayoutId());
        HolderBinder.getInstance().bind(this, rootView);
      }
      // Runs only when the view is first created, giving subclasses one place to find and wire
      // their views.
      onViewReady(rootView);
    }
    return rootView;
  }

  public void onViewReady(View rootView) {

  }

  public void initPresenterData() {
    presenter.resetLayout();
  }

  public void hideChildFragment(Fragment fragment) {
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    ft.hide(fragment);
    commitNowAllowingStateLossSafely(ft);
  }

  /**
   * Matches on simple class name only, so classes with the same simple name in different packages
   * both match; an empty child list gives false.
   */
  public boolean hasChildFragment(String fragmentClassName) {
    List<Fragment> children = getChildFragmentManager().getFragments();
    if (children == null || children.isEmpty()) {
      return false;
    }
    for (int i = children.size() - 1; i >= 0; i--) {
      Fragment child = children.get(i);
      if (child != null
          && child.getClass() != null
          && child.getClass().getSimpleName().equals(fragmentClassName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Starts loading at most once: later calls do nothing even if the view was not ready, and
   * onActivityCreated then carries out the pending request.
   */
  public void ensureLoaded() {
    if (!loadRequested) {
      loadRequested = true;
      loadDataIfReady();
    }
  }

  /**
   * Unlike ensureLoaded, this asks the presenter to start again on every call once the view
   * exists.
   */
  public void forceLoad() {
    if (!loadRequested) {
      loadRequested = true;
    }
    loadDataIfReady();
  }

  public void loadDefaultData() {
    presenter.start();
  }

  /**
   * Both conditions are needed, so a request made before the view exists waits until
   * onActivityCreated calls this again.
   */
  public void loadDataIfReady() {
    if (rootView != null && loadRequested) {
      loadDefaultData();
    }
  }

  public void reportEvent(String eventName, String eventValue) {
    BasePresenter.reportEvent(eventName, eventValue);
  }

  @Override
  public void onActionResult(String action, int actionCode, String description) {
    DialogManager.getInstance().dismissAll(activity);
  }

  @Override
  public void onDragUpdate(String eventName, int eventCode, float duration, float progress) {
    // Only event code 1 shows text, with duration / progress formatted into a string resource; any
    // other code shows an empty message. For example, onProgress with code 1 and progress 0
    // substitutes 100, so 0 / 100 = 0.0 is formatted.
    popToTag(1 == eventCode ? getResources()
        .getString(R.string.z0, duration / progress) : "");
  }

  @Override
  public void onProgress(String eventName, int eventCode, float progress) {
    this.onDragUpdate(eventName, eventCode, 0, progress > 0 ? progress : 100);
  }

  @Override
  public void popToTag(String errorMessage) {
    // Every message path here ends in DialogManager.showMessage with the stored activity;
    // dismissDialog passes an empty string.
    DialogManager.getInstance().showMessage(activity, errorMessage);
  }

  @Override
  public void dismissDialog() {
    popToTag("");
  }

  @Override
  public void onPayload(String eventName, ArrayList<String> eventKey, int eventCode,
      Parcelable eventValue) {

  }

  public void createPresenter(Type type) throws Exception {
    // Creates the presenter through the no-arg constructor only for MediaPickerFragment subtypes;
    // other classes leave presenter unchanged.
    if (MediaPickerFragment.class.isAssignableFrom((Class) type)) {
      presenter = ((Class<Presenter>) type).newInstance();
    }
  }

  public boolean isEmptyView() {
    return false;
  }

  @Override
  public FragmentManager getSupportFragmentManager()  {
    // Fragment operations made through this view act on this fragment's children, not on the
    // activity's fragments.
    return this.getChildFragmentManager();
  }

  @Override
  public void commitFragment(String message, boolean cancel) {
    DialogManager.getInstance().showCancelableTextDialog(activity, message, cancel);
  }

  @Override
  public void setTabIndex(int tabIndex) {
    // tabIndex is used as a string resource id, so it must be one, or getString throws.
    popToTag(activity.getResources().getString(tabIndex));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so rootView is set and a load requested earlier starts here.
    initPresenterData();
    loadDataIfReady();
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.removeCallbacks();
    }
    if (AmApplication.instance != null) {
      AmApplication.instance.removeFragment(this);
    }
    // Clearing the handler stops runnables queued through postRunnable or postRunnableDelayed from
    // running after destruction.
    HandlerUtils.removeCallbacksAndMessages(handler);
    super.onDestroy();
  }

  public void postRunnable(Runnable runnable) {
    HandlerUtils.post(handler, runnable);
  }

  public void postRunnableDelayed(Runnable runnable, long delayMillis) {
    HandlerUtils.postDelayed(handler, runnable, delayMillis);
  }

  public void onPresenterReady() {
  }

  public void updateArguments(Intent intent) {
    try {
      // A null intent, null extras or missing arguments make this a no-op.
      if (intent == null || intent.getExtras() == null || getArguments() == null)
        return;
      // Extras are merged over the existing arguments, with equal keys replaced, and the presenter
      // then re-reads the merged bundle.
      getArguments().putAll(intent.getExtras());
      if (presenter != null)
        presenter.restoreHolder(getArguments());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.release();
    // Paired with onPageBegin in onResume under the same getPageName value.
    TalkingDataSDK.onPageEnd(this.activity, getPageName());
  }

  public abstract String getPageName();

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    presenter.onPermissionsResultHook(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Static flag that is true while the last resumed BaseFragment is an OauthLoginFragment; any
    // other fragment resuming sets it false, and onStop of an OauthLoginFragment also clears it.
    OauthLoginFragment.policyAgreed = this instanceof OauthLoginFragment;
    presenter.notifyResume();
    TalkingDataSDK.onPageBegin(this.activity, getPageName());
  }

  @Override
  public void onStop() {
    super.onStop();
    if (this instanceof OauthLoginFragment) {
      OauthLoginFragment.policyAgreed = false;
    }
  }

  /**
   * Each event setter stores the value in the presenter and also in the arguments under a fixed
   * key, so it travels with the bundle that onCreate hands to restoreHolder.
   */
  public void setClickEventName(String clickEventName) {
    presenter.setEventClickName(clickEventName);
    if (getArguments() != null) {
      getArguments().putString("event_click_name", clickEventName);
    }
  }

  public void setDownEventName(String downEventName) {
    presenter.setEventDownName(downEventName);
    if (getArguments() != null) {
      getArguments().putString("event_down_name", downEventName);
    }
  }

  public void setEventId(String eventId) {
    presenter.setEventId(eventId);
    if (getArguments() != null) {
      getArguments().putString("event_id", eventId);
    }
  }

  @Override
  public void onBack() {
    DialogManager.getInstance().dismissDialogsOfClass(
        activity, LoadingDialog.class);
  }

  public void setPageVisibleFlag(boolean showDivider) {
    presenter.setUseMainActionBar(showDivider);
  }

  public void setPageEnabledFlag(boolean flag) {
    presenter.setLoadingEnabled(flag);
  }

  public void setPageLoadingFlag(boolean loading) {
    presenter.setHasTitle(loading);
  }

  public void showChildFragment(int id, Fragment fragment) {
    showChildFragmentExclusive(id, fragment, false);
  }

  public void showChildFragmentExclusive(int id, Fragment fragment,
      boolean exclusive) {
    // Nothing is done while this fragment is not added.
    if (!isAdded()) {
      return;
    }
    if (fragment.isAdded()) {
      getChildFragmentManager().beginTransaction().show(fragment)
          .commitAllowingStateLoss();
    } else {
      getChildFragmentManager().beginTransaction()
          .add(id, fragment, fragment.getClass().getName())
          .commitAllowingStateLoss();
    }

    // With exclusive set, every other child of a different class is hidden with a synchronous
    // commit, except a child tagged "publish"; the target is added under its class name as tag.
    if (exclusive) {
      List<Fragment> usageFragmentList = getChildFragmentManager()
          .getFragments();
      if (usageFragmentList == null) {
        return;
      }
      for (int i = usageFragmentList.size() - 1; i >= 0; i--) {
        Fragment usageFragment = usageFragmentList.get(i);
        if (usageFragment != null
            && !usageFragment.getClass().getName()
            .equals(fragment.getClass().getName())) {
          String tag = usageFragment.getTag();
          if(tag == null || !tag.toString().equals("publish")) {
            hideChildFragment(usageFragment);
          }
        }
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attach comes before onCreate, so the presenter has its model and handler before setActivity
    // and restoreHolder run.
    presenter.setModel(BaseFragment.this);
    presenter.setHandler(handler);
    this.activity = activity;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return createRootView(inflater, container, null);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // activity was stored in onAttach(Activity), which runs before onCreate.
    presenter.setActivity(activity);
    presenter.restoreHolder(getArguments());
    onPresenterReady();
  }

  public void scrollToTop() {
  }
}
