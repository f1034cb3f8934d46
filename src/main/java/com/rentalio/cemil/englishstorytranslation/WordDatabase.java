package com.rentalio.cemil.englishstorytranslation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved words, each with its read flag. The table is made here; there is no asset.
 */
public class WordDatabase extends SQLiteOpenHelper {
    public static final String databaseName = "kelimelerim.db";

    public WordDatabase(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE kelimeler (id INTEGER PRIMARY KEY AUTOINCREMENT, kelime TEXT NOT NULL,"
                + " okundu INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        getWritableDatabase();
    }

    public void closeHelper() {
        close();
    }

    public void addWord(String word, int read) {
        ContentValues values = new ContentValues();
        values.put("kelime", word);
        values.put("okundu", read);
        getWritableDatabase().insert("kelimeler", null, values);
    }

    /** Every saved word in the order it was saved, in a list that can be added to. */
    public List<Word> getAllWords() {
        List<Word> words = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, kelime, okundu FROM kelimeler ORDER BY id", null);
        while (cursor.moveToNext()) {
            words.add(new Word(cursor.getInt(0), cursor.getString(1), "", cursor.getInt(2)));
        }
        cursor.close();
        return words;
    }

    public void deleteWord(int id) {
        getWritableDatabase().delete("kelimeler", "id = ?", new String[]{String.valueOf(id)});
    }

    public void resetTable() {
        getWritableDatabase().delete("kelimeler", null, null);
    }

    /** Stores the read flag of the word that getAllWords lists at this position. */
    public void setReadFlag(int read, int position) {
        List<Word> words = getAllWords();
        if (position < words.size()) {
            words.get(position).setRead(read);
            updateReadStatus(words.get(position));
        }
    }

    public void updateReadStatus(Word word) {
        ContentValues values = new ContentValues();
        values.put("okundu", word.read);
        getWritableDatabase().update("kelimeler", values, "id = ?", new String[]{String.valueOf(word.getId())});
    }
}
