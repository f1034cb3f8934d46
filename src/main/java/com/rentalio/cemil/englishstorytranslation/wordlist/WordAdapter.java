/*
 * Binds dictionary entries to a RecyclerView using the platform two-line row. It starts with an
 * empty list, so getItemCount is 0 until setWords swaps in a whole list and redraws every row.
 */
package com.rentalio.cemil.englishstorytranslation.wordlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalio.cemil.englishstorytranslation.dictionary.WordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the story screen's dictionary list: each English word with its Turkish meaning.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordHolder> {
    /**
     * Keeps the caller's list object itself. Changing that list without calling setWords again
     * leaves the shown rows stale.
     */
    private List<WordItem> words = new ArrayList<>();

    public void setWords(List<WordItem> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new WordHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        holder.english.setText(words.get(position).getEnglish());
        holder.turkish.setText(words.get(position).getTurkish());
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Finds both TextViews once per row, so binding does not search the view tree each time.
     */
    static class WordHolder extends RecyclerView.ViewHolder {
        final TextView english;
        final TextView turkish;

        WordHolder(View row) {
            super(row);
            english = row.findViewById(android.R.id.text1);
            turkish = row.findViewById(android.R.id.text2);
        }
    }
}
