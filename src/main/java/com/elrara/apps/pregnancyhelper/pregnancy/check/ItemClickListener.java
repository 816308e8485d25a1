/*
 * Opens the exam time popup for a tapped upcoming check. The popup range keeps the new date
 * between the neighbouring checks' dates and not before now, and the final check is capped at the
 * due date. Header taps and checks whose date has passed are ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final PregnancyCheckActivity activity;

    ItemClickListener(PregnancyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List positions count header views. With one header, position 1 maps to checkItems index
        // 0.
        position -= activity.listView.getHeaderViewsCount();

        if(position >= 0 && position < activity.checkItems.size()) {
            showDateDialog(position);
        }
    }

    private void showDateDialog(int position) {
        PregnancyCheckItem checkItem = activity.checkItems.get(position);

        final long checkDate = checkItem.getDate();

        // A check whose date has already passed cannot be rescheduled.
        if(System.currentTimeMillis() > checkDate) {
            return;
        }

        // The first check has no earlier neighbour, so its lower bound starts at 0 and the current
        // time replaces it.
        long minDate = 0;
        if(position > 0) {
            minDate = activity.checkItems.get(position - 1).getDate();
        }
        if(System.currentTimeMillis() > minDate) {
            minDate = System.currentTimeMillis();
        }

        long maxDate = DueDatePrefs.getDueDate(activity.getApplicationContext());
        if(position < activity.checkItems.size() - 1) {
            final long nextCheckDate = activity.checkItems.get(position + 1).getDate();
            if(maxDate > nextCheckDate) {
                maxDate = nextCheckDate;
            }
        }
        else {
            // The extra day is undone by the one-day shrink below, so the last check can fall on
            // the due date itself.
            maxDate = DateUtils.addDays(maxDate, 1);
        }

        // Both bounds move in by a day, so a new date is never on a neighbour's day. With the
        // previous check on day 10, the next on day 20 and now at day 5, the range is day 11 to
        // day 19.
        minDate = DateUtils.addDays(minDate, 1);
        maxDate = DateUtils.addDays(maxDate, -1);

        // When neighbours are too close to leave any day, a 30-day window from the lower bound is
        // offered instead.
        if(minDate > maxDate) {
            maxDate = DateUtils.addDays(minDate, 30);
        }

        activity.dateDialog.setRange(minDate, maxDate);
        activity.dateDialog.show(checkItem.getTimes(), checkItem.getDate());
    }
}
