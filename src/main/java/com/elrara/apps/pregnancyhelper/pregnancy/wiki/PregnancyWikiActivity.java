/*
 * Home screen of the wiki. It sets the title and routes the back button, the search entry and nine
 * category tiles to one shared PregnancyWikiClickListener. That listener finishes this screen,
 * calls openSearch, or starts the article list with the tapped tile's category id.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;

public class PregnancyWikiActivity extends AppBaseActivity {

    /**
     * A field initializer runs before onCreate, so the listener already exists when initViews
     * attaches it.
     */
    private View.OnClickListener clickListener = new PregnancyWikiClickListener(this);

    /**
     * Static entry point so other screens can open the wiki without building the Intent
     * themselves.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PregnancyWikiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preg_wiki);

        initViews();
    }

    /**
     * Must run after setContentView, because findViewById searches that layout; an id missing from
     * it would make these calls throw NullPointerException.
     */
    private void initViews() {
        findViewById(R.id.title_bar_back).setOnClickListener(clickListener);
        ((TextView)findViewById(R.id.title_bar_title)).setText("孕妈百科");

        findViewById(R.id.preg_wiki_search).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_foods).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_checks).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_babys).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_edus).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_diseases).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_symptoms).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_registerations).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_healthes).setOnClickListener(clickListener);
        findViewById(R.id.preg_wiki_senses).setOnClickListener(clickListener);
    }

    /**
     * Package-private and final so PregnancyWikiClickListener can call it.
     */
    final void openSearch() {
        Intent intent = new Intent(this, PregnancyWikiSearchActivity.class);
        startActivity(intent);
    }
}
