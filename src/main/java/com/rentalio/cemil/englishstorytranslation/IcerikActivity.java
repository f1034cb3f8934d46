/*
 * Shows one story as a list of English sentences with Turkish translations, reads them aloud with
 * two text-to-speech engines, and offers a searchable word list beside them. onCreate loads the
 * story picked by the "ID hikaye" intent extra from StoryDatabase, fills the sentence list and
 * wires the speed bar and the read-all, back and word-list buttons. It also starts the ads and,
 * when no dictionary database file exists yet, copies one out of the app's assets before searching
 * it. Whether sound is on is held only as which of soundOnButton and soundOffButton is visible,
 * and every speaking path checks soundOnButton first. Both engines share this activity as their
 * init listener, are stopped on back, on certain keys and when sound is switched off, and are shut
 * down in onDestroy.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rentalio.cemil.englishstorytranslation.dictionary.DictionaryHelper;
import com.rentalio.cemil.englishstorytranslation.dictionary.WordItem;
import com.rentalio.cemil.englishstorytranslation.wordlist.WordAdapter;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The activity is the init listener for both speech engines, so onInit is called once for each of
 * them.
 */
public class IcerikActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {


    /**
     * Engine for English sentences; its language is set to English only in onInit, not at
     * construction.
     */
    TextToSpeech speechEn;
    /**
     * Engine for the Turkish text shown in turkishText; its locale is set to tr-TR right after
     * construction and again in onInit.
     */
    TextToSpeech speechTr;
    /**
     * The visibility of soundOnButton is the sound on/off flag read by every speaking path;
     * ses1Click and ses2Click swap which of the two is visible.
     */
    Button soundOnButton,soundOffButton;
    Button backButton;
    Button allWordsButton;
    Button readAllButton;
    TextView titleText;
    TextView levelText;
    Story story;
    StoryDatabase storyRepository;
    /**
     * Sentences of the current story; after onCreate the list holds at least one entry, because a
     * placeholder is added when the story has none.
     */
    private List<Content> sentences;
    private ListView sentenceList;
    EditText turkishText;
    SeekBar speedBar;
    com.google.android.gms.ads.AdView adBanner;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    Context context = this;
     /**
      * True after a read-all run has been queued; only the read-all button and ses1Click change
      * it.
      */
     boolean readingAll =false;

    private RecyclerView wordRecycler;
    /**
     * Current dictionary search result shown in wordRecycler; each search replaces it with the
     * list searchWords returns.
     */
    private List<WordItem> words;
    private WordAdapter wordAdapter;
    private DictionaryHelper dictionary;
    SearchView searchView;

    /**
     * Runs a dictionary search and shows the result. It is called only from the search box's
     * submit handler, so typing alone does not filter. The adapter is given the new list and
     * attached again so the RecyclerView redraws from it.
     */
    private void filterWords(String query) {
        words.clear();
        words = dictionary.searchWords(query);
        wordAdapter.setWords(words);
        wordRecycler.setAdapter(wordAdapter);
    }

    /**
     * Copies the asset named DictionaryHelper.databaseName to databasePath + databaseName. It
     * returns true on success and false on any exception, after printing the stack trace.
     * Try-with-resources closes both streams even if the copy throws.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = DictionaryHelper.databasePath + DictionaryHelper.databaseName;
        try (InputStream inputStream = context.getAssets().open(DictionaryHelper.databaseName);
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read, e.g. a 2500-byte asset gives writes of 1024, 1024 and 452.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the banner ad in code and adds it to the reklamIcerik container, so it must run after
     * setContentView has made that container findable.
     */
    private void loadAdBanner()
    {
        adBanner = new com.google.android.gms.ads.AdView(this);
        adBanner.setAdSize(com.google.android.gms.ads.AdSize.d);
        adBanner.setAdUnitId(getString(R.string.reklam_kimliği_icerik));

        LinearLayout adViewContainer = findViewById(R.id.reklamIcerik);
        adViewContainer.addView(adBanner);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adBanner.loadAd(adRequest);

    }

