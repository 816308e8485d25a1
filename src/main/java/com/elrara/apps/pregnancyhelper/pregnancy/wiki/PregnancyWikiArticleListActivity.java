/*
 * Paged list of articles in one category. The category id from the intent sets the title through
 * categoryTitle and is sent with every request. loadFirstPage requests with an empty page token
 * and handles the reply in ArticleListCallback; loadNextPage sends the saved pageToken and uses
 * ArticleMoreCallback. Those callbacks, along with the paging, item-click and retry listeners,
 * work through the package-private articles, adapter, listView, pageToken and show methods.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.common.scroll.ScrollListView;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

import java.util.ArrayList;
import java.util.List;

public class PregnancyWikiArticleListActivity extends AppBaseActivity {

    private String categoryId;
    private WikiApi requester;
    /**
     * Shared with the adapter by reference, so filling it and then notifying the adapter updates
     * the list.
     */
    List<Article> articles;

    ArticleListAdapter adapter;
    ScrollListView listView;
    private PageDataTips statusView;

    /**
     * Token for the next page; it is set outside this class, and here only loadNextPage reads it.
     */
    String pageToken;

    private View.OnClickListener clickListener = new ListClickListener(this);

    public static void start(Activity activity, String categoryId) {
        Intent intent = new Intent(activity, PregnancyWikiArticleListActivity.class);
        intent.putExtra("category_id", categoryId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preg_wiki_list);

        initData();

        initTitleBar();

        // The status view starts in its loading state with the list hidden until a callback
        // chooses content, empty or error.
        showLoading();
        loadFirstPage();
    }

    private void initData() {
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("category_id");

        requester = new WikiApi(this);

        articles = new ArrayList<Article>();
    }

    /**
     * Also builds the list and the status view, so it must run before showLoading and
     * loadFirstPage, which use them.
     */
    private void initTitleBar() {
        findViewById(R.id.title_bar_back).setOnClickListener(clickListener);
        ((TextView)findViewById(R.id.title_bar_title)).setText(categoryTitle(categoryId));

        initList();

        initStatusView();
    }

    private void initList() {
        listView = (ScrollListView) findViewById(R.id.article_list);
        adapter = new ArticleListAdapter(this, articles);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(new ArticleItemClickListener(this));
        listView.setOnRefreshListener(new ListPagingListener(this));
    }

    private void initStatusView() {
        View v = findViewById(R.id.article_list_loading);
        try {
            statusView = new PageDataTips(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusView.setTitle("现在还木有内容哦~");

        statusView.setRetryAction(new ListRefreshListener(this));
    }

    final void loadFirstPage() {
        listView.showRefreshing();

        // An empty page token asks for the first page.
        requester.loadCategory(categoryId, "", new ArticleListCallback(this));
    }

    /**
     * Sends the saved pageToken so the server returns the page that follows the last one loaded.
     */
    final void loadNextPage() {
        listView.setLoadingMore();

        requester.loadCategory(categoryId, pageToken, new ArticleMoreCallback(this));
    }

    /**
     * True while nothing has been loaded or when the category returned no articles.
     */
    final boolean isEmpty() {
        return articles.size() == 0;
    }

    final void showContent() {
        if (statusView != null) {
            statusView.hide();
        }
        listView.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        if (statusView != null) {
            statusView.startLoading();
        }
        listView.setVisibility(View.GONE);
    }

    final void showError() {
        if (statusView != null) {
            statusView.showError();
        }
        listView.setVisibility(View.GONE);
    }

    final void showEmpty() {
        if (statusView != null) {
            statusView.showEmpty();
        }
        listView.setVisibility(View.GONE);
    }

    /**
     * Maps the ids "1001" to "1009" to their titles; null or any other id gives an empty title.
     * These are the same ids PregnancyWikiClickListener passes to the list screen.
     */
    public static String categoryTitle(String categoryId) {
        if ("1001".equals(categoryId)) {
            return "孕妈食谱";
        } else if ("1002".equals(categoryId)) {
            return "孕期产检";
        } else if ("1003".equals(categoryId)) {
            return "胎儿发育";
        } else if ("1004".equals(categoryId)) {
            return "胎教指南";
        } else if ("1005".equals(categoryId)) {
            return "孕期疾病";
        } else if ("1006".equals(categoryId)) {
            return "孕期症状";
        } else if ("1007".equals(categoryId)) {
            return "办证手续";
        } else if ("1008".equals(categoryId)) {
            return "孕期保健";
        } else if ("1009".equals(categoryId)) {
            return "临床须知";
        } else {
            return "";
        }
    }

}
