/*
 * Handles list taps in the fallback read mode of KelimelerimActivity.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

class ReadStatusListener implements AdapterView.OnItemClickListener {
    final KelimelerimActivity activity;
    final WordDatabase database;
    ReadStatusListener(KelimelerimActivity activity, WordDatabase database){
        this.activity = activity;
        this.database = database;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent secondPage = new Intent(activity.getApplicationContext(),KelimelerimActivity.class);

        // Wires the activity's read checkbox to a ReadCheckedListener that shares this database.
        activity.readCheckBox=activity.findViewById(R.id.chck_okudummu);
        activity.readCheckBox.setOnCheckedChangeListener(new ReadCheckedListener(this));

        // The activity is then finished and restarted, and the new instance's onCreate reloads the
        // word list.
        activity.finish();
        activity.startActivity(secondPage);
    }
}
