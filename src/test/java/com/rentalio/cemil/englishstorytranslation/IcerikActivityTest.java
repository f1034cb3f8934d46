/*
 * Robolectric tests drive the story screen the way a user reaches it. MainActivity's first start
 * copies the story database, a tap on one of its rows produces the Intent, and that Intent builds
 * IcerikActivity. Helpers tap sentence rows, bind RecyclerView rows by hand and read the latest
 * toast. The tests check texts, row tint, what the speech shadows spoke and in which queue mode,
 * the speed bar's rate, the dictionary copy and search, and word saving.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The story screen, opened as the app opens it: from a row of MainActivity's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class IcerikActivityTest {
    /**
     * Used to reach database files directly and to open WordDatabase outside the screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so that buttonsInitAndKeys can destroy the screen and check that both speech engines
     * shut down.
     */
    private ActivityController<IcerikActivity> controller;

    /** Starts MainActivity (first start copies the stories), taps a row, opens the story sent. */
    private IcerikActivity open(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.ListviewHikaye);
        // The row view comes from the adapter's getView, so the tap does not depend on
        // MainActivity's list having laid out children. Position and id are both the row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The shadow records the started Intent instead of launching it, so the Intent is replayed
        // into a separately built IcerikActivity.
        Intent sent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(IcerikActivity.class, sent).setup();
        IcerikActivity a = controller.get();
        // Runs main-thread work posted during setup, so lists and the dictionary are filled before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void tapSentence(IcerikActivity a, int row) {
        ListView list = a.findViewById(R.id.icerik_list);
        // Unlike open, this taps an already laid-out child, so the row must be on screen.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        // Reads the text from the R.id.text view inside the toast's own view, the layout this
        // screen's toasts use.
        return ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }

    private static String word(RecyclerView rv, int pos) {
        // Creates and binds a holder outside any layout pass, so any position can be read whether
        // or not it is on screen. text1 holds the English word.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, pos);
        return ((TextView) h.itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void showsTitleLevelAndSentences() {
        IcerikActivity a = open(0);
        assertEquals("The Red Cat", ((TextView) a.findViewById(R.id.txtHikayeAD)).getText().toString());
        // The level line ends with " - " after "1.Seviye".
        assertEquals("1.Seviye - ", ((TextView) a.findViewById(R.id.txtSeviye)).getText().toString());
        ListView list = a.findViewById(R.id.icerik_list);
        // The first story has four sentences. Row 0 is read from the laid-out child.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("I have a red cat.", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void storyWithoutSentencesShowsPlaceholderRow() {
        // Starts MainActivity once so the copied file exists before a row is written into it.
        Robolectric.buildActivity(MainActivity.class).setup();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("hikayeler.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Adds story id 8 at level 2 with a content key that no sentence has. open(7) then taps it
        // as the eighth row; the later MainActivity start does not copy again, so the added row
        // stays.
        db.execSQL("INSERT INTO hikayeler (id, baslik, seviye, icerik_key) VALUES (?, ?, ?, ?)",
                new Object[]{8, "Empty", 2, 99});
        db.close();
        IcerikActivity a = open(7);
        ListView list = a.findViewById(R.id.icerik_list);
        assertEquals("Empty", ((TextView) a.findViewById(R.id.txtHikayeAD)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        // With no sentences, the screen shows a single placeholder row instead of an empty list.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Story Not Found."));
    }

    @Test
    public void tapSentenceShowsTurkishTintsRowAndSpeaks() {
        IcerikActivity a = open(0);
        ListView list = a.findViewById(R.id.icerik_list);
        tapSentence(a, 0);
        TextView tur = a.findViewById(R.id.txtTur);
        assertEquals("Kırmızı bir kedim var.", tur.getText().toString());
        // The tapped row gets a background colour with alpha 100.
        assertEquals(100, Color.alpha(((ColorDrawable) list.getChildAt(0).getBackground()).getColor()));
        assertEquals("I have a red cat.", shadowOf(a.speechEn).getLastSpokenText());
        // QUEUE_FLUSH means a tap interrupts whatever was being spoken.
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(a.speechEn).getQueueMode());
        tur.performClick();
        // Tapping the Turkish text speaks it with the Turkish engine.
        assertEquals("Kırmızı bir kedim var.", shadowOf(a.speechTr).getLastSpokenText());
    }

    @Test
    public void soundOffSwapsButtonsAndSilencesTaps() {
        IcerikActivity a = open(0);
        View on = a.findViewById(R.id.ses1), off = a.findViewById(R.id.ses2);
        tapSentence(a, 0);
        on.performClick();
        assertEquals(View.INVISIBLE, on.getVisibility());
        assertEquals(View.VISIBLE, off.getVisibility());
        // Turning sound off stops the English engine at once.
        assertTrue(shadowOf(a.speechEn).isStopped());
        tapSentence(a, 1);
        a.findViewById(R.id.txtTur).performClick();
        // Only the tap made before muting was spoken. The later tap and the Turkish click stay
        // silent.
        assertEquals(1, shadowOf(a.speechEn).getSpokenTextList().size());
        assertTrue(shadowOf(a.speechTr).getSpokenTextList().isEmpty());
        off.performClick();
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.INVISIBLE, off.getVisibility());
        tapSentence(a, 1);
        // Once sound is back on, taps speak again.
        assertEquals("The cat is small and soft.", shadowOf(a.speechEn).getLastSpokenText());
    }

    @Test
    public void readAllQueuesEverySentenceThenStops() {
        IcerikActivity a = open(0);
        TextView readAll = a.findViewById(R.id.tumuOku);
        readAll.performClick();
        // Read-all queues all four sentences at once, in reading order.
        assertEquals(Arrays.asList("I have a red cat.", "The cat is small and soft.", "It likes milk.",
                "It sleeps on my bed."), shadowOf(a.speechEn).getSpokenTextList());
        // QUEUE_ADD makes the sentences play back to back instead of cutting each other off.
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(a.speechEn).getQueueMode());
        assertFalse(shadowOf(a.speechEn).isStopped());
        // The text colour marks the state: green while reading, red after a second click stops it.
        assertEquals(Color.rgb(5, 120, 30), readAll.getCurrentTextColor());
        readAll.performClick();
        assertTrue(shadowOf(a.speechEn).isStopped());
        assertEquals(Color.RED, readAll.getCurrentTextColor());
    }

    @Test
    public void readAllWithSoundOffShowsHintOnly() {
        IcerikActivity a = open(0);
        a.findViewById(R.id.ses1).performClick();
        a.findViewById(R.id.tumuOku).performClick();
        // With sound off, read-all only shows a hint naming the button and speaks nothing.
        assertTrue(toastText().contains("TÜMÜNÜ DİNLE"));
        assertTrue(shadowOf(a.speechEn).getSpokenTextList().isEmpty());
    }

    @Test
    public void speedBarSetsRateOfBothEngines() {
        IcerikActivity a = open(0);
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(15);
        for (TextToSpeech tts : new TextToSpeech[]{a.speechEn, a.speechTr}) {
            Bundle params = ReflectionHelpers.getField(tts, "mParams");
            // Progress 15 is expected to give KEY_PARAM_RATE 150 on both engines. The value is
            // read from each engine's private mParams bundle.
            assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        }
    }

    @Test
    public void dictionaryCopiedListedAndSearched() {
        // The dictionary file is absent before the screen opens and present after, so opening the
        // screen is what copies it.
        assertFalse(context.getDatabasePath("sozluk.db").exists());
        IcerikActivity a = open(0);
        assertTrue(context.getDatabasePath("sozluk.db").exists());
        RecyclerView rv = a.findViewById(R.id.rvWord);
        // An empty query lists every entry, 171 here. "co" leaves 6 entries sorted by English,
        // from coat to couldn't.
        assertEquals(171, rv.getAdapter().getItemCount());
        a.searchView.setQuery("co", true);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("coat", word(rv, 0));
        assertEquals("couldn't", word(rv, 5));
    }

    @Test
    public void addWordSavesQueryToSavedWords() {
        IcerikActivity a = open(0);
        // With submit false, the text only sits in the field, and the add button reads it from
        // there.
        a.searchView.setQuery("cat", false);
        a.findViewById(R.id.btn_kelime_ekle).performClick();
        // The toast shows the word upper-cased, yet the saved text stays as typed, and the field
        // is cleared afterwards.
        assertEquals("İşlem başarılı: CAT kelime listenize eklendi.", toastText());
        assertEquals("", a.searchView.getQuery().toString());
        a.findViewById(R.id.tum_kelime_btn).performClick();
        // Replays the Intent from the all-words button into KelimelerimActivity to read the saved
        // list.
        KelimelerimActivity k = Robolectric.buildActivity(KelimelerimActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView saved = k.findViewById(R.id.list_kelime);
        assertEquals(1, saved.getAdapter().getCount());
        // A saved word's text is read through getTurkish().
        assertEquals("cat", ((Word) saved.getAdapter().getItem(0)).getTurkish());
    }

    @Test
    public void emptyQuerySavesNothingAndWarns() {
        IcerikActivity a = open(0);
        a.findViewById(R.id.btn_kelime_ekle).performClick();
        assertEquals(a.getString(R.string.bosKayit), toastText());
        WordDatabase db = new WordDatabase(context);
        // A separate WordDatabase on the same file finds no rows, so nothing was inserted.
        assertTrue(db.getAllWords().isEmpty());
        db.close();
    }

    @Test
    public void buttonsInitAndKeys() {
        IcerikActivity a = open(0);
        a.findViewById(R.id.tum_kelime_btn).performClick();
        assertEquals(KelimelerimActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Locale tr = new Locale("tr", "TR");
        // Languages must be marked available on the shadow before onInit, which then sets English
        // and Turkish on the two engines.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(tr);
        a.onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, shadowOf(a.speechEn).getCurrentLanguage());
        assertEquals(tr, shadowOf(a.speechTr).getCurrentLanguage());
        tapSentence(a, 0);
        a.findViewById(R.id.txtTur).performClick();
        // Both engines are speaking after the sentence tap and the Turkish click.
        assertFalse(shadowOf(a.speechEn).isStopped() || shadowOf(a.speechTr).isStopped());
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The volume-up key stops both engines.
        assertTrue(shadowOf(a.speechEn).isStopped() && shadowOf(a.speechTr).isStopped());
        a.findViewById(R.id.geri_buton).performClick();
        // The back button finishes the screen. Destroying it afterwards shuts both engines down.
        assertTrue(a.isFinishing());
        controller.destroy();
        assertTrue(shadowOf(a.speechEn).isShutdown() && shadowOf(a.speechTr).isShutdown());
    }
}
