/*
 * Click handler for the search screen. Back finishes it, the title hides the keyboard, the search
 * button checks the input before searching, and the clear button empties the input.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.text.TextUtils;
import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class SearchClickListener implements View.OnClickListener {
    final PregnancyWikiSearchActivity activity;

    SearchClickListener(PregnancyWikiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                activity.finish();
                break;

            case R.id.title_bar_title:
                activity.hideKeyboard();
                break;

            case R.id.preg_wiki_search_button:
                // Empty input shows the tip "请输入搜索词" and sends no request; TextUtils.isEmpty does
                // not trim, so input of only spaces is still searched.
                if (TextUtils.isEmpty(activity.searchInput.getText().toString())) {
                    com.vanchu.libs.common.ui.Tip.show(activity, "请输入搜索词");
                } else {
                    activity.hideKeyboard();
                    activity.search(activity.searchInput.getText().toString());
                }
                break;

            case R.id.preg_wiki_search_clear:
                // Setting the text fires the screen's SearchInputWatcher like any other text
                // change.
                activity.searchInput.setText("");
                break;
        }
    }
}
