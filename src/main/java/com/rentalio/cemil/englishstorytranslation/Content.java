/*
 * An immutable record of one story sentence, holding both texts plus its row id and story key.
 * Only the two texts have getters, and ContentAdapter shows the English one.
 */
package com.rentalio.cemil.englishstorytranslation;

/**
 * One sentence of a story, in English and in Turkish.
 */
public class Content {
    private final int id;
    private final int contentKey;
    private final String english;
    private final String turkish;

    public Content(int id, int contentKey, String english, String turkish) {
        this.id = id;
        this.contentKey = contentKey;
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
