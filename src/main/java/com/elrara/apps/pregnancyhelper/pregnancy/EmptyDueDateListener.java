/*
 * Due-date save listener that ignores both success and failure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy;

import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDateSaveListener;

final class EmptyDueDateListener implements DueDateSaveListener {

    @Override
    public void onSaved() {
    }

    @Override
    public void onSaveFailed() {
    }
}
