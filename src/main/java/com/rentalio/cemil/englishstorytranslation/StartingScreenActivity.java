package com.rentalio.cemil.englishstorytranslation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The test page: how to test yourself on the saved words. Its title comes from the manifest's label.
 */
public class StartingScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_screen);
    }
}
