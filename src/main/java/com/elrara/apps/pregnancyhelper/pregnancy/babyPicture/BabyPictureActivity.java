/*
 * Shows one baby picture per pregnancy day in a ViewPager and widens the loaded span of days in
 * either direction. onCreate reads the day from the intent, builds the views, then calls
 * loadPages; its InitLoadListener fills the fragments list and selects the page for that day.
 * loadMoreIfNeeded later requests up to three more days before the first or after the last loaded
 * entity, through loadPrevious or loadNext. loadingPending keeps it to one range load at a time.
 * The adapter reads this same fragments list, so each change to the list needs refreshPages.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.TopButtonsView;
import com.vanchu.libs.common.ui.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BabyPictureActivity extends AppBaseActivity {

    /**
     * Pictures the repository returns at creation. loadMoreIfNeeded treats the pregnancy days of
     * the first and last elements as the bounds of what is loaded.
     */
    List<BabyPictureEntity> entities;

    private BabyPictureDataManager repository;

    ViewPager pager;
    TextView daysText;

    private View closeButton;

    /**
     * Pages in pager order, one per day. Pages made with a null entity sit at either end while
     * more days remain.
     */
    ArrayList<BabyPictureFragment> fragments = new ArrayList<BabyPictureFragment>();

    private PageDataTips statusView;

    private static final String INTENT_KEY_pregnantDaysCnt = "intent_key_pregnantDaysCnt";
    /**
     * Day the pager opens on. It is 1 when the intent carries no value.
     */
    int pregnantDays;

    /**
     * Set true whenever a range load starts. The range callbacks clear it when its result or its
     * failure arrives.
     */
    boolean loadingPending = true;

    /**
     * Starts this screen for the given day count, which travels in the intent extra that initData
     * reads back.
     */
    public static void launch(Activity activity, int pregnantDays) {
        Intent intent = new Intent(activity, BabyPictureActivity.class);
        intent.putExtra(INTENT_KEY_pregnantDaysCnt, pregnantDays);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baby_picture);
        initData();
        initViews();
        loadPages();
    }

    private void initData() {
        // get pregnantDays
        pregnantDays = getIntent().getIntExtra(INTENT_KEY_pregnantDaysCnt, 1);

        this.repository = new BabyPictureDataManager(this.getApplicationContext());

        entities = this.repository.getPictures();
    }

    private void initViews() {
        this.closeButton = findViewById(R.id.close_button);
        this.closeButton.setOnClickListener(new CloseClickListener(this));

        // init days
        daysText = (TextView) findViewById(R.id.days);
        TopButtonsView.formatDays(pregnantDays, daysText);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setOnPageChangeListener(new PagerChangeListener(this));
        // Keeps up to five pages on each side of the current one created while swiping.
        pager.setOffscreenPageLimit(5);

        initStatusView(findViewById(R.id.status_view));
    }

    private void initStatusView(View statusView) {
        try {
            this.statusView = new PageDataTips(statusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.statusView.setTitle("还没有宝宝的图片哟\n等会儿再来看看吧");
        this.statusView.setRetryAction(new RetryClickListener(this));
    }

    /**
     * Creates the adapter over the shared fragments list on first use. Later calls notify it, so
     * it remaps each fragment id to its new position.
     */
    final void refreshPages() {
        if (pager.getAdapter() == null) {
            pager.setAdapter(new BabyPictureAdapter(getSupportFragmentManager(), fragments));
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    final void loadPages() {
        showLoading();
        // Asks for a window of days around pregnantDays: range[0] is the first day and range[1]
        // the last.
        int[] range = BabyPictureUtils.getPageRange(pregnantDays, 5);
        int startIndex = range[0];
        int endIndex = range[1];

        this.repository.loadDayRange(this.getApplicationContext(), startIndex, endIndex, new InitLoadListener(this, endIndex, startIndex));
    }

    private void loadPrevious(int startIndex, int endIndex) {
        this.repository.loadDayRange(this.getApplicationContext(), startIndex, endIndex, new PrependRangeCallback(this, endIndex, startIndex));
    }

    final BabyPictureFragment firstFragment() {
        return fragments.get(0);
    }

    BabyPictureFragment createFragment(BabyPictureEntity entity) {
        // System.nanoTime() gives each fragment its own id. The adapter uses it as the item id, so
        // a page keeps its identity when pages are inserted before it.
        BabyPictureFragment fragment = BabyPictureFragment.newInstance(entity, System.nanoTime());
        fragment.setListener(new ActivityPageSelectListener(this));
        return fragment;
    }

    private void loadNext(int startIndex, int endIndex) {
        this.repository.loadDayRange(this.getApplicationContext(), startIndex, endIndex, new AppendRangeCallback(this, endIndex, startIndex));
    }

    /**
     * Inserting at 0 moves every page up one index, so a caller holding a page index must add one,
     * as InitLoadListener does.
     */
    void prependEntity(BabyPictureEntity entity) {
        fragments.add(0, createFragment(entity));
    }

    final BabyPictureFragment lastFragment() {
        return fragments.get(fragments.size() - 1);
    }

    void loadSinglePage(int day) {
        this.repository.loadPicture(this.getApplicationContext(), day, new CurrentFragmentCallback(this));
    }

    /**
     * Shows the status view's empty state; InitLoadListener calls this when only part of the
     * requested days came back.
     */
    final void showContent() {
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    private void showLoading() {
        if (statusView != null) {
            statusView.startLoading();
        }
    }

    /**
     * The status view's retry action reruns loadPages through RetryClickListener.
     */
    final void showLoadError() {
        ToastUtil.show(this, R.string.dt_network_exception);
        if (statusView != null) {
            statusView.showError();
        }
    }

    final void hideStatus() {
        if (statusView != null) {
            statusView.hide();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            final int index = pager.getCurrentItem();
            // The pager may have no pages yet, so an out-of-range index is ignored.
            if (index < 0 || index >= fragments.size()) {
                return;
            }
            BabyPictureFragment fragment = fragments.get(index);

            fragment.markFocused();
        }
    }

    void dismissPagePopups(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        fragments.get(index).dismissPopups();
    }

    final void loadMoreIfNeeded(int index) {
        // One range load at a time: a page's retry while one is pending waits for its result.
        if (loadingPending) {
            return;
        }
        // Near the end means the last three pages; for example, with 10 pages that is index 7 to
        // 9. If the last entity is day 150, days 151 to 153 are requested; if it is day 279, the
        // range 280 to 281 is capped to 280.
        if (index >= fragments.size() - 3
                && repository.getLastDays() < 280) {
            int startIndex = entities.get(entities.size() - 1).getPregnantDays() + 1;
            int endIndex = startIndex + 3 - 1;

            if (endIndex > 280) {
                endIndex = 280;
            }
            loadingPending = true;
            loadNext(startIndex, endIndex);
        } else if (index < 3
                && repository.getFirstDays() > 1) {
            // Near the start means index 0 to 2. If the first entity is day 10, days 7 to 9 are
            // requested; if it is day 2, the range -1 to 1 is clamped to day 1 only.
            int endIndex = entities.get(0).getPregnantDays() - 1;
            int startIndex = endIndex - 3 + 1;

            if (startIndex < 1) {
                startIndex = 1;
            }

            loadingPending = true;
            loadPrevious(startIndex, endIndex);
        }
    }
}
