/*
 * Writes the read flag of the activity's currentWord each time the read checkbox toggles, using
 * the WordDatabase held by the ReadStatusListener that installed this listener.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

class ReadCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReadStatusListener listener;
    ReadCheckedListener(ReadStatusListener listener){
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses the checkbox's own state rather than isChecked, and saves the whole Word through
        // updateReadStatus rather than by list position; currentWord must already be set or this
        // throws NullPointerException.
        if(listener.activity.readCheckBox.isChecked()){
            listener.activity.currentWord.setRead(1);
            listener.database.updateReadStatus(listener.activity.currentWord);
            Toast myToast = Toast.makeText(listener.activity.getApplicationContext(),"Kelime Ezberlendi",Toast.LENGTH_LONG);
            myToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,0);
            myToast.show();
        }else{
            listener.activity.currentWord.setRead(0);
            listener.database.updateReadStatus(listener.activity.currentWord);
            Toast myToast = Toast.makeText(listener.activity.getApplicationContext(),"Okunmadı..",Toast.LENGTH_LONG);
            myToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,0);
            myToast.show();
        }
    }
}
