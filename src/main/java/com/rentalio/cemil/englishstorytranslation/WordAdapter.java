/*
 * Shows saved words in a ListView, one line each. After ArrayAdapter builds or recycles the
 * TextView, getView replaces its text with getTurkish(), which holds the saved word itself.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the saved-words list: each saved word's text.
 */
public class WordAdapter extends ArrayAdapter<Word> {
    public WordAdapter(Context context, List<Word> words) {
        super(context, android.R.layout.simple_list_item_1, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTurkish());
        return row;
    }
}
