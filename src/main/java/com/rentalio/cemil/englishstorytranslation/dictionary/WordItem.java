package com.rentalio.cemil.englishstorytranslation.dictionary;

/**
 * A dictionary entry: an English word and its Turkish meaning.
 */
public class WordItem {
    private final String english;
    private final String turkish;

    public WordItem(String english, String turkish) {
        this.english = english;
        this.turkish = turkish;
    }

    public String getEnglish() {
        return english;
    }

    public String getTurkish() {
        return turkish;
    }
}
