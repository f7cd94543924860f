/*
 * Base for paged list screens. onViewReady builds the RecyclerView, adapter and layout manager,
 * and the presenter's callbacks then fill dataList and manage a load-more footer. A first page or
 * a reload replaces dataList in place, while later pages are appended with a ranged insert
 * notification. The footer is shown while presenter.hasMorePages() is true, and clicking it runs
 * startLoadMoreIfNeeded, whose loadingMore flag blocks repeat requests until onDataSuccess clears
 * it. The int setters from PagedListView are applied as adapter positions.
 */
package com.zenneto.app.fragment.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.view.adapter.ItemClickListener;
import app.util.HandlerUtils;
import app.util.ViewUtils;
import app.ui.view.paged.PagedListView;
import app.ui.base.pager.PagedListFragment;
import app.mvp.BasePresenter;

import com.zenneto.app.R;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.app.widget.text.BottomLoadingView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleFragment<
    Presenter extends PagedListFragment,T,Manager extends RecyclerView.LayoutManager>
    extends MenuFragment<Presenter> implements PagedListView<T>,
    ItemClickListener<T> {

  public CustomRecyclerView recyclerView = null;

  /**
   * Handed to the adapter in onViewReady; this class only clears and refills it and never
   * reassigns it.
   */
  public List<T> dataList = new ArrayList<>();

  public BaseViewAdapter<T> adapter = null;

  public boolean showDivider = false;

  /**
   * Holds presenter.hasMorePages() from the last onDataLoaded.
   */
  public boolean hasMore = false;

  public String emptyMessage = "";

  /**
   * True from startLoadMoreIfNeeded until onDataSuccess; while it is set, a page-1 response is
   * appended unless loading is enabled on the presenter.
   */
  public boolean loadingMore = false;

  public ItemClickListener<T> itemClickListener = null;

  public BottomLoadingView loadMoreView = null;

  public Manager layoutManager = null;

  public abstract BaseViewAdapter<T> createAdapter();

  public abstract Manager createLayoutManager();

  public abstract int getItemLayout();

  public CharSequence getEmptyText() {
    return "";
  }

  public abstract int getEmptyLayoutId();

  public void onDividerShown(boolean showDivider) {

  }

  @Override
  public void onViewReady(View rootView) {
    super.onViewReady(rootView);
    // The layout must hold a CustomRecyclerView under getRecyclerViewId, because the setup below
    // calls it unconditionally.
    this.recyclerView = (CustomRecyclerView) rootView
        .findViewById(getRecyclerViewId());
    this.adapter = createAdapter();
    // createAdapter may return null, and only the adapter setup is skipped then.
    if(adapter != null) {
      adapter.setItems(dataList);
      adapter.setHandler(handler);
      adapter.setActivity(activity);
    }
    this.layoutManager = createLayoutManager();
    // Called after the layout manager is created but before it is attached, with the value set
    // earlier through setShowDivider.
    onDividerShown(showDivider);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.applyDividerSizeDp(0.5f);
    recyclerView.setHorizontalDivider(getResources().getDrawable(R.drawable.ci));
    recyclerView.addOnScrollListener(scrollListener);
    onRecyclerReady(recyclerView);
    if(swipeRefreshLayout != null) {
      // Lets pull-to-refresh start only at the top of the list: canScrollVertically(-1) is true
      // while content remains above.
      swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
        @Override
        public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
          return recyclerView.canScrollVertically(-1);
        }
      });
    }
  }

  public void onRecyclerReady(CustomRecyclerView recyclerView) {

  }

  @Override
  public void setPageSize(int totalPages) {
    recyclerView.scrollToPosition(totalPages);
  }

  @Override
  public void setCurrentPage2(int currentPage) {
    if (currentPage >= 0) {
      adapter.notifyItemInserted(currentPage);
    }
  }

  @Override
  public void setTotalPages(int total) {
    if (total >= 0) {
      adapter.notifyItemRemoved(total);
    }
  }

  @Override
  public void setColumnCount(int columnCount) {
    if (columnCount >= 0) {
      adapter.notifyItemChanged(columnCount);
    }
  }

  public int getRecyclerViewId() {
    return R.id.qx;
  }

  @Override
  public int getContentViewId() {
    return R.id.qx;
  }

  @Override
  public void onItemClick(View view, int position, T value) {
    if (itemClickListener != null) {
      itemClickListener.onItemClick(view, position, value);
    }
  }

  @Override
  public boolean hasStatusView() {
    return true;
  }

  @Override
  public void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> body) {
    setRefreshing(false);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    loadingMore = false;
  }

  public void unregisterScrollListener() {
    setRefreshing(false);
    recyclerView.removeOnScrollListener(scrollListener);
  }

  // A reload or the first page replaces the list; later pages are appended.
  @Override
  public void onDataLoaded(EntityResponseBean<ArrayDataBean<T>>  body, boolean cache) {
    if (presenter.isLoadingEnabled() || (presenter.getCurrentPage() == 1 && !loadingMore)) {
      onBeforeSetData(body.data.list);
      // empty is read before clearing, so hideLoading runs only when items were already shown and
      // new ones arrived; a first fill or an empty result goes through updateEmptyState, which
      // picks hideLoading or showEmpty.
      boolean empty = dataList.isEmpty();
      dataList.clear();
      dataList.addAll(body.data.list);
      refresh();
      if (!empty && !dataList.isEmpty()) {
        hideLoading();
      } else {
        updateEmptyState();
      }
    } else {
      // Later pages are appended. For example, 20 items plus 10 new ones calls
      // notifyItemRangeInserted(20, 10).
      int oldItemCount = dataList.size();
      dataList.addAll(body.data.list);
      int newItemCount = dataList.size();
      // A page with no items sends no insert notification.
      if (newItemCount > oldItemCount) {
        notifyItemRangeInserted(oldItemCount, newItemCount - oldItemCount);
      }
      hideLoading();
    }
    // The footer is inflated and added once, the first time more pages exist; after that it is
    // only switched between VISIBLE and GONE.
    if ((hasMore = presenter.hasMorePages())) {
      if (loadMoreView == null) {
        loadMoreView = (BottomLoadingView) ViewUtils.inflateView(activity,
            R.layout.q7);
        loadMoreView.setOnClickListener(new BaseRecycleFragment$else(this));
        recyclerView.addFooter(loadMoreView);
      } else {
        loadMoreView.setVisibility(View.VISIBLE);
      }
    } else {
      if (loadMoreView != null) {
        loadMoreView.setVisibility(View.GONE);
      }
    }
  }

  public void smoothScrollToTop() {
    if (recyclerView != null) {
      recyclerView.smoothScrollToPosition(0);
    }
  }

  @Override
  public void onDataError(EntityResponseBean<ArrayDataBean<T>> response) {
    // For a first page or reload, the error screen appears only when there is nothing to keep
    // showing; for a later page the items stay and the footer gets setLoading(true) when loading
    // is not enabled.
    if (presenter.isLoadingEnabled() || (presenter.getCurrentPage() == 1 && !loadingMore)) {
      if (dataList.isEmpty()) {
        showError();
      } else {
        hideLoading();
      }
    } else {
      hideLoading();
      if (!presenter.isLoadingEnabled()) {
        loadMoreView.setLoading(true);
      }
    }
  }

  @Override
  public void refresh() {
    adapter.notifyDataSetChanged();
  }

  public void setData(List<T> dataArray) {
    dataList.clear();
    dataList.addAll(dataArray);
    if (rootView != null && loadRequested) {
      refresh();
    } else {
      // forceLoad marks the load requested and starts the presenter once the view exists.
      forceLoad();
    }
  }

  @Override
  public void onRequestStart() {
    // Only later pages, with loading disabled, report refreshing.
    if (!presenter.isLoadingEnabled() && presenter.getCurrentPage() > 1) {
      setRefreshing(true);
    }
  }

  public void setRefreshing(boolean refresh) {

  }

  public void onBeforeSetData(List<T> datas) {

  }

  public void startLoadMoreIfNeeded() {
    // Guards against repeated footer clicks starting parallel page requests.
    if (!loadingMore) {
      loadingMore = true;
      startLoadMore();
    }
  }

  public void startLoadMore() {
    // Needs loadMoreView, which exists only after onDataLoaded has seen more pages.
    loadMoreView.setLoading(false);
    presenter.onResume();
  }

  public void updateEmptyState() {
    if (BasePresenter.isListNotEmpty(dataList)) {
      hideLoading();
    } else {
      showEmpty(getEmptyText());
    }
  }

  public void setItemClickListener(ItemClickListener<T> listener) {
    this.itemClickListener = listener;
  }

  @Override
  public List<T> getItems() {
    return dataList;
  }

  @Override
  public void setEventId(String clickEventName) {
    // Event setters also push the value to the adapter once it exists: the id goes to setText1,
    // the click name to setText2 and the down name to setText3.
    super.setEventId(clickEventName);
    if(adapter != null) adapter.setText1(clickEventName);
  }

  @Override
  public void setDownEventName(String downEventName) {
    super.setDownEventName(downEventName);
    if(adapter != null) {adapter.setText3(downEventName);}
  }

  public void setItemOffset(float sizeDp) {
    if (recyclerView != null) {
      recyclerView.applyDividerSizeDp(sizeDp);
    }
  }

  public void setDividerDrawable(Drawable divider) {
    if (recyclerView != null) {
      recyclerView.setHorizontalDivider(divider);
    }
  }

  public void applyDefaultSpacing() {
    recyclerView.applyDividerSize(getResources().getDimensionPixelSize(R.dimen.h0));
  }

  @Override
  public void setClickEventName(String clickEventName) {
    super.setClickEventName(clickEventName);
    if(adapter != null) {adapter.setText2(clickEventName);}
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }

  public void setEmptyText(String emptyText) {
    this.emptyMessage = emptyText;
  }

  public void setEmptyDrawable(Drawable divider) {
    if (recyclerView != null) {
      recyclerView.setVerticalDivider(divider);
    }
  }

  public void refreshDelayed(long refreshDelayed) {
    // Removing before posting merges calls within the delay into one refresh: with a 300 ms delay,
    // calls at 0 and 100 ms give a single refresh at 400 ms.
    HandlerUtils.removeCallbacks(handler, notifyDataRunnable);
    HandlerUtils.postDelayed(handler, notifyDataRunnable, refreshDelayed);
  }

  @Override
  public boolean isEmptyView() {
    // && binds before ||, so this is true when the adapter exists and allows preload, or when the
    // base class says so.
    return adapter != null && adapter.allowsPreload() || super.isEmptyView();
  }

  @Override
  public void scrollToTop() {
    recyclerView.scrollToPosition(0);
  }

  public void notifyItemChangedPayload(int index, Object payload) {
    adapter.notifyItemChanged(index, payload);
  }

  public void notifyItemRangeChanged(int positionStart, int itemCount) {
    adapter.notifyItemRangeChanged(positionStart, itemCount);
  }

  public void notifyItemRangeInserted(int positionStart, int itemCount) {
    adapter.notifyItemRangeInserted(positionStart, itemCount);
  }

  public void onLoadMoreRange(int selectionIndex, int offset) {
  }

  public void onScrollStateChanged2(RecyclerView recyclerView,
      int newState) {
  }

  public abstract void onScrolled2(RecyclerView recyclerView, int dx,
      int dy);

  @Override
  public int getLayoutId() {
    // Read by createRootView before the view exists, and a positive getExtraCount also sets
    // auto-finish on the presenter.
    if (getExtraCount() > 0) {
      presenter.setAutoFinish(true);
    }
    return getExtraCount() > 0 ? R.layout.g8 : R.layout.f8;
  }

  /**
   * A positive count selects the pull-to-refresh list layout.
   */
  public int getExtraCount() {
    return 0;
  }

  /**
   * Kept in a field so refreshDelayed can remove the same instance it posted.
   */
  public Runnable notifyDataRunnable = new Runnable() {
    @Override
    public void run() {
      refresh();
    }
  };

  /**
   * Created with the instance, added in onViewReady and removed by unregisterScrollListener; it
   * forwards both callbacks to the overridable hooks.
   */
  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      onScrollStateChanged2(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      onScrolled2(recyclerView, dx, dy);
    }

  };

  @Override
  public void onDestroy() {
    // super.onDestroy clears handler messages, including a pending notifyDataRunnable, before the
    // adapter drops its items.
    super.onDestroy();
    if(adapter != null) {
      adapter.clearItems();
    }
  }
}
