/*
 * Syncs stored pregnancy data with the server and asks it for base data. initialize submits the
 * stored due date if it was never submitted, then sends every stored check again. Server calls are
 * made only when a session is logged in. When logged out, fetchBaseData sends nothing and never
 * calls its listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckItem;
import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDateHelper;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.libs.net.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PregnancyInitializer {

    public static void initialize(Context context) {
        submitUnsentDueDate(context);
        resubmitChecks(context);
    }

    private static void resubmitChecks(Context context) {
        if (AppSession.isLoggedIn() == false) {
            return;
        }
        PregnancyCheckManager manager = new PregnancyCheckManager(context);
        List<PregnancyCheckItem> checkItems = manager.getChecks();

        for (PregnancyCheckItem item : checkItems) {
            // A null listener means no result is reported for each check submission.
            PregnancyCheckManager.submitCheck(context, item, null);
        }
    }

	private static void submitUnsentDueDate(Context context) {
		if (DueDatePrefs.hasSubmittedDueDate(context.getApplicationContext())) {
			return;
		}

        // The prefs are read before the login test, so a logged-out user still reads them but
        // sends nothing.
        long dueDate = DueDatePrefs.getDueDate(context.getApplicationContext());
        // When hasNonZeroValue rejects the stored date, the default due date is submitted instead.
        if (DueDatePrefs.hasNonZeroValue(dueDate) == false) {
            dueDate = DueDatePrefs.getDefaultDueDate(context.getApplicationContext());
        }

        if (AppSession.isLoggedIn()) {
            DueDateHelper.submitDueDate(context, dueDate, new EmptyDueDateListener());
        }
	}

    public static void fetchBaseData(final Context context, final BaseDataListener dataListener) {
        Map<String, String> params = new HashMap<String, String>();
        if (AppSession.isLoggedIn()) {
            params.put("auth", AppSession.getAuth());
            params.put("pauth", AppSession.getPauth());
            // BaseDataCallback both gives the due date to dataListener and stores any check times
            // in the response.
            ApiRequest.create(context, "/mobi/v6/gestation/base_data.json", new BaseDataCallback(dataListener, context))
                    .setParams(params).execute();
        }
    }
}
