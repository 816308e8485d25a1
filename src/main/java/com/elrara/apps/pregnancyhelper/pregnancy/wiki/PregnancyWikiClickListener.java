/*
 * Single click handler for the wiki home screen, dispatching on the view id: back finishes the
 * screen, search opens the search screen, and each category tile starts the article list with a
 * fixed id from "1001" to "1009". Those ids must match the table in categoryTitle, or the list
 * screen shows an empty title.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class PregnancyWikiClickListener implements View.OnClickListener {
    final PregnancyWikiActivity activity;

    PregnancyWikiClickListener(PregnancyWikiActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Any view id not listed here is ignored.
        switch (v.getId()) {
            case R.id.title_bar_back:
                activity.finish();
                break;

            case R.id.preg_wiki_search:
                activity.openSearch();
                break;

            // For example, the foods tile sends "1001", which categoryTitle turns into the title
            // 孕妈食谱 on the list screen.
            case R.id.preg_wiki_foods:
                PregnancyWikiArticleListActivity.start(activity, "1001");
                break;
            case R.id.preg_wiki_checks:
                PregnancyWikiArticleListActivity.start(activity, "1002");
                break;
            case R.id.preg_wiki_babys:
                PregnancyWikiArticleListActivity.start(activity, "1003");
                break;
            case R.id.preg_wiki_edus:
                PregnancyWikiArticleListActivity.start(activity, "1004");
                break;
            case R.id.preg_wiki_diseases:
                PregnancyWikiArticleListActivity.start(activity, "1005");
                break;
            case R.id.preg_wiki_symptoms:
                PregnancyWikiArticleListActivity.start(activity, "1006");
                break;
            case R.id.preg_wiki_registerations:
                PregnancyWikiArticleListActivity.start(activity, "1007");
                break;
            case R.id.preg_wiki_healthes:
                PregnancyWikiArticleListActivity.start(activity, "1008");
                break;
            case R.id.preg_wiki_senses:
                PregnancyWikiArticleListActivity.start(activity, "1009");
                break;
        }
    }
}
