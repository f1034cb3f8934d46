package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled story database, which MainActivity copies from assets on the first start. The
 * helper only makes the file's place; every read opens the copied file itself, so reads after the
 * copy see it even while the helper still holds the empty file it opened before.
 */
public class StoryDatabase extends SQLiteOpenHelper {
    public static final String databaseName = "hikayeler.db";
    /** The folder of the database file, ending with a separator. */
    public static String databasePath;
    /** The columns that getStories reads, in its order. */
    private static final String STORY_COLUMNS = "SELECT id, baslik, seviye, icerik_key FROM hikayeler";

    public StoryDatabase(Context context) {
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

    /** Makes the database folder that the copy writes into. */
    public void createDatabase() {
        new File(databasePath).mkdirs();
    }

    public List<Story> getAllStories() {
        return getStories(STORY_COLUMNS + " ORDER BY id");
    }

    public List<Story> getStoriesForButton8() {
        return getStoriesOfLevel(1);
    }

    public List<Story> getStoriesForButton5() {
        return getStoriesOfLevel(2);
    }

    public List<Story> getStoriesForButton4() {
        return getStoriesOfLevel(3);
    }

    public List<Story> getStoriesForButton7() {
        return getStoriesOfLevel(4);
    }

    public List<Story> getStoriesForButton3() {
        return getStoriesOfLevel(5);
    }

    public List<Story> getStoriesForButton6() {
        return getStoriesOfLevel(6);
    }

    public Story getStory(int id) {
        List<Story> stories = getStories(STORY_COLUMNS + " WHERE id = ?", String.valueOf(id));
        return stories.isEmpty() ? null : stories.get(0);
    }

    /** The story's sentences in reading order, in a list that can be added to. */
    public List<Content> getContents(int contentKey) {
        List<Content> contents = new ArrayList<>();
        SQLiteDatabase db = openCopy();
        Cursor cursor = db.rawQuery("SELECT id, hikaye_key, ingilizce, turkce FROM icerik"
                + " WHERE hikaye_key = ? ORDER BY sira", new String[]{String.valueOf(contentKey)});
        while (cursor.moveToNext()) {
            contents.add(new Content(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return contents;
    }

    private List<Story> getStoriesOfLevel(int level) {
        return getStories(STORY_COLUMNS + " WHERE seviye = ? ORDER BY id", String.valueOf(level));
    }

    private List<Story> getStories(String sql, String... args) {
        List<Story> stories = new ArrayList<>();
        SQLiteDatabase db = openCopy();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            stories.add(new Story(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
        }
        cursor.close();
        db.close();
        return stories;
    }

    private SQLiteDatabase openCopy() {
        return SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    }
}
