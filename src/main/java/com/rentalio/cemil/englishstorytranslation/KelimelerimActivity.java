/*
 * Lists the words stored in WordDatabase and lets the user browse, hear, mark or delete them. By
 * default, tapping a row looks its Turkish text up in DictionaryHelper and shows both sides. When
 * sound is on, the tap also speaks the word through the TextToSpeech engine created in onCreate.
 * The button handlers change the mode by replacing the ListView's item-click listener: mark as
 * read, delete one word, or delete all after a confirmation dialog. Delete taps finish and restart
 * the activity so that onCreate reloads the list. The fields words, currentWord and readCheckBox
 * are shared with those handlers and with ReadStatusListener and ReadCheckedListener.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rentalio.cemil.englishstorytranslation.dictionary.DictionaryHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * The activity passes itself as the OnInitListener to TextToSpeech in onCreate, so onInit receives
 * the engine's startup status.
 */
public class KelimelerimActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    //DEĞİŞKENLERİM
    TextToSpeech tts;
    /**
     * The visibility of soundOnButton doubles as the sound flag that each browse tap checks;
     * ses1Click and ses2Click swap which of the two buttons is shown.
     */
    Button soundOnButton,soundOffButton,backButton;
    /**
     * Package-visible and null until a mark-read tap looks it up; ReadStatusListener assigns it
     * and ReadCheckedListener reads its checked state.
     */
    CheckBox readCheckBox;
    TextView turkishText,englishText;
    /**
     * Null until the first tap; a browse tap sets it from the dictionary result and a mark-read
     * tap from words; ReadCheckedListener dereferences it without a null check.
     */
    Word currentWord;
    DictionaryHelper dictionary;


    Context context = this;
