/*
 * Article search screen. The search button, through SearchClickListener, calls search, which
 * stores the keyword, clears the page token and sends the first request; SearchKeywordCallback
 * replaces the results. Reaching the end of the list triggers SearchRefreshListener.onLoadMore,
 * which sends the saved token with resultCallback, and that callback appends the next page. The
 * keyword and pageToken fields carry the query from the first page to the later ones, and touching
 * the list or tapping the title calls hideKeyboard.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.common.dialog.LoadingDialog;
import com.elrara.apps.pregnancyhelper.common.scroll.ScrollListView;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

import java.util.ArrayList;
import java.util.List;

public class PregnancyWikiSearchActivity extends AppBaseActivity {

    EditText searchInput;

    ScrollListView resultList;
    /**
     * Shared with the adapter by reference; both callbacks change it and then notify the adapter.
     */
    List<Article> results;
    ArticleListAdapter adapter;

    WikiApi requester;
    /**
     * Empty means there is no further page, and SearchRefreshListener skips loading more while it
     * is empty.
     */
    String pageToken = "";
    String keyword;

    private Button searchButton;
    private TextView emptyView;

    /**
     * One shared instance handles every page after the first, and each page is appended.
     */
    ArticleListListener resultCallback = new SearchResultCallback(this);


    private View.OnClickListener clickListener = new SearchClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preg_wiki_search);

        initData();
        initViews();
    }

    private void initData() {
        requester = new WikiApi(this);

        results = new ArrayList<Article>();
    }

    private void initViews() {
        initTitleBar();
        initSearchBar();
        initResultList();
    }

    private void initTitleBar() {
        findViewById(R.id.title_bar_back).setOnClickListener(clickListener);
        TextView titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText("文章搜索");
        titleView.setOnClickListener(clickListener);
    }

    private void initSearchBar() {
        searchInput = (EditText) findViewById(R.id.preg_wiki_search_input);
        searchButton = (Button) findViewById(R.id.preg_wiki_search_button);
        ImageButton emptyButton = (ImageButton) findViewById(R.id.preg_wiki_search_clear);

        searchButton.setOnClickListener(clickListener);
        emptyButton.setOnClickListener(clickListener);
        searchInput.addTextChangedListener(new SearchInputWatcher(this, emptyButton));
    }

    private void initResultList() {
        resultList = (ScrollListView)findViewById(R.id.preg_wiki_search_result);
        emptyView = (TextView) findViewById(R.id.preg_wiki_search_empty);

        // Pull-to-refresh is off and the list starts hidden until the first reply arrives.
        resultList.setPullRefreshEnabled(false);
        resultList.setVisibility(View.GONE);
        resultList.setOnTouchListener(new SearchTouchListener(this));
        resultList.setOnRefreshListener(new SearchRefreshListener(this));
        resultList.getRefreshableView().setOnItemClickListener(new SearchItemClickListener(this));

        adapter = new ArticleListAdapter(this, results);
        resultList.getRefreshableView().setAdapter(adapter);
    }


    /**
     * Overwrites the keyword and clears the token, so later pages continue this query rather than
     * an earlier one.
     */
    final void search(String keyword) {
        LoadingDialog.showWithMessage(this, "正在搜索...");

        this.keyword = keyword;
        pageToken = "";

        resultList.setLoadingMore();
        requester.searchArticles(keyword, pageToken, new SearchKeywordCallback(this));
    }

    /**
     * Shows the empty-result view when the results list has no items.
     */
    final void updateResultVisibility() {
        if (results.size() > 0) {
            resultList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    final void hideKeyboard() {
        com.vanchu.libs.common.a.g keyboardHelper = new com.vanchu.libs.common.a.g(this);
        keyboardHelper.a(searchInput);
    }
}
