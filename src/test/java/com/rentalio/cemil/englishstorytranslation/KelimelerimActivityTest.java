/*
 * Robolectric tests for the saved-words screen. Each test seeds rows into WordDatabase, builds
 * KelimelerimActivity, taps list rows through tap() and then checks the detail views, the spoken
 * text, the toasts and the stored rows. Dictionary lookups find a word only after copyDictionary()
 * has run, so only the lookup test calls it. The delete modes restart the screen, so those tests
 * build the next activity from the intent the old one started.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved-words screen: mvn -q test -Dtest=KelimelerimActivityTest */
@RunWith(RobolectricTestRunner.class)
public class KelimelerimActivityTest {
    /**
     * Application context shared by every helper, so rows seeded and read back here use the same
     * database the activity opens.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the database, adds each word with a read value of 0 in the order given, and closes it.
     * listsSavedWordsOrPlaceholder relies on that order for its row order.
     */
    private void seed(String... words) {
        WordDatabase db = new WordDatabase(context);
        db.open();
        for (String w : words) db.addWord(w, 0);
        db.closeHelper();
    }

    /** Copies the dictionary the way the app does: MainActivity, then a story's first open. */
    private void copyDictionary() {
        // MainActivity runs first, then the story screen for story id 1; the lookup test needs
        // both before a tap finds "cat".
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(IcerikActivity.class,
                new Intent(context, IcerikActivity.class).putExtra("ID hikaye", 1)).setup();
    }

    /**
     * setup() runs create, start and resume, so the list adapter is filled before the activity is
     * returned.
     */
    private KelimelerimActivity open() {
        return Robolectric.buildActivity(KelimelerimActivity.class).setup().get();
    }

    private static ListView list(KelimelerimActivity a) {
        return (ListView) a.findViewById(R.id.list_kelime);
    }

    /**
     * Reads each adapter item as a Word and keeps getTurkish(). With no saved words the adapter
     * holds one placeholder item whose text is the icerikYok string.
     */
    private static List<String> rows(KelimelerimActivity a) {
        List<String> rows = new ArrayList<>();
        ListView l = list(a);
        for (int i = 0; i < l.getAdapter().getCount(); i++) rows.add(((Word) l.getAdapter().getItem(i)).getTurkish());
        return rows;
    }

