/*
 * Drives the in-app browser from its two entry points: taps on the info screen's entries and a
 * webview link handed to LinkHandler. Each check reads the started BrowserActivity's title view
 * and the URL last loaded into the WebView found in its view tree.
 */
package com.elrara.apps.pregnancyhelper.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.LinkHandler;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.alarm.BabyGrowthAlarmSettingsActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoActivity;

import java.net.URLEncoder;

import org.junit.Test;

/** J15: web pages in the in-app browser. */
public class BrowserTest extends AppTestBase {

    /**
     * Searches depth-first in child order and returns the first WebView, or null if there is none.
     * The loop condition also checks instanceof ViewGroup, so a leaf view ends the search at once
     * with no cast.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The browser that the info screen opens on a tap of the entry: its title and the loaded URL. */
    static String open(PregnancyInfoActivity info, int entry) {
        // The tap must start the browser as the info screen's next activity, or the instanceof
        // assertion fails.
        info.findViewById(entry).performClick();
        Activity browser = next(info);
        assertTrue(browser instanceof BrowserActivity);
        String title = ((TextView) browser.findViewById(com.elrara.libs.R.id.h5_title_txt)).getText().toString();
        // Joins the title and the URL with "|" so that one assertEquals checks both.
        return title + "|" + shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void ultrasoundAndGuideEntriesOpenTheBrowser() {
        // A due date is stored first so that the info screen can open on a pregnancy day.
        storeDueDateForDay(100);
        PregnancyInfoActivity info = launch(PregnancyInfoActivity.class);
        assertEquals("B超单解释|https://api.example/bultrasound_list.html", open(info, R.id.info_ultrasound));
        assertEquals("孕妈必备|https://api.example/appwall.html?appId=1012&deviceType=1", open(info, R.id.info_top_button_left_guide));
    }

    /** A webview link opens the browser with the decoded title and URL. */
    @Test
    public void webviewLinkOpensDecodedTitleAndUrl() throws Exception {
        Activity from = launch(BabyGrowthAlarmSettingsActivity.class);
        String url = "http://example.com/guide?week=14&from=push";
        // The title and the URL are each URL-encoded. Otherwise the URL's own "&" and "=" would
        // split the outer query, and the browser would get "guide?week=14" as the URL and a stray
        // "from" parameter.
        LinkHandler.execute(from, "preg://webview?title=" + URLEncoder.encode("孕期指南", "UTF-8") + "&url=" + URLEncoder.encode(url, "UTF-8"));
        Activity browser = next(from);
        assertEquals("孕期指南", ((TextView) browser.findViewById(com.elrara.libs.R.id.h5_title_txt)).getText().toString());
        // The loaded URL must equal the original, so the link's url parameter is decoded exactly
        // once.
        assertEquals(url, shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
