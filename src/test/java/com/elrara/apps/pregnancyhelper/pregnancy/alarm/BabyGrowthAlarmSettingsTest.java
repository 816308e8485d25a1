/*
 * Checks that the baby reminder switch keeps its state separately for the guest and for each
 * signed-in account.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.alarm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.elrara.apps.pregnancyhelper.AppTestBase;
import com.elrara.apps.pregnancyhelper.R;

import org.junit.Test;

/** J12: the baby reminder switch is kept, per account. */
public class BabyGrowthAlarmSettingsTest extends AppTestBase {

    /**
     * Launches a new settings screen on each call, so every read shows the stored state rather
     * than the state of a screen already on display.
     */
    static ToggleButton growthSwitch() {
        BabyGrowthAlarmSettingsActivity screen = launch(BabyGrowthAlarmSettingsActivity.class);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("宝宝提醒"));
        return (ToggleButton) screen.findViewById(R.id.settings_growth_alarm_switch);
    }

    @Test
    public void switchIsKeptPerAccount() {
        // The guest's switch starts on, and a click turns it off.
        ToggleButton guest = growthSwitch();
        assertTrue("on until turned off", guest.isChecked());
        guest.performClick();
        assertFalse(growthSwitch().isChecked());

        // Signing in as u1 shows that account's own default (on), not the guest's off. u1's change
        // does not carry over to u2.
        signIn("u1");
        ToggleButton account = growthSwitch();
        assertTrue("each account has its own", account.isChecked());
        account.performClick();
        assertFalse(growthSwitch().isChecked());
        signIn("u2");
        assertTrue(growthSwitch().isChecked());
        // Signing in with an empty name signs out, and the guest's off state comes back.
        signIn("");
        assertFalse("signed out: the guest's again", growthSwitch().isChecked());
    }
}
