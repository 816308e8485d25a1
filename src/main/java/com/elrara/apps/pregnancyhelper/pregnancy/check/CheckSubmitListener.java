/*
 * Receives the outcome of a check-date upload started by submitCheck.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

public interface CheckSubmitListener {

    public void onSubmitSuccess();

    public void onSubmitFailure();
}
