/*
 * Exercises the saved-articles screen with collects seeded through the shared CollectManager and
 * article states that arrive from the server asynchronously. The collect helper clears the store
 * and adds items oldest first, so the list shows them newest first, ten to a page, with a
 * load-more footer. The tests cover paging, updated view counts, a withdrawn article's delete
 * prompt, cancelling from the long-press menu, the empty screen, a late verify answer for a page
 * whose items were partly removed, and loading the saved collects into a new manager.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.WikiTestBase;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J21 my collects. */
public class WikiCollectTest extends WikiTestBase {

    /**
     * Starts from an empty store and adds each id in order, every item titled "文章" plus its id
     * with view count 1, so the last id given is the newest.
     */
    private CollectManager collect(String... ids) {
        clearCollects();
        CollectManager manager = CollectManager.getInstance(app);
        for (String id : ids) {
            manager.addCollect(new CollectItem(id, "文章" + id, 1, "", "孕妈食谱"));
        }
        return manager;
    }

    @Test
    public void pagesMarksWithdrawnAndCancels() {
        // Newest first: 999, which the server doesn't know, heads the list.
        CollectManager manager = collect("101", "102", "103", "104", "105", "106", "201", "301", "401", "501", "601", "999");
        Activity screen = launch(WikiCollectActivity.class);
        ListView list = list(screen, R.id.scroll_list_view);
        waitFor(() -> texts(list).contains("文章被删除"));
        // Twelve collects, but the first page holds ten: 999, 601, 501, 401, 301, 201, 106, 105,
        // 104, 103.
        assertEquals(10, rows(list));
        assertEquals("文章999", texts(list.getChildAt(0)).get(0));
        // The second row, 601, gets its view count from the server, replacing the seeded 1.
        waitFor(() -> texts(list.getChildAt(1)).contains("132"));
        footer(list).performClick();
        // The footer loads the last two, 102 and 101; 101 is item 1 of the page starting at 10,
        // and the server sets its count to 120.
        waitFor(() -> rows(list) == 12 && manager.getPage(10).get(1).getViewCount() == 120);
        assertEquals("没有更多了", footerText(list));

        // Tapping 601 starts the article screen with its id as the article_id extra.
        list.getChildAt(1).performClick();
        assertEquals("601", shadowOf(screen).getNextStartedActivity().getStringExtra("article_id"));

        // The withdrawn 999 asks before deleting; its dic_cancel_button removes it here, leaving
        // eleven rows.
        list.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("该文章已被小编撤下啦\n需要删除该文章吗？"));
        confirm.findViewById(R.id.dic_cancel_button).performClick();
        waitFor(() -> rows(list) == 11);
        assertFalse(manager.containsCollect("999"));

        // The long-press menu's first item cancels the collect, so 601 goes and 501 heads the
        // list.
        list.getChildAt(0).performLongClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.eb_list);
        assertEquals("取消收藏", menu.getItemAtPosition(0));
        menu.performItemClick(null, 0, 0);
        waitFor(() -> rows(list) == 10);
        assertFalse(manager.containsCollect("601"));
        assertEquals("文章501", texts(list.getChildAt(0)).get(0));
    }

    @Test
    public void emptyAndShortListsOfferNoMore() {
        // No ids: the store is emptied and the empty tip shows along with the title bar.
        collect();
        Activity empty = launch(WikiCollectActivity.class);
        assertTrue(texts(empty.findViewById(R.id.empty_tips)).contains("还没有收藏文章哦"));
        assertTrue(texts(empty.getWindow().getDecorView()).containsAll(Arrays.asList("返回", "我的收藏")));
        empty.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(empty.isFinishing());
        collect("101", "102");
        ListView list = list(launch(WikiCollectActivity.class), R.id.scroll_list_view);
        // Two collects fit one page, so the footer says at once that there is no more.
        assertEquals(2, rows(list));
        assertEquals("没有更多了", footerText(list));
    }

    /** A page's verify answer that comes after collects were removed still updates the rows left, on the main thread. */
    @Test
    public void verifyAnswerAfterRemovalUpdatesOnMainThread() throws Exception {
        CollectManager manager = collect("101", "102", "103", "104", "105", "106", "201", "301", "401", "501", "601", "999");
        // Made for the first ten before the removal; once the five newest go, page 0 is 201, 106,
        // 105, 104, 103, 102, 101, so 101 sits at index 6.
        CollectVerifyCallback firstPage = new CollectVerifyCallback(manager, 0, 10);
        for (String id : new String[] {"999", "601", "501", "401", "301"}) {
            manager.removeCollect(id);
        }
        // Each update callback ANDs in whether it ran on the main looper, so the flag stays true
        // only if every one did.
        boolean[] onMain = {true};
        CollectListener listener = new CollectListener() {
            public void onCollectsChanged() {
            }

            public void onCollectUpdated(CollectItem item) {
                onMain[0] &= Looper.myLooper() == Looper.getMainLooper();
            }

            public void onCollectRemoved(String id) {
            }
        };
        manager.addListener(listener);
        try {
            // The answer marks 101 deleted with 7 views; it must reach 101 wherever it now sits on
            // the page.
            firstPage.onSuccess(ArticleStatus.listFromJson(new JSONArray("[{\"id\":\"101\",\"views\":7,\"delete\":1}]")));
            waitFor(() -> !manager.getPage(0).get(6).isAvailable());
            assertEquals(7, manager.getPage(0).get(6).getViewCount());
            assertTrue(onMain[0]);
        } finally {
            // The listener comes off the shared manager even when an assertion fails.
            manager.removeListener(listener);
        }
    }

    @Test
    public void collectsAreKeptAcrossRestart() {
        collect("101", "201");
        // A manager built without arguments must load the saved collects; with 201 the newest,
        // item 1 of page 0 is 101.
        CollectItem kept = new CollectManager().getPage(0).get(1);
        assertEquals("101 文章101 1 孕妈食谱", kept.getId() + " " + kept.getTitle() + " " + kept.getViewCount() + " " + kept.getCategory());
    }
}
