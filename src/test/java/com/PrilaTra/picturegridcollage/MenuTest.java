/*
 * Checks the menu's simple actions: rating, the privacy link, the more-apps panel and exiting with
 * a double back press. The click helper taps a view and returns the intent that tap started, or
 * null when nothing was started.
 */
package com.PrilaTra.picturegridcollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MenuActivity menu;

    @Before
    public void startMenu() {
        TestSupport.grantStorage();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Pops the oldest unread start, so each call sees only starts that no earlier call consumed.
     */
    private Intent click(int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        Intent intent = click(R.id.btnRateMenu);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + menu.getPackageName(), intent.getDataString());
    }

    @Test
    public void privacyOpensItsLink() {
        assertTrue(click(R.id.txtPrivacy).getDataString().startsWith("https://studio-blog.example/"));
    }

    @Test
    public void moreAppsListsTheAppsOpensALinkAndClosesOnBack() {
        View panel = menu.findViewById(R.id.rootLayoutMoreApp);
        // Opening the panel starts no activity; it only shows the in-menu list.
        assertNull(click(R.id.btnMoreApp));
        assertEquals(View.VISIBLE, panel.getVisibility());
        ListView list = (ListView) menu.findViewById(R.id.listViewMoreApp);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        // The second list entry opens a store link for that app's package.
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString()
                .endsWith("id=com.example.couple.photo.frame"));

        menu.findViewById(R.id.btnBackTopMoreApp).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.btnMoreApp);
        // With the panel open, back closes it instead of counting toward exit.
        menu.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.text_message_on_double_back), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        menu.onBackPressed();
        assertFalse("the first press has expired", menu.isFinishing());
        menu.onBackPressed();
        // Two presses within the window finish the menu.
        assertTrue(menu.isFinishing());
    }
}
