// Stand-in for the maker's push landing activity: hands the link of a tapped notification to handleJump.
package com.elrara.libs.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrara.libs.common.BaseActivity;

public abstract class PushJumpHandleActivity extends BaseActivity {
    /** The intent extra under which PushNotifier puts the notification's link. */
    public static final String EXTRA_PUSH_LINK = "push_link";

    protected abstract void handleJump(String link);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpIfLinked(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        jumpIfLinked(intent);
    }

    private void jumpIfLinked(Intent intent) {
        String link = intent.getStringExtra(EXTRA_PUSH_LINK);
        if (!TextUtils.isEmpty(link)) {
            handleJump(link);
        }
    }
}