    private static void tap(KelimelerimActivity a, int pos) {
        ListView l = list(a);
        // Builds a fresh row view and passes the adapter's own item id, as a real list click
        // would. Idling the main looper lets posted work from the click finish before the
        // assertions run.
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, l.getAdapter().getItemId(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(KelimelerimActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<Word> stored() {
        WordDatabase db = new WordDatabase(context);
        List<Word> words = db.getAllWords();
        db.closeHelper();
        return words;
    }

    /**
     * Returns the read field of the first stored word that matches. It throws instead of returning
     * a default, so a missing row fails the test rather than reading as 0.
     */
    private int storedRead(String word) {
        for (Word w : stored()) if (w.getTurkish().equals(word)) return w.read;
        throw new AssertionError("not stored: " + word);
    }

    /**
     * Reads the message from R.id.text inside the toast's own view, which is where the custom
     * toasts checked here put their text.
     */
    private static String customToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void listsSavedWordsOrPlaceholder() {
        // First open with an empty database gives one row, the placeholder.
        List<String> empty = rows(open());
        assertEquals(1, empty.size());
        assertEquals(context.getString(R.string.icerikYok), empty.get(0));
        seed("cat", "coat");
        assertEquals(List.of("cat", "coat"), rows(open()));
    }

    @Test
    public void tapLooksUpDictionaryAndSpeaks() {
        copyDictionary();
        seed("cat", "zebra");
        KelimelerimActivity a = open();
        tap(a, 0);
        assertEquals("kedi", text(a, R.id.txt_turkcesi));
        assertEquals("cat", text(a, R.id.txt_ingKelime));
        // The shadow records the last text passed to the activity's tts field, so a tap both shows
        // and speaks the word.
        assertEquals("cat", shadowOf(a.tts).getLastSpokenText());
        tap(a, 1);
        // A word missing from the dictionary gets a red message in the Turkish field and is still
        // spoken.
        assertEquals("Sözlükte 'zebra' bulunamadı.", text(a, R.id.txt_turkcesi));
        assertEquals(Color.parseColor("#DF0101"), ((TextView) a.findViewById(R.id.txt_turkcesi)).getCurrentTextColor());
        assertEquals("zebra", shadowOf(a.tts).getLastSpokenText());
    }

    @Test
    public void lookupWithoutCopiedDictionaryShowsRedMessageAndLeavesNoFile() {
        seed("cat");
        KelimelerimActivity a = open();
        tap(a, 0);
        assertEquals("Sözlükte 'cat' bulunamadı.", text(a, R.id.txt_turkcesi));
        assertEquals(Color.parseColor("#DF0101"), ((TextView) a.findViewById(R.id.txt_turkcesi)).getCurrentTextColor());
        // A lookup before the dictionary is copied shows the red message and must not create
        // sozluk.db as a side effect.
        assertFalse(context.getDatabasePath("sozluk.db").exists());
    }

    @Test
    public void soundButtonsSwapAndSilenceTaps() {
        seed("cat");
        KelimelerimActivity a = open();
        View on = a.findViewById(R.id.ses1), off = a.findViewById(R.id.ses2);
        // ses1Click hides the "on" button and shows the "off" one. A tap after that speaks
        // nothing, so the last spoken text stays null.
        a.ses1Click(on);
        assertEquals(View.INVISIBLE, on.getVisibility());
        assertEquals(View.VISIBLE, off.getVisibility());
        tap(a, 0);
        assertNull(shadowOf(a.tts).getLastSpokenText());
        a.ses2Click(off);
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.INVISIBLE, off.getVisibility());
    }

    @Test
    public void okudumGuncelleThenTapThenCheckStoresReadFlag() {
        seed("dog", "cat", "coat");
        WordDatabase db = new WordDatabase(context);
        // Trace: the seed gives dog=1, cat=2, coat=3, and deleting id 1 leaves cat at position 0
        // and coat at position 1. Tapping position 1 must mark coat; position+1 would give id 2,
        // cat, which is why cat is checked to stay 0.
        db.deleteWord(1); // ids no longer match list positions
        db.closeHelper();
        KelimelerimActivity a = open();
        // okudumGuncelle arms the read-flag mode. The following tap selects a word without
        // finishing the activity, and the checkbox then writes the flag and shows a toast.
        a.okudumGuncelle(null);
        tap(a, 1);
        assertFalse(a.isFinishing());
        ((CheckBox) a.findViewById(R.id.chck_okudummu)).setChecked(true);
        assertEquals(1, storedRead("coat"));
        assertEquals(0, storedRead("cat"));
        assertTrue(ShadowToast.showedToast("Kelime Ezberlendi"));
    }

    @Test
    public void uncheckingReadBoxStoresZero() {
        WordDatabase db = new WordDatabase(context);
        db.open();
        // Stores cat already marked read (1), so unchecking has a flag to clear.
        db.addWord("cat", 1);
        db.closeHelper();
        KelimelerimActivity a = open();
        CheckBox box = (CheckBox) a.findViewById(R.id.chck_okudummu);
        // The box is checked before the mode is armed, so the later setChecked(false) is a real
        // change that fires the listener.
        box.setChecked(true);
        a.okudumGuncelle(null);
        tap(a, 0);
        box.setChecked(false);
        assertEquals(0, storedRead("cat"));
        assertEquals("Okunmadı..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void silsilAndTektekDeleteTappedWordAndReload() {
        seed("cat", "coat", "dog");
        KelimelerimActivity a = open();
        // silsil arms delete mode. The tap removes position 0, starts a new KelimelerimActivity
        // and finishes this one, so the remaining rows are read from activity b.
        a.silsil(null);
        assertFalse(a.isFinishing());
        tap(a, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(KelimelerimActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        KelimelerimActivity b = Robolectric.buildActivity(KelimelerimActivity.class, next).setup().get();
        assertEquals(List.of("coat", "dog"), rows(b));

        // tektek_temizle takes the same delete-and-restart path and also shows a custom toast with
        // the word in capitals and quotes.
        b.tektek_temizle(null);
        assertFalse(b.isFinishing());
        tap(b, 0);
        assertTrue(b.isFinishing());
        assertEquals("\"COAT\" silindi.", customToastText());
        KelimelerimActivity c = Robolectric.buildActivity(KelimelerimActivity.class,
                shadowOf(b).getNextStartedActivity()).setup().get();
        assertEquals(List.of("dog"), rows(c));
    }

    @Test
    public void deleteAllDialogKeepsOrEmpties() {
        seed("cat", "coat");
        KelimelerimActivity a = open();
        // The negative button keeps both rows and shows the hataHepsiSil toast. The positive
        // button empties the table and reloads this same activity to the placeholder without a
        // restart.
        a.veritab_temizle(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.hataHepsiSil), customToastText());
        assertEquals(List.of("cat", "coat"), rows(a));
        assertEquals(2, stored().size());

        a.veritab_temizle(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(context.getString(R.string.icerikYok)), rows(a));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void backButtonFinishes() {
        // The back button only finishes the activity; nothing is started.
        KelimelerimActivity a = open();
        a.findViewById(R.id.geri_buton).performClick();
        assertTrue(a.isFinishing());
    }
}
