package com.rentalio.cemil.englishstorytranslation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Basic information: how the app is used. Its title comes from the manifest's label.
 */
public class Temel_bilgiler extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temel_bilgiler);
    }
}
