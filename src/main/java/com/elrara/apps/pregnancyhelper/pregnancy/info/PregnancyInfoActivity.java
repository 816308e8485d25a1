/*
 * Shows a pregnancy day's baby info, check reminder and articles. It keeps a 1..280 day count and
 * the matching calendar date together. Prev and next buttons step both, and showDay loads the
 * day's info through PregnancyInfoCache and its articles through ArticleApi. Each async callback
 * receives the day it was started for and compares it with pregnantDaysCnt or shownDateMillis, so
 * replies for a day no longer shown are ignored. With no stored due date, the activity opens the
 * due date screen and finishes.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.elrara.apps.pregnancyhelper.MainActivity;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.PregnancyInitializer;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.apps.pregnancyhelper.pregnancy.article.ArticleApi;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckItem;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.PregnancyDueDateActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.share.ShareController;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.BottomButtonsView;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.CheckReminderCard;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.ItemListView;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.MoreMenu;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.PregnancyInfoItemView;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.TopButtonsView;

import java.util.Calendar;
import java.util.List;

public class PregnancyInfoActivity extends MainActivity {

    private PageDataTips emptyView;
    private View contentView;
    PregnancyInfoItemView infoView;
    private CheckReminderCard tipsView;
    ItemListView articleList;
    private BottomButtonsView bottomBar;
    private TopButtonsView weekSelector;
    /**
     * Day count from the last state load; onResume compares it with today's to notice that the
     * date has moved on.
     */
    private int lastDayCnt;
    int pregnantDaysCnt;
    /**
     * The date of the shown day. Async callbacks match against it to discard stale results.
     */
    long shownDateMillis;

    private PregnancyCheckManager checkScheduler;
    private PregnancyInfoCache infoCache;
    /**
     * Keyed by day count. Holds the article list fetched for each day visited since the last state
     * load.
     */
    SparseArray<InfoListHolder> dayDataCache = new SparseArray<>();

    ShareController shareController;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PregnancyInfoActivity.class);
        // CLEAR_TOP drops activities above an existing instance, so a task holds no second copy
        // stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.activity_pregnancy_info);
        contentView = findViewById(R.id.progress);
        // State must be loaded first, because it decides whether this screen stays open at all.
        loadPregnancyState();
        initViews();

        PregnancyInitializer.initialize(this);

        showDay(shownDateMillis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the day has rolled over while paused, e.g. 99 at the last load and 100 now, the whole
        // state is reloaded.
        int clampedDays = InfoUtils.clampDays(getApplicationContext());
        if (lastDayCnt != clampedDays) {
            reload();
        }

        // Runs on every resume, since checks may have changed on another screen.
        updateTips(shownDateMillis);
    }

    private void reload() {
        loadPregnancyState();
        showDay(shownDateMillis);
    }

    private void loadPregnancyState() {
        if (!DueDatePrefs.hasDueDate(getApplicationContext())) {
            PregnancyDueDateActivity.start(this);
            finish();
        } else {
            long pregnancyDueDateMillis = DueDatePrefs.getDueDate(getApplicationContext());
            pregnantDaysCnt = InfoUtils.clampDays(getApplicationContext());
            lastDayCnt = pregnantDaysCnt;
            // shownDateMillis holds the date of the shown day, not the due date. Day 100 gives the
            // due date minus 180 days.
            shownDateMillis = DateUtils.addDays(pregnancyDueDateMillis, pregnantDaysCnt - 280);
            infoCache = PregnancyInfoCache.getInstance(getApplicationContext());
            checkScheduler = new PregnancyCheckManager(getApplicationContext());

            // A fresh article cache on each load, so lists cached under old day counts are
            // dropped.
            dayDataCache = new SparseArray<>();
            dayDataCache.put(pregnantDaysCnt, new InfoListHolder());
            shareController = new ShareController(this);
        }
    }

    private void initViews() {

        // create listener
        InfoClickListener infoClickListener = new InfoClickListener(this);

        // get tips view
        setupTips(findViewById(R.id.root));

        // instantiate views
        weekSelector = new TopButtonsView(this);
        infoView = new PregnancyInfoItemView(this);
        tipsView = new CheckReminderCard(this);
        bottomBar = new BottomButtonsView(this);
        articleList = new ItemListView(this);

        // setup click listeners
        weekSelector.setClickListener(infoClickListener);
        infoView.setShareClickListener(infoClickListener);
        tipsView.setCardClickListener(infoClickListener);
        bottomBar.setClickListener(infoClickListener);
        articleList.setAddClickListener(infoClickListener);
        articleList.setItemClickCallback(new WikiArticleClickListener(this));
    }

    private void setupTips(View root) {
        try {
            // Failure here leaves emptyView null, which is why every state method checks it first.
            emptyView = new PageDataTips(root);
            emptyView.setTitle("还没有今天的宝宝数据呢");
            emptyView.setRetryAction(new ErrorRetryListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //现实天数改变
    void showDay(long day) {
        //最多40周
        if (pregnantDaysCnt <= 0) {
            // Out-of-range counts are clamped into 1..280 and only the selector is updated; no
            // content loads on that call. decrementDay and incrementDay stay in range and never
            // reach these branches.
            pregnantDaysCnt = 1;
            weekSelector.setPregnancyDays(pregnantDaysCnt);
        } else if (pregnantDaysCnt > 280) {
            pregnantDaysCnt = 280;
            weekSelector.setPregnancyDays(pregnantDaysCnt);
        } else {
            //加载信息
            if (dayDataCache.indexOfKey(pregnantDaysCnt) < 0) {
                // loadArticles and WikiArticleClickListener expect a holder for the current day to
                // exist.
                dayDataCache.put(pregnantDaysCnt, new InfoListHolder());
            }
            weekSelector.setPregnancyDays(pregnantDaysCnt);
            // Shows loading until PregnancyInfoLoadCallback shows content, an error or the empty
            // view.
            hideContent();
            loadDayInfo(day);
            //加载tips
            loadArticles(pregnantDaysCnt);
        }
    }

    private void loadDayInfo(long day) {
        // The callback captures the date so a late reply can be told apart from the current day.
        infoCache.loadInfo(this, pregnantDaysCnt, new PregnancyInfoLoadCallback(this, day));
    }

    private void loadArticles(int daysCnt) {
        // Reuses a list already fetched for this day; only an empty one triggers a request, whose
        // reply fills the same list.
        InfoListHolder holder = dayDataCache.get(daysCnt);
        final List<Article> lst = holder.items;
        if (!lst.isEmpty()) {
            articleList.show();
            articleList.setItems(lst);
        } else {
            ArticleApi.loadArticleDays(this, daysCnt, new ArticleListCallback(this, daysCnt, lst));
        }
    }

    /**
     * Shows the first check, in list order, that is not before the shown day, with the days left
     * until it; with none left it shows the all-done state.
     */
    final void updateTips(long shownDate) {
        // The shown date takes the current hour, so a check later today still counts as upcoming.
        long shownDateWithTime = DateUtils.setCalendarField(shownDate, Calendar.HOUR_OF_DAY, DateUtils.getHourOfDay(System.currentTimeMillis()));
        List<PregnancyCheckItem> items = checkScheduler.getChecks();
        for (PregnancyCheckItem item : items) {
            long date = item.getDate();
            // Checks already past are skipped, so the loop stops at the first one still ahead.
            if (shownDateWithTime > date) {
                continue;
            }
            int daysToCheck = DateUtils.daysBetween(shownDateWithTime, date);
            int customReminderTimes = item.getTimes();
            String points = item.getPoints();
            long dateLong = item.getDate();
            tipsView.setData(daysToCheck, customReminderTimes, dateLong, points);
            return;
        }
        tipsView.showAllDone();
    }

    /**
     * Unlike showRetry, this hides the content even when emptyView is null.
     */
    final void showError() {
        if (emptyView != null) {
            emptyView.showError();
        }
        contentView.setVisibility(View.GONE);
    }

    /**
     * Shown when the server has no data for a day that was not cached.
     */
    final void showRetry() {
        if (emptyView != null) {
            emptyView.showEmpty();
            contentView.setVisibility(View.GONE);
        }
    }

    private void hideContent() {
        if (emptyView != null) {
            emptyView.startLoading();
        }
        contentView.setVisibility(View.GONE);
    }

    /**
     * Called by the load callback once an entity is bound.
     */
    final void showContent() {
        if (emptyView != null) {
            emptyView.hide();
        }
        contentView.setVisibility(View.VISIBLE);
    }

    //弹出窗口显示
    final void openMoreMenu() {
        // The menu is anchored to the week selector's reminder view.
        MoreMenu.showMoreMenu(this, weekSelector.getReminderView(), new InfoCallbackAdapter(this));
    }

    //天数减少
    final void decrementDay() {
        // Day 1 is the floor; the count and the date move together so callbacks keep matching.
        if (pregnantDaysCnt - 1 >= 1) {
            pregnantDaysCnt--;
            shownDateMillis = DateUtils.addDays(shownDateMillis, -1);
            showDay(shownDateMillis);
        }
    }

    //天数增加
    final void incrementDay() {
        // Day 280 is the ceiling.
        if (pregnantDaysCnt + 1 <= 280) {
            pregnantDaysCnt++;
            shownDateMillis = DateUtils.addDays(shownDateMillis, 1);
            showDay(shownDateMillis);
        }
    }

}
