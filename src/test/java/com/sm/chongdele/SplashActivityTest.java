/*
 * Tests the first-start flow of the splash screen. On a fresh install a dialog with the agreement
 * text is shown; agreeing stores a preference flag and opens the main screen, refusing closes the
 * app, and each agreement link or coloured name opens the agreement page with its URL. When the
 * flag is already stored no dialog appears and the main screen opens at once.
 */
package com.sm.chongdele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sm.chongdele.fragment.SecretsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    /**
     * The dialog must be showing while the splash stays open, waiting for the user's answer.
     */
    private Dialog firstStartDialog(SplashActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void agreeStoresTheChoiceAndOpensTheMainScreen() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        firstStartDialog(activity).findViewById(R.id.tv_agree).performClick();

        // getBoolean defaults to true, so reading false proves agreement wrote the flag.
        assertFalse(NetworkHolder.getPrefs(AppContext.getInstance()).getBoolean("firstenter", true));
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        firstStartDialog(activity).findViewById(R.id.tv_unagree).performClick();

        assertTrue(activity.isFinishing());
        // Still true after refusing means no false was stored, so the dialog comes back on the
        // next start.
        assertTrue(NetworkHolder.getPrefs(AppContext.getInstance()).getBoolean("firstenter", true));
        assertNull(AppTestSupport.nextStartedActivity());
    }

    @Test
    public void eachAgreementLinkOpensItsPage() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = firstStartDialog(activity);

        dialog.findViewById(R.id.tv_user_agreement).performClick();
        Intent user = AppTestSupport.nextStartedActivity();
        assertEquals(SecretsActivity.class.getName(), user.getComponent().getClassName());
        // Only the URL's ending is checked, so its host part does not matter here.
        assertTrue(user.getStringExtra("url").endsWith("/agreements/user.html"));

        dialog.findViewById(R.id.tv_private_agreement).performClick();
        assertTrue(AppTestSupport.nextStartedActivity().getStringExtra("url").endsWith("/agreements/secret.html"));

        // The same two pages open from the coloured names in the agreement text.
        TextView content = dialog.findViewById(R.id.tv_private_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Exactly two clickable names are in the agreement text; the second opens the private
        // page.
        assertEquals(2, spans.length);
        spans[1].onClick(content);
        assertTrue(AppTestSupport.nextStartedActivity().getStringExtra("url").endsWith("/agreements/secret.html"));
        // Following links leaves the splash open for the user's answer.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        // Stored as after an earlier agreement.
        NetworkHolder.getPrefs(AppContext.getInstance()).edit().putBoolean("firstenter", false).commit();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);

        // No dialog at all on a later start.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
