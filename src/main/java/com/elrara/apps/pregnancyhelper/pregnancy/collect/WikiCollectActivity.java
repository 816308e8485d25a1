/*
 * Shows the user's collected wiki articles in a paged list, ten at a time. The shared
 * CollectManager supplies the pages. A CollectObserver registered here keeps adapter entries in
 * step with updates and removals, while LoadMoreListener appends further pages. Tapping opens an
 * article or, for a removed one, offers to delete it; a long press offers to uncollect it. The
 * observer is unregistered in onDestroy.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.common.adapter.MultiTypeListAdapter;
import com.elrara.apps.pregnancyhelper.common.dialog.ConfirmDialog;
import com.elrara.apps.pregnancyhelper.common.dialog.ListDialog;
import com.elrara.apps.pregnancyhelper.common.scroll.ScrollListView;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiArticleDetailActivity;
import com.elrara.libs.common.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文章收藏
 */
public class WikiCollectActivity extends AppBaseActivity {
    private PageDataTips emptyView;

    /**
     * Package-visible so that LoadMoreListener can set the remaining count.
     */
    ScrollListView listView;

    MultiTypeListAdapter<CollectAdapter> adapter;

    /**
     * Backing list of the adapter; CollectObserver and appendItems change it directly and then
     * notify the adapter.
     */
    List<CollectAdapter> items = new ArrayList<CollectAdapter>();

    private CollectListener collectListener;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WikiCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_collect);
        initViews();
    }

    /**
     * The empty view and the adapter must exist before loadCollects, because appending notifies
     * the adapter and updates the empty view.
     */
    private void initViews() {
        registerCollectListener();
        initTitleBar();
        initEmptyView();
        initListView();
        adapter = new MultiTypeListAdapter<CollectAdapter>(items);
        ListView refreshable = listView.getRefreshableView();
        refreshable.setAdapter(adapter);
        loadCollects();
    }

    private void registerCollectListener() {
        collectListener = new CollectObserver(this);
        CollectManager.getInstance(getApplicationContext()).addListener(collectListener);
    }

    private void initListView() {
        listView = (ScrollListView) findViewById(R.id.scroll_list_view);
        listView.setPullRefreshEnabled(false);
        listView.setOnRefreshListener(new LoadMoreListener(this));
    }

    private void initEmptyView() {
        try {
            emptyView = new PageDataTips(findViewById(R.id.empty_tips));
            emptyView.setTitle("还没有收藏文章哦");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        TitleBar titleBar = new TitleBar(getWindow().getDecorView());
        titleBar.getBackButton().setText("返回");
        titleBar.setBackClickListener(new BackClickListener(this));
        titleBar.getTitleView().setText("我的收藏");
    }

    /**
     * Verifies and shows the first page. The remaining count tells the list how many more collects
     * load-more can bring; for example, 25 collects with 10 shown leaves 15.
     */
    private void loadCollects() {
        CollectManager manager = CollectManager.getInstance(getApplicationContext());
        manager.verifyArticles(items.size());
        appendItems(manager.getPage(items.size()));
        listView.setRemainingCount(manager.getCount() - items.size());
    }

    /**
     * Wraps each collect in a new adapter entry and refreshes only once, after the whole batch.
     */
    void appendItems(List<CollectItem> newItems) {
        for(CollectItem item : newItems) {
            items.add(createItem(item));
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * An empty list shows the empty state.
     */
    final void updateEmptyView() {
        if (items.isEmpty()) {
            emptyView.showEmpty();
        } else {
            emptyView.hide();
        }
    }

    /**
     * Each entry gets its own long-click and click listeners bound to this item.
     */
    CollectAdapter createItem(CollectItem item) {
        return new CollectAdapter(item,  new CollectLongClickListener(WikiCollectActivity.this, item),  new ArticleClickListener(this, item));
    }

    /**
     * Only available articles open. For a removed one, the confirm dialog's DeleteConfirmListener
     * removes it from the collects.
     */
    final void openArticle(CollectItem item) {
        if (item.isAvailable()) {
            PregnancyWikiArticleDetailActivity.start(WikiCollectActivity.this, item.getId());
        } else {
            new ConfirmDialog(WikiCollectActivity.this, "该文章已被小编撤下啦\n需要删除该文章吗？", "取消", "删除文章", new DeleteConfirmListener(WikiCollectActivity.this, item)).show();
        }
    }

    /**
     * The list dialog has a single entry, so any pick cancels the collect.
     */
    final void showCollectMenu(CollectItem item) {
        List<String> menuItems = new ArrayList<String>();
        menuItems.add("取消收藏");
        ListDialog dialog = new ListDialog(WikiCollectActivity.this, menuItems);
        dialog.setOnItemClickListener(new CancelCollectItemListener(WikiCollectActivity.this, item));
        dialog.show();
    }

    /**
     * Only the manager changes here; the registered observer then removes the row and refreshes
     * the view.
     */
    final void cancelCollect(CollectItem item) {
        CollectManager.getInstance(getApplicationContext()).removeCollect(item.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager outlives this screen, so without this removal it would keep calling back
        // into a destroyed activity.
        CollectManager.getInstance(getApplicationContext()).removeListener(collectListener);
    }
}
