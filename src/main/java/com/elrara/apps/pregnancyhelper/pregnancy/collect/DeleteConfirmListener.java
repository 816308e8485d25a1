/*
 * Handles the dialog offered for a removed article; its onCancel answer removes the article from
 * the collects.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import com.elrara.apps.pregnancyhelper.common.dialog.ConfirmCallback;

class DeleteConfirmListener implements ConfirmCallback {
    final WikiCollectActivity activity;

    final CollectItem item;

    DeleteConfirmListener(WikiCollectActivity wikiCollectActivity, CollectItem collect) {
        activity = wikiCollectActivity;
        item = collect;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCancel() {
        // Removal goes through CollectManager, whose listeners then update the list on screen.
        activity.cancelCollect(item);
    }
}
