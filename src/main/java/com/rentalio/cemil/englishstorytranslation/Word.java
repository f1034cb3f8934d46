package com.rentalio.cemil.englishstorytranslation;

/**
 * A saved word, or a dictionary entry found for one. A saved word's text is its getTurkish().
 */
public class Word {
    private final int id;
    private final String turkish;
    private final String english;
    int read;

    public Word(int id, String turkish, String english, int read) {
        this.id = id;
        this.turkish = turkish;
        this.english = english;
        this.read = read;
    }

    public int getId() {
        return id;
    }

    public String getTurkish() {
        return turkish;
    }

    public String getEnglish() {
        return english;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
