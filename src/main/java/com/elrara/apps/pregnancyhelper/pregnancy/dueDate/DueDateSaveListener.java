/*
 * Receives the result of DueDatePrefs.saveDueDateToServer.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

public interface DueDateSaveListener {
    public void onSaved();
    public void onSaveFailed();
}
