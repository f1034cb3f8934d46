/*
 * Robolectric tests for the story-list home screen. They cover the first-start copy of the story
 * database, the six level buttons, story taps that start IcerikActivity with a story id, the
 * drawer and options targets, and the dialogs shown at start. Several tests call start() more than
 * once, relying on state kept between starts within one test, such as the copied database and the
 * start count.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper after setup so dialogs and posted work from startup are in place
     * before any check.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Builds a fresh row view for the position and reads one TextView: text1 holds the title and
     * text2 the level label.
     */
    private static String row(ListView list, int position, int textId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    /** Taps a row of the story list and answers the id that the opened story screen gets. */
    private static int tapStory(MainActivity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(IcerikActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 default makes a missing extra fail the caller's id check. In the tests here the
        // id is the position plus 1: position 1 gives 2 and position 2 gives 3.
        return opened.getIntExtra("ID hikaye", -1);
    }

    @Test
    public void firstStartCopiesTheStoriesAndListsThemAll() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.ListviewHikaye);
        assertTrue(activity.getDatabasePath(StoryDatabase.databaseName).exists());
        // The unfiltered list holds all seven stories.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("The Red Cat", row(list, 0, android.R.id.text1));
        assertEquals("1.Seviye", row(list, 0, android.R.id.text2));
        assertEquals("The Silent Orchestra", row(list, 6, android.R.id.text1));

        // A second start finds the copy in place and lists the same stories.
        assertEquals(7, ((ListView) start().findViewById(R.id.ListviewHikaye)).getAdapter().getCount());
    }

    @Test
    public void eachCategoryButtonListsItsLevelAndOpensTheTappedStory() {
        MainActivity activity = start();
        // The buttons are ordered by level, so buttons[level - 1] is the button for that level:
        // button8 is level 1 and button6 is level 6.
        int[] buttons = {R.id.button8, R.id.button5, R.id.button4, R.id.button7, R.id.button3, R.id.button6};
        for (int level = 1; level <= 6; level++) {
            activity.findViewById(buttons[level - 1]).performClick();
            ListView list = activity.findViewById(R.id.ListviewHikaye);
            // Each level must list at least one story, and every row must carry that level's
            // "N.Seviye" label.
            assertTrue(list.getAdapter().getCount() > 0);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                assertEquals(level + ".Seviye", row(list, i, android.R.id.text2));
            }
        }
        // After filtering to level 1, the row at position 1 opens story 2.
        activity.findViewById(R.id.button8).performClick();
        assertEquals(2, tapStory(activity, (ListView) activity.findViewById(R.id.ListviewHikaye), 1));
    }

    @Test
    public void tappingAStoryOpensItAtOnceWhileTheBannerSitsInItsContainer() {
        MainActivity activity = start();
        // The banner container holds exactly one child, an AdView. Tapping position 2 still starts
        // story 3 straight away.
        LinearLayout banner = activity.findViewById(R.id.reklamTemelBilgi);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(3, tapStory(activity, (ListView) activity.findViewById(R.id.ListviewHikaye), 2));
    }

    @Test
    public void drawerItemsAndOptionsItemOpenTheirScreensAndLinks() {
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // screens and opened are parallel arrays: drawer item screens[i] must start activity
        // opened[i].
        int[] screens = {R.id.kelimelerim, R.id.testSayfa, R.id.temel_bilgi, R.id.ceviri_mantik, R.id.ayarlar};
        Class<?>[] opened = {KelimelerimActivity.class, StartingScreenActivity.class, Temel_bilgiler.class,
                CeviriMantik.class, Ayarlar.class};
        for (int i = 0; i < screens.length; i++) {
            drawer.getMenu().performIdentifierAction(screens[i], 0);
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        int[] links = {R.id.diger_uyg, R.id.nav_rate, R.id.satinAl, R.id.yardim};
        for (int link : links) {
            drawer.getMenu().performIdentifierAction(link, 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("https://"));
        }
        // Sharing wraps an ACTION_SEND intent in a chooser, and the shared text names the app's
        // package.
        drawer.getMenu().performIdentifierAction(R.id.paylas, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("englishstorytranslation"));

        // clickMenuItem returns true when the options item is handled; item one opens
        // StartingScreenActivity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.one));
        assertEquals(StartingScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWelcomeLineShowsTheContactDialog() {
        MainActivity activity = start();
        // The welcome line is the first child of the drawer layout's first child. Clicking it
        // shows a dialog whose message contains a contact address.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.drawerLayout)).getChildAt(0);
        content.getChildAt(0).performClick();
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("contact@example.com"));
    }

    /**
     * Asserts the dialog is showing before reading its android.R.id.message text view.
     */
    private static String message(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void whatsNewShowsOnceAndTheRateDialogFromTheFifthStartUntilAnswered() {
        // The first start shows the yenilikMetni dialog.
        String whatsNew = start().getString(R.string.yenilikMetni);
        assertEquals(whatsNew, message(ShadowDialog.getLatestDialog()));
        // Starts 2 to 4 show no dialog. reset() clears the latest dialog, so null means nothing
        // was shown on that start.
        for (int startNumber = 2; startNumber <= 4; startNumber++) {
            ShadowDialog.reset();
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The fifth start shows the rating dialog, and its positive button opens the store page
        // with ACTION_VIEW.
        MainActivity fifth = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(fifth.getString(R.string.oyVerMesaj), message(rate));
        ((android.support.v7.app.AlertDialog) rate).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(fifth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.example.englishstorytranslation"));

        // Once the rating dialog has been answered, the sixth start shows no dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(rate.isShowing());
    }
}
