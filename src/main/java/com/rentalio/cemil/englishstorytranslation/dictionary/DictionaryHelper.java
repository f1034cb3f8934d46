package com.rentalio.cemil.englishstorytranslation.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rentalio.cemil.englishstorytranslation.Word;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled English-Turkish dictionary, which IcerikActivity copies from assets on its first
 * open. Reads open the copied file itself, read-only, so a read before the copy fails instead of
 * leaving an empty database where the copy is to land.
 */
public class DictionaryHelper extends SQLiteOpenHelper {
    public static final String databaseName = "sozluk.db";
    /** The folder of the database file, ending with a separator. */
    public static String databasePath;

    public DictionaryHelper(Context context) {
        super(context, databaseName, null, 1);
        // A write-ahead log of the empty file would be laid over the copied one.
        setWriteAheadLoggingEnabled(false);
        databasePath = context.getDatabasePath(databaseName).getParent() + File.separator;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The words that start with the query, all of them for "", in a list that can be cleared. */
    public List<WordItem> searchWords(String query) {
        List<WordItem> words = new ArrayList<>();
        SQLiteDatabase db = openCopy();
        Cursor cursor = db.rawQuery("SELECT ingilizce, turkce FROM sozluk WHERE ingilizce LIKE ? ORDER BY ingilizce",
                new String[]{query.trim().toLowerCase() + "%"});
        while (cursor.moveToNext()) {
            words.add(new WordItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return words;
    }

    /**
     * The entry of a word given as KelimelerimActivity builds it, lowercased in double quotes.
     * Throws when the dictionary lacks the word.
     */
    public Word findWord(String quotedWord) {
        SQLiteDatabase db = openCopy();
        Cursor cursor = db.rawQuery("SELECT id, turkce, ingilizce FROM sozluk WHERE ingilizce = ?",
                new String[]{quotedWord.replace("\"", "").trim()});
        try {
            if (!cursor.moveToFirst()) {
                throw new IllegalArgumentException("not in the dictionary: " + quotedWord);
            }
            return new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2), 0);
        } finally {
            cursor.close();
            db.close();
        }
    }

    private SQLiteDatabase openCopy() {
        return SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    }
}
