/*
 * Checks launch routing and the privacy screen. WelcomeActivity finishes itself and starts either
 * the privacy screen or the main screen, depending on the stored "shown_privacy" flag. Confirm
 * stores the flag and moves on to the main screen. Cancel and the title row close the screen
 * without storing it. The bottom button bar shows only on the screen reached from launch, not on
 * the one reached from the main screen.
 */
package com.norreren.bledevicesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norreren.bledevicesapp.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launch routing and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Each launch asserts the welcome screen closed itself and returns the intent it started.
     * Callers then check which screen that intent names.
     */
    private static Intent launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    private static PrivacyActivity openPrivacy(Intent intent) {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void firstLaunchShowsPolicyAndConfirmStoresConsent() {
        PrivacyActivity privacy = openPrivacy(launch());
        // The bottom bar with the confirm and cancel buttons is visible when the screen is reached
        // from launch.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(TestScreens.shownTexts(privacy).contains(privacy.getString(R.string.privacy_content)));

        privacy.findViewById(R.id.btn_confirm).performClick();

        assertTrue(SPUtil.getBoolean("shown_privacy", false));
        assertTrue(privacy.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        // The next launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void cancelAndTitleCloseWithoutStoring() {
        // Runs the same checks for both ways out: each closes the screen and starts nothing. After
        // both, the flag is still unset.
        for (int id : new int[]{R.id.btn_cancel, R.id.ll_title}) {
            PrivacyActivity privacy = openPrivacy(launch());
            privacy.findViewById(id).performClick();
            assertTrue(privacy.isFinishing());
            assertNull(shadowOf(privacy).getNextStartedActivity());
        }
        assertFalse(SPUtil.getBoolean("shown_privacy", false));
    }

    @Test
    public void privacyFromMainScreenHidesTheBar() {
        MainActivity main = TestScreens.openMain();
        main.findViewById(R.id.layout_privacy).performClick();
        PrivacyActivity privacy = openPrivacy(shadowOf(main).getNextStartedActivity());
        // Opened from the main screen, the same activity hides the consent bar.
        assertEquals(View.GONE, privacy.findViewById(R.id.ll_bottom).getVisibility());
    }
}
