package com.rentalio.cemil.englishstorytranslation;

/**
 * One story of the bundled database: its title, its level (1 to 6) and the key of its sentences.
 */
public class Story {
    private final int id;
    private final String title;
    private final int level;
    private final int contentKey;

    public Story(int id, String title, int level, int contentKey) {
        this.id = id;
        this.title = title;
        this.level = level;
        this.contentKey = contentKey;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public int getContentKey() {
        return contentKey;
    }
}
