/*
 * Receives the base-data result, either a due date or a failure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy;

public interface BaseDataListener {

    void onDueDate(Long dueDate);

    void onFailure();
}
