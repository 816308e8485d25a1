/*
 * Robolectric tests of the article detail screen, opened with an "article_id" extra against the
 * stub server set up by the base classes. Each test opens the screen, waits for the background
 * load and then checks the rendered list, the share chooser, the back button or the collect
 * toggle. The toggle is checked both in the local CollectManager store and, once signed in,
 * against the server's collect answers. Collect tests empty the store first because it outlives
 * each test. Tests that stop the server start a new one with restartServer before they expect a
 * load to succeed.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectItem;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J19 article detail, J20 collect and uncollect. */
public class ArticleDetailTest extends WikiTestBase {

    /**
     * Returns only once the detail list is shown, that is once the article has loaded, so callers
     * can read its rows and the collect icon at once.
     */
    private Activity detail(String id) {
        Activity screen = open(PregnancyWikiArticleDetailActivity.class, "article_id", id);
        waitFor(() -> screen.findViewById(R.id.article_detail_list).isShown());
        return screen;
    }

    private static boolean collectedIcon(Activity screen) {
        TextView text = (TextView) screen.findViewById(R.id.preg_wiki_collect_text);
        // Index 0 of the compound drawables is the left one, and the shadow reports the resource
        // it was made from, which gives the on or off state without comparing bitmaps.
        int res = shadowOf(text.getCompoundDrawables()[0]).getCreatedFromResId();
        // Fails on any other drawable, so a missing or unrelated icon cannot pass as "not
        // collected".
        assertTrue(res == R.drawable.ic_collect_art_black_on || res == R.drawable.ic_collect_art_black_normal);
        return res == R.drawable.ic_collect_art_black_on;
    }

