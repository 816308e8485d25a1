/*
 * Robolectric tests of the wiki home, the category article lists and search, against the stub
 * server. The lists are paged: the tests count data rows without the footer, load the next page by
 * clicking the footer or dragging the list up, and read the footer's label to tell whether more
 * pages are left. Some tests stop the server so that a load fails, then start a new one before
 * retrying.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.scroll.ScrollListView;

import org.junit.Test;

/** J16 wiki home, J17 category list, J18 search. */
public class WikiListTest extends WikiTestBase {

    @Test
    public void tilesOpenTheirCategoriesAndSearch() {
        Activity home = launch(PregnancyWikiActivity.class);
        // Tiles and titles are paired by index: the list started by each tile must show the
        // matching category name in its title bar.
        int[] tiles = {R.id.preg_wiki_foods, R.id.preg_wiki_checks, R.id.preg_wiki_babys, R.id.preg_wiki_edus,
                R.id.preg_wiki_diseases, R.id.preg_wiki_symptoms, R.id.preg_wiki_registerations,
                R.id.preg_wiki_healthes, R.id.preg_wiki_senses};
        String[] titles = {"孕妈食谱", "孕期产检", "胎儿发育", "胎教指南", "孕期疾病", "孕期症状", "办证手续", "孕期保健", "临床须知"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Activity list = next(home);
            assertEquals(titles[i], ((TextView) list.findViewById(R.id.title_bar_title)).getText().toString());
        }
        home.findViewById(R.id.preg_wiki_search).performClick();
        // The search tile starts the search screen rather than a category list.
        assertTrue(next(home) instanceof PregnancyWikiSearchActivity);
        home.findViewById(R.id.title_bar_back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryPagesOnAndRowOpensArticle() {
        // Category 1001 fills one page of 5 rows and has one more on the next page, after which
        // the footer reads that there is no more.
        Activity screen = open(PregnancyWikiArticleListActivity.class, "category_id", "1001");
        ListView list = list(screen, R.id.article_list);
        waitFor(() -> rows(list) == 5);
        assertTrue(texts(list).contains("孕早期吃什么"));
        assertEquals("上拉加载更多", footerText(list));
        footer(list).performClick();
        waitFor(() -> rows(list) == 6);
        assertEquals("没有更多了", footerText(list));
        // Position 1 is the second row, whose article id is 102.
        list.performItemClick(null, 1, 1);
        assertEquals("102", shadowOf(screen).getNextStartedActivity().getStringExtra("article_id"));
    }

    @Test
    public void emptyCategoryShowsTips() {
        // An empty category shows the empty tip in the loading view and hides the list.
        Activity screen = open(PregnancyWikiArticleListActivity.class, "category_id", "1007");
        waitFor(() -> texts(screen.findViewById(R.id.article_list_loading)).contains("现在还木有内容哦~"));
        assertEquals(View.GONE, screen.findViewById(R.id.article_list).getVisibility());
    }

    @Test
    public void errorRetryLoadsFirstPage() throws Exception {
        server.stop();
        Activity screen = open(PregnancyWikiArticleListActivity.class, "category_id", "1003");
        View retry = screen.findViewById(R.id.include_page_data_tips_action);
        waitFor(() -> retry.isShown());
        restartServer();
        retry.performClick();
        ListView list = list(screen, R.id.article_list);
        // Both the row and the list's visibility are waited on, since the list only shows once the
        // retried page arrives.
        waitFor(() -> rows(list) == 1 && list.isShown());
        assertTrue(texts(list).contains("宝宝在肚子里怎么长大"));
    }

    @Test
    public void searchFindsAndPagesOn() {
        Activity screen = launch(PregnancyWikiSearchActivity.class);
        TextView input = (TextView) screen.findViewById(R.id.preg_wiki_search_input);
        View button = screen.findViewById(R.id.preg_wiki_search_button);
        // An empty input only toasts, with no search sent.
        button.performClick();
        assertEquals("请输入搜索词", toast());

        input.setText("孕");
        button.performClick();
        ListView list = list(screen, R.id.preg_wiki_search_result);
        // The keyword matches exactly two pages of results: 5 rows, then 10 with no more left.
        waitFor(() -> rows(list) == 5 && list.isShown());
        footer(list).performClick();
        waitFor(() -> rows(list) == 10);
        assertEquals("没有更多了", footerText(list));
        list.performItemClick(null, 0, 0);
        assertEquals("101", shadowOf(screen).getNextStartedActivity().getStringExtra("article_id"));
        View clear = screen.findViewById(R.id.preg_wiki_search_clear);
        assertTrue(clear.isShown());
        // Clearing empties the input and hides the clear button but leaves the result list shown.
        clear.performClick();
        assertTrue(input.getText().length() == 0 && !clear.isShown() && list.isShown());

        input.setText("火星");
        button.performClick();
        // A keyword with no match shows the empty view in place of the list.
        waitFor(() -> screen.findViewById(R.id.preg_wiki_search_empty).isShown());
        assertFalse(list.isShown());
    }

    /** Drags up by 200 px and lets go; gives the footer's label before the release. */
    private static String pullUp(ScrollListView view) {
        // Down at 300, a 10 px move, then a move to 100 (200 px up from the start), then the
        // release at 100.
        float[] ys = {300, 290, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        String label = null;
        for (int i = 0; i < 4; i++) {
            // Down time 0, the action at x 100 and the given y, meta state 0; each event is
            // recycled after it is dispatched.
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            // The label read after the third event is kept on the release, so the result is the
            // footer's label at the end of the drag.
            label = i == 3 ? label : footerText(view.getRefreshableView());
        }
        return label;
    }

    @Test
    public void pullUpLoadsMoreAtTheEndOnly() {
        Activity screen = open(PregnancyWikiArticleListActivity.class, "category_id", "1001");
        ScrollListView view = (ScrollListView) screen.findViewById(R.id.article_list);
        ListView list = view.getRefreshableView();
        waitFor(() -> rows(list) == 5);
        // Short of the end the drag scrolls the list to it.
        assertEquals("上拉加载更多", pullUp(view));
        // The first drag only scrolled the list to its end; the row count below proves it loaded
        // nothing.
        waitFor(() -> !list.canScrollList(1));
        assertEquals(5, rows(list));
        // At the end the same drag switches the label to release-to-load, and the release loads
        // the sixth row.
        assertEquals("松开加载更多", pullUp(view));
        waitFor(() -> rows(list) == 6);
    }

    @Test
    public void loadMoreRunsOnceAndRetriesTheFailedPage() throws Exception {
        Activity screen = open(PregnancyWikiArticleListActivity.class, "category_id", "1001");
        ListView list = list(screen, R.id.article_list);
        waitFor(() -> rows(list) == 5);
        server.stop();
        // The failed load toasts and puts the footer back to its pull-up label, so the page can be
        // asked for again.
        footer(list).performClick();
        waitFor(() -> "加载失败，请稍后重试".equals(toast()));
        assertEquals("上拉加载更多", footerText(list));
        restartServer();
        // Two quick clicks: one loads the failed page, and the other must not start a second load.
        footer(list).performClick();
        footer(list).performClick();
        long end = System.currentTimeMillis() + 500;
        // Waits 500 ms of wall time so that a duplicate load would have had time to add rows.
        waitFor(() -> System.currentTimeMillis() > end);
        // Six rows: the one missing row came back once, not twice and not skipped.
        assertEquals(6, rows(list));
    }
}