//reklamcık
AdView adView;
    //kendi sqLite database'imize ait değişkenlerimiz
    private List<Word> words;
    /**
     * Row positions index straight into words, so each click handler reads
     * words.get(selectedPosition).
     */
    private ListView wordList;

    /**
     * Streams the asset named WordDatabase.databaseName into the app's database file of that name.
     * Returns true only when the whole copy finishes. Any exception is printed and turned into
     * false, so the declared IOException rarely reaches callers.
     */
    private boolean copyDatabase(Context context) throws IOException {
        // The target path is resolved first; FileOutputStream then creates or truncates the file
        // there.
        String outFileName = context.getDatabasePath(WordDatabase.databaseName).getPath();
        try (InputStream inputStream = context.getAssets().open(WordDatabase.databaseName);
             OutputStream outputStream = new FileOutputStream(outFileName)) {

            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at the end of the stream, which ends the loop; only length bytes of
            // a partly filled buffer are written, so a 2500-byte asset goes out as 1024, 1024 and
            // 452.
            while ((length = inputStream.read(buff)) > 0){
                outputStream.write(buff,0,length);
            }

            // Flushed before returning true; try-with-resources then closes both streams, on the
            // exception path too.
            outputStream.flush();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The container reklamKelimeler must be a LinearLayout in kelimelerim_liste, or the lookup
     * throws ClassCastException.
     */
    private void setupAdView() {
        adView  = new AdView(this);
        adView.setAdSize(AdSize.j);
        adView.setAdUnitId(getString(R.string.reklam_kimliği_kelimeler));

        LinearLayout adContainer = findViewById(R.id.reklamKelimeler);
        adContainer.addView(adView);

        loadAds();
    }

    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * onClick handler. It changes no flag itself: it only re-arms the list, so the next word tap
     * makes that word the current one and wires the read checkbox to it. If arming throws,
     * ReadStatusListener is installed instead.
     */
    public  void okudumGuncelle(View view) {
        final WordDatabase database = new WordDatabase(context);
        try {

            wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                    currentWord = words.get(selectedPosition);

                    // Looked up on each tap, so the field is set before the listener is attached
                    // to it.
                    readCheckBox=findViewById(R.id.chck_okudummu);
                    // A CompoundButton keeps a single change listener, so this replaces the
                    // previous one and a toggle applies only to the most recently tapped word.
                    readCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // currentWord is the tapped word. The database flag is keyed by list
                            // position, not by word id.
                            if(readCheckBox.isChecked()){
                                currentWord.setRead(1);
                                database.setReadFlag(1,selectedPosition);
                                Toast.makeText(getApplicationContext(),"Kelime Ezberlendi",Toast.LENGTH_LONG).show();
                            }else{
                                currentWord.setRead(0);
                                database.setReadFlag(0,selectedPosition);
                                Toast.makeText(getApplicationContext(),"Okunmadı..",Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });

        }
        catch (Exception e){

            wordList.setOnItemClickListener(new ReadStatusListener(this,database));

            }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below; without a content view they return null.
        setContentView(R.layout.kelimelerim_liste);
        turkishText = findViewById(R.id.txt_turkcesi);
        englishText = findViewById(R.id.txt_ingKelime);

        soundOnButton=findViewById(R.id.ses1);
        soundOffButton=findViewById(R.id.ses2);

        // Initialization is asynchronous; the engine later reports to onInit, which sets the
        // language.
        tts = new TextToSpeech(this,this);

        backButton=findViewById(R.id.geri_buton);
//reklam
        setupAdView();

        WordDatabase wordDatabase = new WordDatabase(this);
        // open comes before getAllWords reads the rows; closeHelper further down releases the
        // helper after the asset check.
        wordDatabase.open();
        words = wordDatabase.getAllWords();

        // An empty table gets a placeholder row with id 0 so that the list is not blank; in a
        // delete mode, tapping it passes 0 to deleteWord.
        if (words.size() < 1) {

            Word word = new Word(0, getString(R.string.icerikYok),"Content not found. You haven't added words yet...", 0);
            words.add(word);
        }

        WordAdapter wa = new WordAdapter(this, words);
        wordList = findViewById(R.id.list_kelime);
        wordList.setAdapter(wa);
        // Browse mode is the default; okudumGuncelle, silsil and tektek_temizle replace this
        // listener, and a restart of the activity installs it again.
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int selectedPosition, long l) {

                try {
                    dictionary=new DictionaryHelper(context);
                    // The key is the row's Turkish text, lower-cased and wrapped in double quotes,
                    // so Elma is looked up as "elma" with the quote characters. A null result
                    // throws on getTurkish and lands in the catch like any other failure.
                    currentWord=dictionary.findWord("\""+String.valueOf(words.get(selectedPosition).getTurkish()).toLowerCase()+"\"");
                    turkishText.setTextColor(Color.parseColor("#0B610B"));
                    turkishText.setText(currentWord.getTurkish());
                    englishText.setTextColor(Color.parseColor("#8A0808"));
                    englishText.setText(currentWord.getEnglish());

                }catch (Exception e){
                    // On failure the English side is cleared and the row's own text is shown in
                    // red between the sozluk1 and sozluk2 strings.
                    englishText.setText("");
                    turkishText.setTextColor(Color.parseColor("#DF0101"));
                    turkishText.setText(getString(R.string.sozluk1)+" '"+(words.get(selectedPosition).getTurkish())+"' "+getString(R.string.sozluk2));
                }

                //sesSistemi
                if(soundOnButton.getVisibility()==View.VISIBLE){
                    // Release strings that start with 5, such as 5.1, use the four-argument speak
                    // with HTML stripped by Html.fromHtml. Any other release, such as 6.0 or 10,
                    // uses the three-argument form with lower-cased text. Both forms use
                    // QUEUE_FLUSH, which drops any utterance still playing.
                    if(android.os.Build.VERSION.RELEASE.startsWith("5")){
                        tts.speak((String.valueOf(Html.fromHtml(words.get(selectedPosition).getTurkish().toString())) ),TextToSpeech.QUEUE_FLUSH,null,null);

                    }else {
                        tts.speak(String.valueOf(words.get(selectedPosition).getTurkish()).toLowerCase(),TextToSpeech.QUEUE_FLUSH,null);    }

                }


            }
        });

        // Runs after words were already read above, so the list on this launch predates any copy.
        File file_path=getApplicationContext().getDatabasePath(WordDatabase.databaseName);
        // Runs only when no database file exists yet: the helper is opened and asked for a
        // readable database, then copyDatabase writes the bundled asset over that path.
        if(!file_path.exists()){
            wordDatabase.open();
            wordDatabase.getReadableDatabase();
        try{
            // copyDatabase turns its own failures into false, which brings up this toast; the
            // IOException branch covers only what escapes it.
            if(!copyDatabase(this)){
                Toast.makeText(this,"Copy data error",Toast.LENGTH_LONG).show();
            }
        }catch (IOException e){
            e.printStackTrace();
        }

        }
        // Closes the helper after both the initial read and any copy have used it.
        wordDatabase.closeHelper();



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

    }

    //////////////////TTS
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // The engine is set to English; setLanguage reports missing or unsupported data
            // through its return value rather than by throwing.
            int result = tts.setLanguage(Locale.ENGLISH);

            tts.setPitch(1.0f);

            // Either failure code gets the same centred toast as a failed init; any other result
            // goes ahead without a message.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "this language is not supported");

                Toast myToast = Toast.makeText(getApplicationContext(),"Maalesef Cihazınızda Ses Uygulaması Çalışmamakta. Üzgünüz :(",Toast.LENGTH_LONG);
                myToast.setGravity(Gravity.CENTER, 0,0);
                View toastView = myToast.getView();
                // The background colour comes from the toastArkaPlan string, which
                // Color.parseColor must accept or it throws IllegalArgumentException.
                toastView.setBackgroundColor(Color.parseColor(getString(R.string.toastArkaPlan)));
                myToast.show();
            }
        }

        else {  Toast myToast = Toast.makeText(getApplicationContext(),"Maalesef Cihazınızda Ses Uygulaması Çalışmamakta. Üzgünüz :(",Toast.LENGTH_LONG);
            myToast.setGravity(Gravity.CENTER, 0,0);
            View toastView = myToast.getView();
            toastView.setBackgroundColor(Color.parseColor(getString(R.string.toastArkaPlan)));
            myToast.show();

            // Reached for any status other than SUCCESS, after the same toast shown for an
            // unsupported language.
            Log.e("TTs", "initilation error");
        }
    }

    //////////////////ses onClick
    public void ses1Click(View view) {
        // Acts only while the on-button is showing: hiding it turns speech off for later taps and
        // reveals the off-button; the toast sits at the top, 50 pixels down.
        if(soundOnButton.getVisibility()==View.VISIBLE){
            soundOnButton.setVisibility(View.INVISIBLE);
            soundOffButton.setVisibility(View.VISIBLE);
            Toast myToast = Toast.makeText(getApplicationContext(),Html.fromHtml("<b>"+getString(R.string.sesKapali)+"</b>"),Toast.LENGTH_LONG);
            myToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,50);
            myToast.show();
        }
    }

    public void ses2Click(View view) {
        // Mirror of ses1Click: showing soundOnButton again turns speech back on for taps.
        if(soundOffButton.getVisibility()==View.VISIBLE){
            soundOnButton.setVisibility(View.VISIBLE);
            soundOffButton.setVisibility(View.INVISIBLE);
            Toast myToast = Toast.makeText(getApplicationContext(),Html.fromHtml("<b>"+getString(R.string.sesAcik)+"</b>"),Toast.LENGTH_LONG);
            myToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,50);
            myToast.show();
        }
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }

    ///////////////SİL ME İŞLEMLERİ
    public void silsil(View view) {
        // Arms delete mode: the next tap removes that row's word by id and restarts the activity
        // so that onCreate reloads the list.
        final WordDatabase database = new WordDatabase(context);
        try {

            wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                    Intent secondPage = new Intent(getApplicationContext(),KelimelerimActivity.class);
                    // Deletes by the word's id, not by list position; words is read when the tap
                    // happens, so the deletion uses the list reloaded below.
                    database.deleteWord(words.get(selectedPosition).getId());

                    // finish followed by startActivity replaces this screen with a fresh instance
                    // whose onCreate reloads words.
                    finish();
                    startActivity(secondPage);
                }
            });



            // The adapter is bound with the current words, then the table is reread and bound
            // again; the click listener set above stays on the same ListView.
            WordAdapter wa = new WordAdapter(this, words);
            wordList = findViewById(R.id.list_kelime);
            wordList.setAdapter(wa);
            WordDatabase veriTabaniScroll = new WordDatabase(this);
            veriTabaniScroll.open();
            words = veriTabaniScroll.getAllWords();

            if (words.size() < 1) {

                Word word = new Word(0, "içerik bulunamadı", "içerik bulunamadı", 0);
                words.add(word);
            }

            WordAdapter wa2 = new WordAdapter(this, words);
            wordList = findViewById(R.id.list_kelime);
            wordList.setAdapter(wa2);
            database.closeHelper();
            veriTabaniScroll.closeHelper();


        }
        catch (Exception e){
           // Any failure while arming or reloading shows the hataTiklaSil text.
           Toast.makeText(getApplicationContext(),getString(R.string.hataTiklaSil),Toast.LENGTH_LONG).show();

        }

    }
    public void tektek_temizle(View view) {
        // Same delete mode as silsil, plus a custom toast that names the deleted word.
        final WordDatabase database = new WordDatabase(context);
        try {

            wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                    Intent secondPage = new Intent(getApplicationContext(),KelimelerimActivity.class);
                    database.deleteWord(words.get(selectedPosition).getId());

                    finish();
                    startActivity(secondPage);

                    // Inflates toast1 and shows the word upper-cased in the default locale, in
                    // quotes, before the tekSil text, so elma appears as "ELMA" followed by
                    // tekSil. The toast is built after finish, from the application context.
                    LayoutInflater inflater=getLayoutInflater();View layout=inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));ImageView image=layout.findViewById(R.id.image);image.setImageResource(R.drawable.baseline_announcement_black_36dp);TextView text=layout.findViewById(R.id.text);text.setText(Html.fromHtml("<b><font color='black'>"+"\""+words.get(selectedPosition).getTurkish().toUpperCase()+"\""+" "+getString(R.string.tekSil)+"</font></b>"));Toast toast=new Toast(getApplicationContext());toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);toast.setDuration(Toast.LENGTH_SHORT);toast.setView(layout);toast.show();
                }
            });



            // Binds, rereads and binds again as in silsil, with the same id-0 placeholder when the
            // table is empty.
            WordAdapter wa = new WordAdapter(this, words);
            wordList = findViewById(R.id.list_kelime);
            wordList.setAdapter(wa);
            WordDatabase veriTabaniScroll = new WordDatabase(this);
            veriTabaniScroll.open();
            words = veriTabaniScroll.getAllWords();

            if (words.size() < 1) {

                Word word = new Word(0, "içerik bulunamadı", "içerik bulunamadı", 0);
                words.add(word);
            }

            WordAdapter wa2 = new WordAdapter(this, words);
            wordList = findViewById(R.id.list_kelime);
            wordList.setAdapter(wa2);
            database.closeHelper();
            veriTabaniScroll.closeHelper();


        }
        catch (Exception e){

            LayoutInflater inflater=getLayoutInflater();View layout=inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));ImageView image=layout.findViewById(R.id.image);image.setImageResource(R.drawable.baseline_announcement_black_36dp);TextView text=layout.findViewById(R.id.text);text.setText(Html.fromHtml("<b><font color='black'>"+getString(R.string.tiklaSil)+"</font></b>"));Toast toast=new Toast(getApplicationContext());toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);toast.setDuration(Toast.LENGTH_SHORT);toast.setView(layout);toast.show();

        }

    }

    public void veritab_temizle(View view) {
        AlertDialog.Builder alertD=new AlertDialog.Builder(context);








        alertD.setMessage(getString(R.string.hepsiSil));
        alertD.setTitle("KAYITLARI SİL (DELETE ALL)");

        // setCancelable(false) stops back or an outside touch from closing the dialog, so one of
        // the two buttons must be chosen.
        alertD.setIcon(context.getApplicationInfo().icon);alertD.setCancelable(false);




        // Clears the table through resetTable, shows sozlukText, blanks the English side and
        // rebinds the reread list, adding the id-0 placeholder when it comes back empty.
        alertD.setPositiveButton("Hepsini Sil", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                  try{

                      WordDatabase database = new WordDatabase(KelimelerimActivity.this);
                      database.open();
                      database.resetTable();
                      database.closeHelper();
                      turkishText.setTextColor(Color.parseColor("#0B610B"));
                      turkishText.setText(getString(R.string.sozlukText));

                      englishText.setText("");
                      /////////////BOŞ KALDIĞI İÇİN YENİLENECEK SCROLL LİSTESİ

                      WordDatabase veriTabaniScroll = new WordDatabase(KelimelerimActivity.this);
                      veriTabaniScroll.open();
                      words= veriTabaniScroll.getAllWords();

                      if (words.size()<1){
                          Word word = new Word(0,getString(R.string.icerikYok),"içerik bulunamadı",0);
                          words.add(word);
                      }
                      WordAdapter wa2 =new WordAdapter(getApplicationContext(),words);
                      wordList = findViewById(R.id.list_kelime);
                      wordList.setAdapter(wa2);
                      veriTabaniScroll.closeHelper();
                  }
                  catch(Exception e){
                      // Any failure during the reset or reload shows this toast; the dialog is
                      // dismissed in both cases.
                      Toast myToast = Toast.makeText(context,"hata hepsini sil",Toast.LENGTH_SHORT);
                      View toastView = myToast.getView();
                      toastView.setBackgroundColor(Color.parseColor(getString(R.string.toastArkaPlan)));
                      myToast.show();
                  }
                dialogInterface.dismiss();
            }
        });

        // Declining deletes nothing; it shows hataHepsiSil in the custom toast layout and
        // dismisses the dialog.
        alertD.setNegativeButton("Hayır Silme", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
//custom-toast
                LayoutInflater inflater=getLayoutInflater();View layout=inflater.inflate(R.layout.toast1, findViewById(R.id.toast_layout_root));ImageView image=layout.findViewById(R.id.image);image.setImageResource(R.drawable.baseline_announcement_black_36dp);TextView text=layout.findViewById(R.id.text);text.setText(Html.fromHtml("<b><font color='black'>"+getString(R.string.hataHepsiSil)+"</font></b>"));Toast toast=new Toast(getApplicationContext());toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);toast.setDuration(Toast.LENGTH_SHORT);toast.setView(layout);toast.show();dialogInterface.dismiss();

            }
        });
        AlertDialog dialog=alertD.create();
        dialog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
