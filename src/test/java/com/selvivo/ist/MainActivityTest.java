/*
 * Robolectric tests that check MainActivity's launch layout, button navigation, title progress and
 * back-key handling. Before each test, setUp runs a fresh activity through its lifecycle and keeps
 * its WebView. The tests read the WebView's last loaded URL and its chrome client through
 * Robolectric shadows.
 */
package com.selvivo.ist;

import static android.view.KeyEvent.*;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters because the test pairs button i with entry i of the activity's links
     * array.
     */
    private static final int[] BUTTONS = {R.id.zuku, R.id.wmp, R.id.bonkers, R.id.xfinity, R.id.speakEasy,
        R.id.sonic, R.id.iiNet, R.id.midco, R.id.ptd, R.id.centuryLink};
    private MainActivity activity;
    private WebView webView;

    /**
     * Sends only a key-down event and returns whether the activity consumed it.
     */
    private boolean press(int keyCode) {
        return activity.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, keyCode));
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.activity_main_webview);
    }

    @Test
    public void launchShowsButtonsAdAndHiddenPage() {
        assertNotNull(activity.getActionBar());
        for (int id : BUTTONS) assertNotNull(activity.findViewById(id));
        assertNotNull(activity.findViewById(R.id.adView));
        assertEquals(INVISIBLE, webView.getVisibility());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void eachButtonOpensItsOwnSite() throws Exception {
        // The links field is private, so it is read by reflection, and renaming it makes this test
        // throw NoSuchFieldException.
        java.lang.reflect.Field links = MainActivity.class.getDeclaredField("links");
        links.setAccessible(true);
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertEquals(((String[]) links.get(activity))[i], shadowOf(webView).getLastLoadedUrl());
            assertEquals(VISIBLE, webView.getVisibility());
        }
    }

    @Test
    public void titleShowsLoadingUntilFullProgress() {
        // A progress of 45 is below full, so the title should read "Loading...". At 100 it returns
        // to the app name.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 45);
        assertEquals("Loading...", activity.getTitle().toString());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    }

    @Test
    public void backHidesPageThenFinishesAndOtherKeysPassOn() {
        activity.findViewById(R.id.sonic).performClick();
        // A key other than back should pass on unconsumed and leave the page visible.
        assertFalse(press(KEYCODE_A));
        assertEquals(VISIBLE, webView.getVisibility());
        // The first back is consumed. It hides the page and loads an empty URL, so the activity
        // stays open. A second back with the page hidden finishes the activity.
        assertTrue(press(KEYCODE_BACK));
        assertEquals(INVISIBLE, webView.getVisibility());
        assertEquals("", shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        press(KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
