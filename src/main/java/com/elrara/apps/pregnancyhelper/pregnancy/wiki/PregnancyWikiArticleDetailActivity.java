/*
 * Shows one wiki article as a list: a header, the content blocks, a footer strip, and a bottom bar
 * with share and collect. onCreate creates the API client and an empty WikiArticle, reads the id
 * from the intent, builds the views, and then loadArticle shows loading and requests the detail;
 * ArticleLoadListener fills article and calls updateCollectIcon and showContent, or showError, or
 * finish. article and headerView are package-private because that listener uses them. Collect taps
 * update the local CollectManager and the icon at once, then notify the server through
 * updateCollect.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectItem;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectManager;

public class PregnancyWikiArticleDetailActivity extends AppBaseActivity {
    /**
     * Overwritten from the "article_id" extra; it becomes null if the extra is absent.
     */
    private String articleId = "";
    private WikiApi requester;
    /**
     * Created empty before the views are built so the adapter can be handed its content list;
     * ArticleLoadListener fills it later with copyFrom.
     */
    WikiArticle article;

    private ListView listView;
    ArticleHeaderView headerView;
    private ArticleAdapter adapter;
    private TextView collectTextView;
    private PageDataTips statusView;

    private View.OnClickListener clickListener = new DetailClickListener(this);

    public static void start(Activity activity, String articleId) {
        Intent intent = new Intent(activity, PregnancyWikiArticleDetailActivity.class);
        intent.putExtra("article_id", articleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preg_wiki_detail);

        // initData must come before initViews because initList reads article.getContents(), and
        // initViews must come before loadArticle because showLoading uses listView.
        initData();
        readArticleId();
        initViews();

        loadArticle();
    }

    private void initData() {
        requester = new WikiApi(this);
        article = new WikiArticle();
    }

    private void readArticleId() {
        Intent intent = getIntent();
        articleId = intent.getStringExtra("article_id");
    }

    private void initViews() {
        initTitleBar();
        initList();
        initBottomBar();
        initStatusView();
    }

    private void initTitleBar() {
        findViewById(R.id.title_bar_back).setOnClickListener(clickListener);
        ((TextView)findViewById(R.id.title_bar_title)).setText("文章");
    }

    private void initList() {
        listView = (ListView) findViewById(R.id.article_detail_list);
        addHeader();
        addFooter();

        // The adapter keeps this list reference; notifyDataSetChanged in showContent makes the
        // list redraw from it.
        adapter = new ArticleAdapter(this, article.getContents());
        listView.setAdapter(adapter);
    }

    private void addHeader() {
        headerView = new ArticleHeaderView(this);
        listView.addHeaderView(headerView.getView());
    }

    /**
     * Adds a 10 dp gray strip as the last row of the list.
     */
    private void addFooter() {
        View footer = new View(this);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                com.vanchu.libs.common.util.DisplayUtil.dpToPx(this, 10)));
        footer.setBackgroundColor(getResources().getColor(R.color.gray));
        listView.addFooterView(footer);
    }

    private void initBottomBar() {
        findViewById(R.id.preg_wiki_share).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_collect).setOnClickListener(clickListener);

        collectTextView = (TextView) findViewById(R.id.preg_wiki_collect_text);
    }

    /**
     * The show methods below check statusView for null before using it.
     */
    private void initStatusView() {
        View v = findViewById(R.id.article_detail_loading);
        try {
            statusView = new PageDataTips(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusView.setRetryAction(new ArticleRetryListener(this));
    }


    /**
     * Called from onCreate and from the retry action; each call sends a new request with a new
     * listener.
     */
    final void loadArticle() {
        showLoading();
        requester.loadArticleDetail(articleId, new ArticleLoadListener(this));
    }

    /**
     * The icon follows article.isCollected(), so this must run after the flag changes.
     */
    final void updateCollectIcon() {
        if (article.isCollected()) {
            collectTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collect_art_black_on, 0, 0, 0);
        } else {
            collectTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collect_art_black_normal, 0, 0, 0);
        }
    }

    final void shareArticle() {
        if (null == article) {
            return;
        }

        ArticleShareHelper helper = new ArticleShareHelper(this);
        helper.share(article);
    }

    /**
     * Flips the collected state, updates the local collection and shows a tip, then refreshes the
     * icon and tells the server.
     */
    final void toggleCollect() {
        // Until the article is in there is nothing to collect.
        if (article.getArticleId() == null) {
            return;
        }
        // The new state is the opposite of the current flag; it decides both the local action and
        // the value sent to the server.
        boolean collect = ! article.isCollected();

        if (collect) {
            article.setCollected(true);

            CollectManager.getInstance(this).addCollect(
                    new CollectItem(article.getArticleId(), article.getTitle(), article.getViews(),
                            article.getImageUrl(), article.getCategory()));

            com.vanchu.libs.common.ui.Tip.show(this, R.string.collect_succ);
        } else {
            article.setCollected(false);

            CollectManager.getInstance(this).removeCollect(article.getArticleId());

            com.vanchu.libs.common.ui.Tip.show(this, R.string.collect_cancel);
        }

        updateCollectIcon();
        // The server is told after the local change; CollectResultCallback receives the state that
        // was sent.
        requester.updateCollect(articleId, collect, new CollectResultCallback(this, collect));
    }

    /**
     * The list stays hidden while loading or showing an error, so the status view alone fills the
     * area.
     */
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

    final void showContent() {
        if (statusView != null) {
            statusView.hide();
        }
        // Notifying before the list becomes visible makes it show the loaded blocks rather than
        // the empty list.
        adapter.notifyDataSetChanged();
        listView.setVisibility(View.VISIBLE);
    }

}
