/*
 * Shows story sentences in a ListView as single-line rows. ArrayAdapter builds or recycles each
 * TextView, and then the row's text is replaced with the sentence's English.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a story's sentence list: each sentence's English text.
 */
public class ContentAdapter extends ArrayAdapter<Content> {
    public ContentAdapter(Context context, List<Content> sentences) {
        super(context, android.R.layout.simple_list_item_1, sentences);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a lone TextView. Without the setText below,
        // the row would show Content.toString().
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getEnglish());
        return row;
    }
}
