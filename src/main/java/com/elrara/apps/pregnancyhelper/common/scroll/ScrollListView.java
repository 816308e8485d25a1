package com.elrara.apps.pregnancyhelper.common.scroll;

import android.content.Context;
import android.support.v4.widget.ListViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.elrara.apps.pregnancyhelper.common.scroll.footer.PullRefreshFooter;

/**
 * A list with pull-down refresh and a pull-up "load more" footer. The footer is the inner list's
 * only extra row and comes after the data, so rows keep positions 0..n-1. The listener's owner
 * reports each load's end through the state calls; until then no other load of that kind starts.
 */
public class ScrollListView extends SwipeRefreshLayout {
    private ListView listView;
    private PullRefreshFooter footer;

    RefreshListener refreshListener;

    /**
     * More pages remain until a state call says otherwise.
     */
    private boolean hasMore = true;
    private boolean loadingMore = false;

    /**
     * pulling is set while a touch moves on after the end of the list was reached at pullStartY,
     * releasing once it has pulled further than the footer's height.
     */
    private boolean pulling = false;
    private boolean releasing = false;
    private float pullStartY;

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        footer = new PullRefreshFooter(context, 0);
        footer.setOnClickListener(new FooterClickListener(this));
        // Not selectable, so the list's item clicks never report the footer.
        listView.addFooterView(footer, null, false);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        super.setOnRefreshListener(new PullDownListener(this));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Turns pull-down refresh on or off; load-more works either way.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * The inner list gets the touches, so its listener is the one that sees them.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        listView.setOnTouchListener(listener);
    }

    /**
     * Shows the refreshing state for a load started in code; the listener is not called.
     */
    public void showRefreshing() {
        setRefreshing(true);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * Ends the refresh and sets the load-more state as setLoadMoreState does.
     */
    public void completeRefresh(int state) {
        finishRefresh();
        setLoadMoreState(state);
    }

    /**
     * Shows the footer loading; no further load-more starts until the load is reported.
     */
    public void setLoadingMore() {
        loadingMore = true;
        footer.showRefreshing();
    }

    /**
     * 1 when more pages remain, 0 after the last page.
     */
    public void setLoadMoreState(int state) {
        loadingMore = false;
        hasMore = state == 1;
        showFooterState();
    }

    public void setRemainingCount(int count) {
        setLoadMoreState(count > 0 ? 1 : 0);
    }

    /**
     * Ends a failed load. The same page can be asked for again by pulling up or tapping the footer.
     */
    public void onLoadMoreFailed() {
        loadingMore = false;
        showFooterState();
    }

    private void showFooterState() {
        if (hasMore) {
            footer.showIdle();
        } else {
            footer.showDisabled();
        }
    }

    private boolean canLoadMore() {
        return refreshListener != null && hasMore && !loadingMore && !isRefreshing();
    }

    final void loadMore() {
        if (canLoadMore()) {
            refreshListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!canLoadMore() || ListViewCompat.canScrollList(listView, 1)) {
                    pulling = false;
                } else if (!pulling) {
                    pulling = true;
                    pullStartY = event.getY();
                }
                showPullState(pulling && pullStartY - event.getY() > footer.getHeight());
                break;
            case MotionEvent.ACTION_UP:
                boolean release = releasing;
                pulling = false;
                showPullState(false);
                if (release) {
                    loadMore();
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                showPullState(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void showPullState(boolean release) {
        if (release != releasing) {
            releasing = release;
            if (release) {
                footer.showRelease();
            } else {
                footer.showPull();
            }
        }
    }
}
