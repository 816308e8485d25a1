/*
 * Shows the search box's clear button while the box holds any text and removes it from the layout
 * when the box is empty. Only afterTextChanged does anything; the other two callbacks are empty.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

class SearchInputWatcher implements TextWatcher {
    final PregnancyWikiSearchActivity activity;
    final ImageButton clearButton;

    SearchInputWatcher(PregnancyWikiSearchActivity activity, ImageButton clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so typing, deleting and setText all update the button.
        if (s.length() > 0) {
            // Hiding uses View.GONE below, which frees the space instead of
            // leaving a gap.
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.clearButton.setVisibility(View.GONE);
        }
    }
}
