/*
 * Shows a list of stories read from a bundled SQLite database, lets the user narrow it with six
 * category buttons, and opens a tapped story in IcerikActivity with startActivityForResult. On the
 * first start the database file is copied from the app assets before the full list is queried, and
 * onCreate stops early if that copy fails. A side drawer and the options menu lead to other
 * screens, store pages, a share chooser and a video page. An interstitial ad is shown, when one is
 * loaded, before a story opens from the initial list, and a banner ad is added at the end of
 * onCreate. The fields stories, storyAdapter and storyListView are shared by all click handlers
 * and are replaced together whenever a category button is pressed.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.multidex.MultiDex;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Used for the first-start copy and for every query; each category button swaps in a new
     * instance before querying.
     */
    private StoryDatabase databaseHelper;
    /**
     * List backing the current adapter. Item click handlers index it by position, so it must
     * always be the same list the adapter shows, which holds because every place that sets it also
     * sets a new adapter from it.
     */
    private List<Story> stories;
    private StoryAdapter storyAdapter;
    private ListView storyListView;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * The field numbers do not match the view ids: categoryButton1 is bound to button8,
     * categoryButton2 to button5, and so on, and each handler calls the query named after the view
     * id.
     */
    Button categoryButton1;
    Button categoryButton2;
    Button categoryButton3;
    Button categoryButton4;
    Button categoryButton5;
    Button categoryButton6;

    /**
     * Loaded in onCreate and reloaded only after an ad is closed, so it is ready again for a later
     * tap on the initial list.
     */
    private InterstitialAd interstitialAd;
    AdView bannerAd;
    /**
     * Lets anonymous listeners reach the activity, since inside them this refers to the listener.
     */
    Context activityContext = this;

    /**
     * Streams the asset named StoryDatabase.databaseName into the file databasePath + databaseName
     * and returns true when every byte is written. It returns false if anything throws, for
     * example a missing asset or a folder that cannot be written. The path is plain string
     * joining, so it is a valid file path only if databasePath ends with a separator.
     * Try-with-resources closes both streams on success and on failure.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = StoryDatabase.databasePath + StoryDatabase.databaseName;
        try (InputStream inputStream = context.getAssets().open(StoryDatabase.databaseName);
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop. A 2500-byte asset is written
            // as 1024, 1024 and then 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Builds the banner in code and adds it to the LinearLayout reklamTemelBilgi before requesting
     * an ad. That container must exist in activity_main, or findViewById returns null and addView
     * throws.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.j);
        bannerAd.setAdUnitId(getString(R.string.reklam_kimliği_hikaye));

        // Add the ad view to the ad container
        LinearLayout adContainer = findViewById(R.id.reklamTemelBilgi);
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * MultiDex.install runs here, before onCreate, so that classes held in secondary dex files can
     * be loaded once the activity's own code starts.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        categoryButton1 = findViewById(R.id.button8);
        categoryButton2 = findViewById(R.id.button5);
        categoryButton3 = findViewById(R.id.button4);
        categoryButton4 = findViewById(R.id.button7);
        categoryButton5 = findViewById(R.id.button3);
        categoryButton6 = findViewById(R.id.button6);

        drawerLayout = findViewById(R.id.drawerLayout);
        // syncState makes the drawer indicator match the drawer's current open state. The home
        // button enabled below only opens the drawer because onOptionsItemSelected passes items to
        // drawerToggle first.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Items that open an in-app screen either set intent and reach the shared startActivity at
        // the end, or start it themselves and return. Items for external pages and sharing return
        // early. Unknown ids return true and do nothing. Every branch returns true, so the item
        // always counts as handled.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        Intent intent;
                        int id = menuItem.getItemId();
                        if (id == R.id.kelimelerim) {
                            intent = new Intent(getApplicationContext(), KelimelerimActivity.class);
                        } else if (id == R.id.testSayfa) {
                            intent = new Intent(getApplicationContext(), StartingScreenActivity.class);
                        } else if (id == R.id.temel_bilgi) {
                            intent = new Intent(getApplicationContext(), Temel_bilgiler.class);
                        } else if (id == R.id.diger_uyg) {
                            // When no installed app can handle the view intent, the exception is
                            // swallowed and the tap does nothing.
                            try {
                                activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer")));

                            } catch (ActivityNotFoundException exception) {
                            }
                            return true;
                        } else if (id == R.id.ceviri_mantik) {  // Nav item in the side drawer
                            intent = new Intent(getApplicationContext(), CeviriMantik.class);
                            startActivity(intent);
                            return true;

                        } else if (id == R.id.nav_rate) {
                            try {
                                activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.englishstorytranslation")));

                            } catch (ActivityNotFoundException exception) {
                            }
                            return true;
                        } else if (id == R.id.ayarlar) {  // Nav item in the side drawer
                            intent = new Intent(getApplicationContext(), Ayarlar.class);
                            startActivity(intent);
                            return true;

                        } else if (id == R.id.paylas) {  // Nav item in the side drawer

                            // Sends a text/plain ACTION_SEND with a subject and body through a
                            // chooser titled "Paylaş", so the user picks the target app. Any
                            // exception is ignored and the item still counts as handled.
                            try {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                String subject = "İngilizce -> Türkçe Hikayeler";
                                String body = "\nUygulamayı Paylaş.. Daha Çok Kişi Faydalansın. (Share App)\n\n" + "https://play.google.com/store/apps/details?id=com.example.englishstorytranslation";
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                        subject);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
                                return true;

                            } catch (Exception e) {
                                return true;
                            }
                        } else if (id == R.id.satinAl) {
                            try {
                                activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.englishstorytranslationP")));

                            } catch (ActivityNotFoundException exception) {
                            }
                            return true;
                        } else if (id == R.id.yardim) {
                            try {
                                activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=AaFtKi7MHXk")));

                            } catch (ActivityNotFoundException exception) {
                            }
                            return true;
                        } else return true;
                        startActivity(intent);
                        return true;
                    }
                }
        );
        // Each dialog class decides for itself whether it is due, so both calls run on every
        // creation.
        RateDialog.showIfDue(this);
        WhatsNewDialog.showIfDue(this);

        storyListView = findViewById(R.id.ListviewHikaye);
        storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Created before the first-start check below, which calls createDatabase on it.
        databaseHelper = new StoryDatabase(this);

        //Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // Loaded early so it may be ready by the first tap. Until it is, taps open the story
        // directly.
        interstitialAd.setAdUnitId(getString(R.string.gecisTestReklam));

        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Handles taps on the initial list until a category button replaces this listener. Each
        // tap sets a new AdListener that captures that tap's position and row view, so closing the
        // ad opens the story just tapped. If no ad is loaded, the same steps run at once.
        storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        // The story id is looked up by position in stories. A tap on row 2 sends
                        // stories.get(2).getId() under the key "ID hikaye".
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        // Turns the tapped row view light grey to mark it as opened.
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                        // Requests the next ad only after this one has closed, so at most one
                        // interstitial shows per load.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }
                });
                // isLoaded is false while the first request is pending or has failed, and the
                // story then opens with no ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(activityContext, IcerikActivity.class);
                    storyListView = findViewById(R.id.icerik_list);
                    intent.putExtra("ID hikaye", stories.get(position).getId());
                    view.setBackgroundColor(Color.LTGRAY);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Replaces the whole list with the button8 query: it looks up the list view again, makes a
        // new database helper, then sets a new adapter and a new item listener. stories is
        // assigned before the listener can run, so positions index the new list. From then on taps
        // open stories directly, without the interstitial.
        categoryButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyListView = findViewById(R.id.ListviewHikaye);
                storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                databaseHelper = new StoryDatabase(MainActivity.this);
                stories = databaseHelper.getStoriesForButton8();

                storyAdapter = new StoryAdapter(MainActivity.this, stories);
                storyListView.setAdapter(storyAdapter);

                storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                        final Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });
        // Same steps as the first category button, using getStoriesForButton5.
        categoryButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyListView = findViewById(R.id.ListviewHikaye);
                storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                databaseHelper = new StoryDatabase(MainActivity.this);
                stories = databaseHelper.getStoriesForButton5();

                storyAdapter = new StoryAdapter(MainActivity.this, stories);
                storyListView.setAdapter(storyAdapter);

                storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                        final Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });
        // Same steps as the first category button, using getStoriesForButton4.
        categoryButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyListView = findViewById(R.id.ListviewHikaye);
                storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                databaseHelper = new StoryDatabase(MainActivity.this);
                stories = databaseHelper.getStoriesForButton4();

                storyAdapter = new StoryAdapter(MainActivity.this, stories);
                storyListView.setAdapter(storyAdapter);

                storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                        final Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });
        // Same steps as the first category button, using getStoriesForButton7.
        categoryButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyListView = findViewById(R.id.ListviewHikaye);
                storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                databaseHelper = new StoryDatabase(MainActivity.this);
                stories = databaseHelper.getStoriesForButton7();

                storyAdapter = new StoryAdapter(MainActivity.this, stories);
                storyListView.setAdapter(storyAdapter);

                storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                        final Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });
        // Same steps as the first category button, using getStoriesForButton3.
        categoryButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyListView = findViewById(R.id.ListviewHikaye);
                storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                databaseHelper = new StoryDatabase(MainActivity.this);
                stories = databaseHelper.getStoriesForButton3();

                storyAdapter = new StoryAdapter(MainActivity.this, stories);
                storyListView.setAdapter(storyAdapter);

                storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                        final Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });
        // Same steps as the first category button, using getStoriesForButton6.
        categoryButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyListView = findViewById(R.id.ListviewHikaye);
                storyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                databaseHelper = new StoryDatabase(MainActivity.this);
                stories = databaseHelper.getStoriesForButton6();

                storyAdapter = new StoryAdapter(MainActivity.this, stories);
                storyListView.setAdapter(storyAdapter);

                storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                        final Intent intent = new Intent(activityContext, IcerikActivity.class);
                        storyListView = findViewById(R.id.icerik_list);
                        intent.putExtra("ID hikaye", stories.get(position).getId());
                        view.setBackgroundColor(Color.LTGRAY);
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });

        // Database copy
        if (!getApplicationContext().getDatabasePath(StoryDatabase.databaseName).exists()) {
            // These two calls run only when no database file is found, and always before the asset
            // copy, so later starts skip the copy and reuse the existing file.
            databaseHelper.createDatabase();
            databaseHelper.getReadableDatabase();
            boolean copySuccessful = copyDatabase(this);
            if (copySuccessful) {

            } else {
                // A failed copy shows a toast and returns, so this launch gets no adapter for the
                // list and no banner ad.
                Toast.makeText(this, "Copy data error", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The first list shown holds every story. It is read here, after the first start's copy,
        // so that it comes from the copied database. The category buttons later replace it with
        // narrower queries.
        stories = databaseHelper.getAllStories();

        // The adapter is built from the same list object that the initial click listener indexes.
        storyAdapter = new StoryAdapter(this, stories);
        storyListView.setAdapter(storyAdapter);

        // The banner is requested last, so the list is filled before the banner request is made.
        loadBannerAd(); // Reklam
    }

    /**
     * Inflates popup_menu into the action bar menu and returns true so that it is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.popup_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Takes a View so it can be wired as a click handler from a layout. It shows a bilingual
     * welcome dialog whose only button has an empty handler, so pressing it just dismisses the
     * dialog.
     */
    public void showAlert(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hoş Geldiniz.. Welcome..");
        builder.setMessage(
                "- Çevirilerde gördüğünüz hatalar ya da program hakkında ki fikirleriniz için lütfen bize ulaşın. \n \n"
                        + " * Please contact us for any errors you may have seen or any ideas you have about program. \n \n"
                        + "E-MAIL : contact@example.com"
        );
        builder.setNegativeButton("Geri (Back)", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle gets the first look so the home button opens and closes the drawer.
        // Item one then opens StartingScreenActivity with request code 1, and any other item goes
        // to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.one) {
            Intent intent = new Intent(activityContext, StartingScreenActivity.class);
            startActivityForResult(intent, 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