    /**
     * Saves the text in the search box to WordDatabase with the value 1 and reports the outcome in
     * a custom toast at the top of the screen. The database is opened and closed within this call.
     * On an exception, the error toast names the word and the method returns before the success
     * toast and before the search box is cleared.
     */
    public void btn_Kelime_Ekle(View view) {

        // Appending "" turns the CharSequence query into a String.
        String TagTestGirisi = searchView.getQuery()+"";
        if (!TagTestGirisi.isEmpty())
        {
            try
            {
                WordDatabase db = new WordDatabase(this);
                db.open();

                db.addWord(TagTestGirisi, 1 );

                db.closeHelper();

            }
            catch ( Exception exc ) {
                Toast.makeText( getApplicationContext(), getString(R.string.hata)+TagTestGirisi, Toast.LENGTH_LONG).show();
                return;
            }

            LayoutInflater inflater = getLayoutInflater();
            View toastLayout1 = inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));
            ImageView toastImage = toastLayout1.findViewById(R.id.image);
            toastImage.setImageResource(R.drawable.baseline_announcement_black_36dp);
            TextView toastText = toastLayout1.findViewById(R.id.text);
            // The word is shown upper-cased between the two resource strings, and Html.fromHtml
            // renders the bold black markup.
            toastText.setText(Html.fromHtml("<b><font color='black'>" +getString(R.string.kayitBasari1)+ TagTestGirisi.toUpperCase()  +getString(R.string.kayitBasari2)+ "</font></b>"));//işlem başarılı doğru bilinen kelime listenize eklendi.
            Toast toast = new  Toast(getApplicationContext());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout1);
            toast.show();

            searchView.setQuery("", true);
            searchView.clearFocus();
        }
        else
        {
            // With an empty query nothing is stored and only the empty-entry message is shown.
            LayoutInflater inflater = getLayoutInflater();
            View toastLayout1 = inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));
            ImageView toastImage = toastLayout1.findViewById(R.id.image);
            toastImage.setImageResource(R.drawable.baseline_announcement_black_36dp);
            TextView toastText = toastLayout1.findViewById(R.id.text);
            toastText.setText(Html.fromHtml("<b><font color='black'>" +getString(R.string.bosKayit)  + "</font></b>"));
            Toast toast = new  Toast(getApplicationContext());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout1);
            toast.show();

        }
    }

    /**
     * Both engines are stopped after the default back handling, so queued speech does not keep
     * playing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        speechEn.stop();
        speechTr.stop();
    }

    /**
     * Shutdown releases both engines; it runs before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        speechEn.shutdown();
        speechTr.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.item_icerik_liste);


        titleText= findViewById(R.id.txtHikayeAD);
        levelText= findViewById(R.id.txtSeviye);
        turkishText = findViewById(R.id.txtTur);

        // The locale set here is set again in onInit once the engine reports its init status.
        speechTr = new TextToSpeech(this, this);
        Locale locale = new Locale("tr", "TR");
        speechTr.setLanguage(locale);
        soundOnButton = findViewById(R.id.ses1);
        soundOffButton = findViewById(R.id.ses2);
        speechEn = new TextToSpeech(this,this);

        speedBar = findViewById(R.id.seekBar);
        // The range 0..20 starting at 10 maps, through onProgressChanged, to speech rates from 0.0
        // to 2.0, starting at the normal rate of 1.0.
        speedBar.setMax(20);
        speedBar.setProgress(10);
        speedBar.getProgress();

        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar speedBar) {
                // A hint toast is shown only when the user lets go of the bar, not on every step.
                LayoutInflater inflater = getLayoutInflater();
                View toastLayout1 = inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));
                ImageView toastImage = toastLayout1.findViewById(R.id.image);
                toastImage.setImageResource(R.drawable.baseline_announcement_black_36dp);
                TextView toastText = toastLayout1.findViewById(R.id.text);
                toastText.setText(Html.fromHtml("<b><font color='black'>"+getString(R.string.sesHiz)+"</font></b>"));
                Toast toast = new  Toast(getApplicationContext());
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout1);
                toast.show();
            }

            @Override
            public void onStartTrackingTouch(SeekBar speedBar) {

            }

            @Override
            public void onProgressChanged(SeekBar speedBar, int progress, boolean b)
            {
                // The same rate goes to both engines; e.g. progress 15 gives 1.5 and progress 5
                // gives 0.5.
                speechEn.setSpeechRate(progress / 10.0f);
                speechTr.setSpeechRate(progress / 10.0f);

            }
        });

        // This instance is not kept; btn_Kelime_Ekle creates its own WordDatabase on each call.
        new WordDatabase( this );
        Button btn_kelime_ekle = findViewById(R.id.btn_kelime_ekle);

        storyRepository = new StoryDatabase(this.context);
        final Intent receivedIntent = getIntent();
        // -1 is used when the extra is absent, and getStory receives that value as is.
        int story_id = receivedIntent.getIntExtra("ID hikaye",-1);
        story= storyRepository.getStory(story_id);
        titleText.setText(story.getTitle());
        // Shows the level number followed by the literal suffix ".Seviye - ".
        levelText.setText((story.getLevel())+".Seviye - ");
        // Sentences are looked up by the story's content key, not by its id.
        sentences=storyRepository.getContents(story.getContentKey());
        if(sentences.size()<1)
        {
            // The placeholder has ids 0 and 0 plus an English and a Turkish message, so the list
            // has one row to show.
            Content nocontent= new Content(0,0,"Story Not Found. Communicate with me from support@mail.example","Hikaye içerği bulunamadı. support@mail.example adresinden benimle iletişime geçiniz.");
            sentences.add(nocontent);
        }

        ContentAdapter adapterContent = new ContentAdapter(this,sentences);
        sentenceList = findViewById(R.id.icerik_list);
        sentenceList.setAdapter(adapterContent);
        sentenceList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            /** Shows the sentence's translation, highlights the row and reads the sentence aloud **/
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                // The Turkish text is placed in turkishText, which txtTurkceTikla later reads aloud.
                turkishText.setText(sentences.get(position).getTurkish()+"");
                // Only rows currently on screen are children of the list, so only those are reset
                // before the clicked row is colored.
                for(int i=0;i<sentenceList.getChildCount();i++) {
                    sentenceList.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                }
                Random rnd = new Random();
                // Alpha 100 of 255, with each channel drawn from 0..249, gives a semi-transparent
                // random tint on every click.
                view.setBackgroundColor(Color.argb(100, rnd.nextInt(250), rnd.nextInt(250), rnd.nextInt(250)));
                if (soundOnButton.getVisibility() == View.VISIBLE )
                {
                    // The four-argument speak overload, with a null utterance id, is used only
                    // when the release string starts with "5"; every other release uses the
                    // three-argument form. QUEUE_FLUSH drops anything still queued, a read-all run
                    // included, before the clicked sentence is spoken.
                    if (Build.VERSION.RELEASE.startsWith("5")) {
                        // Html.fromHtml strips any markup, and + "" turns the result into the
                        // plain String that is spoken.
                        speechEn.speak(Html.fromHtml(sentences.get(position).getEnglish().toString()) + "", TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                    else {
                        speechEn.speak(Html.fromHtml(sentences.get(position).getEnglish().toString()) + "", TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        });


        /*
*  REKLAM GÖSTER
*
*  */
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisIcerikReklam));
        // The interstitial is shown as soon as it loads, so it appears on each creation of this
        // activity when an ad is available.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        loadAdBanner();

        readAllButton = findViewById(R.id.tumuOku);
        // Toggles reading the whole story while sound is on; when sound is off it only shows a
        // hint toast.
        readAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(soundOnButton.getVisibility() == View.VISIBLE ) {
                    // A first press marks reading as active, colors the button green and queues
                    // every sentence in list order with QUEUE_ADD, so each is spoken after
                    // whatever is already queued. A second press stops the English engine, which
                    // empties its queue, and turns the button red.
                    if(!readingAll){
                        readingAll=!readingAll;
                        readAllButton.setTextColor(Color.rgb(5,120,30));
                        if (Build.VERSION.RELEASE.startsWith("5")) {
                            for (int i = 0; i < sentences.size(); i++)
                                speechEn.speak(Html.fromHtml(sentences.get(i).getEnglish().toString()) + "", TextToSpeech.QUEUE_ADD, null, null);
                        }
                        else {
                            for (int i = 0; i < sentences.size(); i++)
                                speechEn.speak(Html.fromHtml(sentences.get(i).getEnglish().toString()) + "", TextToSpeech.QUEUE_ADD, null);
                        }
                    }
                    else {
                        readingAll=false;
                        speechEn.stop();
                        readAllButton.setTextColor(Color.RED);
                    }

                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout1 = inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));
                    ImageView toastImage = toastLayout1.findViewById(R.id.image);
                    toastImage.setImageResource(R.drawable.baseline_announcement_black_36dp);
                    TextView toastText = toastLayout1.findViewById(R.id.text);
                    // The hint is centered vertically, unlike the top-aligned toasts elsewhere.
                    toastText.setText(Html.fromHtml("<b><font color='black'>* TÜMÜNÜ DİNLE *<br>\n \n Tüm metni sesli dinlemek için, yukarıdan ses düğmesini açtıktan sonra bu butona tıklayınız..</font></b>"));
                    Toast toast = new  Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastLayout1);
                    toast.show();
                }
            }
        });

        backButton = findViewById(R.id.geri_buton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed already stops both engines; these calls stop them again
                // afterwards.
                onBackPressed();
                speechEn.stop();
                speechTr.stop();
            }
        });



        allWordsButton = findViewById(R.id.tum_kelime_btn);
        allWordsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens KelimelerimActivity on top of this one.
                Intent k = new Intent(getApplicationContext(), KelimelerimActivity.class);
                startActivity(k);


            }
        });

        /*      KELİME LİSTESİ      */

        wordRecycler = findViewById(R.id.rvWord);
        wordRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        dictionary = new DictionaryHelper(this);
        // The asset copy runs only when no dictionary database file exists yet; otherwise the
        // existing file is used.
        if (!getApplicationContext().getDatabasePath(DictionaryHelper.databaseName).exists()) {

            // The helper's database is opened once before the asset is copied.
            dictionary.getReadableDatabase();
            if (!copyDatabase(this)) {
                // If the copy fails, onCreate returns here, so the word list and the search box
                // are not set up in this run.
                Toast.makeText(getApplicationContext(), "copy failed. support@mail.example adresinden benimle iletişime geçiniz.", Toast.LENGTH_LONG).show();
                return;
            } else {
                Log.w("Database", "Copy Success");
            }
        }

        // An empty query fills the list with the result of searchWords("") before any search has
        // been made.
        words = dictionary.searchWords("");

        wordAdapter = new WordAdapter();
        wordAdapter.setWords(words);
        wordRecycler.setAdapter(wordAdapter);


        searchView = findViewById(R.id.searchView);

        // Filtering happens only on submit; onQueryTextChange does nothing and returns false,
        // leaving typing to the default behavior.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView still carry out its default submit action.
                filterWords(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

    }

    /**
     * Each of the two engines triggers this call, and each call configures both engines from the
     * one status it receives, so when both succeed the languages and pitches are set twice.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = speechEn.setLanguage(Locale.ENGLISH);
            speechEn.setPitch(1.0f);
            // Only the LANG_MISSING_DATA result leads to the log line and the warning toast; any
            // other result continues without a message.
            if (result == TextToSpeech.LANG_MISSING_DATA) {
                Log.e("TTS", "this language is not supported");

                Toast toast=Toast.makeText (getApplicationContext(), Html.fromHtml(
                        "<font color='black'>" +
                                "Maalesef cihazınızda metinden sese çevirme uygulaması çalışmamakta. " +
                                "'Google Metin Okuma' uygulamasını indiriniz ya da Cihazınızın ayarlar bölümünden " +
                                "'Erişilebilirlik' ya da 'Dil ve Giriş' altında, 'Metinden Sese Çevirme' Ayarlarını " +
                                "kontrol ediniz. " +
                                "Destek için support@mail.example adresine mail atabilirsiniz. " +
                                "</font>"), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);

                // The default toast view gets the warning background before it is shown.
                toast.getView().setBackgroundResource(R.drawable.toast_uyar);
                toast.show();

            }
        } else {
            // A failed init shows the same warning as missing language data, plus a log line.
            Toast toast=Toast.makeText (getApplicationContext(), Html.fromHtml(
                    "<font color='black'>" +
                            "Maalesef cihazınızda metinden sese çevirme uygulaması çalışmamakta. " +
                            "'Google Metin Okuma' uygulamasını indiriniz ya da Cihazınızın ayarlar bölümünden " +
                            "'Erişilebilirlik' ya da 'Dil ve Giriş' altında, 'Metinden Sese Çevirme' Ayarlarını " +
                            "kontrol ediniz. " +
                            "Destek için support@mail.example adresine mail atabilirsiniz. " +
                            "</font>"), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.getView().setBackgroundResource(R.drawable.toast_uyar);
            toast.show();
              Log.e("TTs", "initilation error");
        }
        // The Turkish engine is set up from the same status; missing Turkish data is only logged,
        // with no toast.
        if (status == TextToSpeech.SUCCESS) {

            Locale locale = new Locale("tr", "TR");

            int result = speechTr.setLanguage(locale);
            speechTr.setPitch(1.0f);
            if (result == TextToSpeech.LANG_MISSING_DATA) {
                Log.e("TTS", "this language is not supported");
            }
        }
        else
        {
            Log.e("TTs", "initilation error");
        }

    }

    /**
     * For the home, volume, menu, app switch, all-apps and power keys, both engines are stopped.
     * The event then still reaches super, so the key keeps its normal effect.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_MENU ||
                keyCode == KeyEvent.KEYCODE_APP_SWITCH ||
                keyCode == KeyEvent.KEYCODE_ALL_APPS ||
                keyCode == KeyEvent.KEYCODE_POWER )
        {
            speechEn.stop();
            speechTr.stop();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Switches sound off: swaps the buttons so soundOffButton shows, resets readingAll and
     * recolors read-all red, shows a toast and stops both engines. It does nothing if sound is
     * already off.
     */
    public void ses1Click(View view) {
        if (soundOnButton.getVisibility() == View.VISIBLE) {
            readAllButton.setTextColor(Color.RED);
            readingAll=false;
            soundOnButton.setVisibility(View.INVISIBLE);
            soundOffButton.setVisibility(View.VISIBLE);
            LayoutInflater inflater = getLayoutInflater();
            View toastLayout1 = inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));
            ImageView toastImage = toastLayout1.findViewById(R.id.image);
            toastImage.setImageResource(R.drawable.baseline_announcement_black_36dp);
            TextView toastText = toastLayout1.findViewById(R.id.text);
            toastText.setText(Html.fromHtml("<b><font color='black'>"+getString(R.string.sesKapali)+"</font></b>"));
            Toast toast = new  Toast(getApplicationContext());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout1);
            toast.show();
            speechEn.stop();
            speechTr.stop();
        }
    }

    /**
     * Switches sound back on without restarting speech or changing readingAll; the read-all button
     * is recolored green.
     */
    public void ses2Click(View view) {
        if (soundOffButton.getVisibility() == View.VISIBLE) {
            readAllButton.setTextColor(Color.rgb(5,120,30));
            soundOnButton.setVisibility(View.VISIBLE);
            soundOffButton.setVisibility(View.INVISIBLE);

            LayoutInflater inflater = getLayoutInflater();
            View toastLayout1 = inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));
            ImageView toastImage = toastLayout1.findViewById(R.id.image);
            toastImage.setImageResource(R.drawable.baseline_announcement_black_36dp);
            TextView toastText = toastLayout1.findViewById(R.id.text);
            toastText.setText(Html.fromHtml("<b><font color='black'>"+getString(R.string.sesAcik)+"</font></b>"));
            Toast toast = new  Toast(getApplicationContext());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout1);
            toast.show();
        }
    }
    /**
     * Speaks the text in turkishText with the Turkish engine while sound is on, replacing anything
     * that engine was saying. The same release-string check picks the speak overload.
     */
    public void txtTurkceTikla(View view) {
        if (soundOnButton.getVisibility() == View.VISIBLE )
        {
            if (Build.VERSION.RELEASE.startsWith("5")) {
            speechTr.speak(Html.fromHtml(turkishText.getText().toString()) + "", TextToSpeech.QUEUE_FLUSH, null, null);
            }
            else {
                speechTr.speak(Html.fromHtml(turkishText.getText().toString()) + "", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