    /**
     * Only the list's current child views are searched, so an image row that has no view yet is
     * not found.
     */
    private static boolean hasImage(View view) {
        ListView list = (ListView) view;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.article_image) instanceof ImageView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void detailShowsHeaderAndBlocks() {
        Activity screen = detail("101");
        View list = screen.findViewById(R.id.article_detail_list);
        List<String> shown = texts(list);
        // Passing the shown texts as the message prints them all when the title or the count 121
        // is missing.
        assertTrue(shown.toString(), shown.contains("孕早期吃什么") && shown.contains("121"));
        assertTrue(shown.contains("孕早期胎儿需要的营养不多，关键是吃得下。"));
        assertTrue(shown.contains("选择清淡易消化的食物，多吃新鲜蔬菜水果。"));
        assertTrue(hasImage(list));

        // The share tap starts a chooser whose wrapped intent carries the text: it starts with the
        // first text block and ends with the article id.
        screen.findViewById(R.id.preg_wiki_share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("孕早期胎儿需要的营养不多") && text.endsWith("101"));

        screen.findViewById(R.id.title_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownArticleTellsDeletedAndCloses() {
        // Opened directly rather than through detail(), because the list never shows for an id the
        // stub does not know; the stub answers code 124 and the screen toasts and finishes.
        Activity screen = open(PregnancyWikiArticleDetailActivity.class, "article_id", "999");
        waitFor(() -> screen.isFinishing());
        assertEquals("该内容已被删除~", toast());
    }

    @Test
    public void collectAndUncollectLocally() {
        clearCollects();
        Activity screen = detail("102");
        // The store was just cleared and no one is signed in, so the toggle works on the local
        // store only.
        assertFalse(collectedIcon(screen));
        screen.findViewById(R.id.preg_wiki_collect).performClick();
        assertTrue(collectedIcon(screen));
        CollectManager manager = CollectManager.getInstance(app);
        // The stored item takes its title and category from the loaded article.
        assertEquals("叶酸怎么补", manager.getPage(0).get(0).getTitle());
        assertEquals("孕妈食谱", manager.getPage(0).get(0).getCategory());
        // A second screen for the same id shows the icon on, so the state is read from the store,
        // not kept by the first screen.
        assertTrue(collectedIcon(detail("102")));

        screen.findViewById(R.id.preg_wiki_collect).performClick();
        assertFalse(collectedIcon(screen) || manager.containsCollect("102"));
        assertEquals("已取消收藏", toast());
    }

    @Test
    public void signedInCollectFollowsServer() {
        clearCollects();
        // Signed in as account "7", so each tap also reaches the server's add or delete path.
        signIn("7");
        Activity screen = detail("201");
        View collect = screen.findViewById(R.id.preg_wiki_collect);
        // Collect, cancel, collect: each tap toasts at once and again on the server's answer. The
        // third answer is no code 19, so the server dropped the collect on the cancel.
        for (int tap = 1; tap <= 3; tap++) {
            collect.performClick();
            // Each tap gives two toasts, so after tap n the total is 2n; for the third tap the
            // wait is for 6. Waiting here keeps a tap from overlapping the previous server answer.
            int toasts = 2 * tap;
            waitFor(() -> ShadowToast.shownToastCount() == toasts);
        }
        assertEquals("收藏成功", toast());
        // Cancelling in my collects is local only: the server still holds the collect.
        CollectManager.getInstance(app).removeCollect("201");
        // The store no longer holds 201 but the server does, so the new screen starts with the
        // icon off.
        Activity again = detail("201");
        assertFalse(collectedIcon(again));
        again.findViewById(R.id.preg_wiki_collect).performClick();
        // The server answers code 19 for the repeated add; the screen toasts that and still turns
        // the icon on.
        waitFor(() -> "已经收藏过了".equals(toast()));
        assertTrue(collectedIcon(again));
    }

    @Test
    public void errorRetryLoadsArticle() throws Exception {
        // With the server stopped before opening, the load fails and the tips view with its retry
        // action shows; the retry only succeeds against the new server.
        server.stop();
        Activity screen = open(PregnancyWikiArticleDetailActivity.class, "article_id", "601");
        View retry = screen.findViewById(R.id.include_page_data_tips_action);
        waitFor(() -> retry.isShown());
        restartServer();
        retry.performClick();
        waitFor(() -> texts(screen.findViewById(R.id.article_detail_list)).contains("孕吐怎么缓解"));
    }

    /** Collect on an article that could not be loaded has nothing to store, so my collects stay as they were. */
    @Test
    public void collectBeforeArticleLoadsKeepsCollects() {
        clearCollects();
        CollectManager manager = CollectManager.getInstance(app);
        manager.addCollect(new CollectItem("101", "孕早期吃什么", 121, "", "孕妈食谱"));
        server.stop();
        // The server is down, so article 102 never loads and the collect tap has nothing to store.
        Activity screen = open(PregnancyWikiArticleDetailActivity.class, "article_id", "102");
        waitFor(() -> screen.findViewById(R.id.include_page_data_tips_action).isShown());
        screen.findViewById(R.id.preg_wiki_collect).performClick();
        assertEquals(1, manager.getCount());
        assertTrue(manager.containsCollect("101"));
    }

    /** A collect or uncollect the server did not take is undone on the screen and in my collects. */
    @Test
    public void signedInCollectFailureRevertsLocalState() throws Exception {
        clearCollects();
        signIn("8");
        Activity screen = detail("301");
        View collect = screen.findViewById(R.id.preg_wiki_collect);
        CollectManager manager = CollectManager.getInstance(app);
        // Stopped after the article loaded, so only the collect request fails and the screen must
        // undo its own change.
        server.stop();
        collect.performClick();
        waitFor(() -> "收藏失败，请检查网络".equals(toast()));
        assertFalse(collectedIcon(screen) || manager.containsCollect("301"));
        restartServer();
        collect.performClick();
        // Four toasts: two from the failed tap and two from this one, whose collect the server
        // takes.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        server.stop();
        collect.performClick();
        waitFor(() -> "取消收藏失败，请检查网络".equals(toast()));
        assertTrue(collectedIcon(screen) && manager.containsCollect("301"));
    }
}
