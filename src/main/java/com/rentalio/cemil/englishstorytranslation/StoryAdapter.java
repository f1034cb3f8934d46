/*
 * Fills the two-line rows of the story list from Story objects.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the story list: the title, and the level under it.
 */
public class StoryAdapter extends ArrayAdapter<Story> {
    public StoryAdapter(Context context, List<Story> stories) {
        // Passing text1 tells ArrayAdapter which TextView it fills. getView then overwrites both
        // lines itself.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, stories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Story story = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(story.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(story.getLevel() + ".Seviye");
        return row;
    }
}
