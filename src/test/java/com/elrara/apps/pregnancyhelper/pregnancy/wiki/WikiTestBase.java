package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.common.scroll.ScrollListView;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Helpers of the wiki and collect tests: screens opened by intent, the paged lists' rows and footer. */
public abstract class WikiTestBase extends AppTestBase {

    protected <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(app, type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static ListView list(Activity activity, int id) {
        return ((ScrollListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Data rows, the footer left out. */
    protected static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    protected static View footer(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(adapter.getCount() - 1, null, list);
    }

    protected static String footerText(ListView list) {
        return texts(footer(list)).get(0);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A new server after server.stop(), for the retries. */
    protected void restartServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("stubs.server", server.url());
    }

    /** The collect store is a singleton that outlives each test's application. */
    protected void clearCollects() {
        CollectManager manager = CollectManager.getInstance(app);
        while (manager.getCount() > 0) {
            manager.removeCollect(manager.getPage(0).get(0).getId());
        }
    }
}
