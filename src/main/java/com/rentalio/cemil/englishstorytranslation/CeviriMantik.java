package com.rentalio.cemil.englishstorytranslation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * How the translations are made. Its title comes from the manifest's label.
 */
public class CeviriMantik extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceviri_mantik);
    }
}
