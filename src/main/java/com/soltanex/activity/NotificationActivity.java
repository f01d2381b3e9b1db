package com.soltanex.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.localnotification.AlarmServiceBroadcastReciever;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for switching the daily notification on or off and choosing its time; both settings live
 * in default SharedPreferences under "notify" and "notificationtime".
 */
public class NotificationActivity extends AppCompatActivity
{
    ToggleButton btnPushOnOff;
    Button timing;
    DataBaseHelper db;
    private int mHour, mMinute;
    View.OnClickListener myclicklistener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Perform action on click
            // R ids are not constants in this build, so the one case is an if.
            if (v.getId() == R.id.toggleButton1)
            {
                    // The toggle has already flipped when the click arrives, so isChecked() is the
                    // new state to save.
                    boolean on12 = ((ToggleButton) v).isChecked();
                    if(on12) {

                        SharedPreferences shareprefdata = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = shareprefdata.edit();
                        // commit() writes synchronously, so the flag is on disk before the click
                        // handler returns.
                        editor.putBoolean("notify", true);
                        editor.commit();
                    } else {

                        SharedPreferences shareprefdata = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = shareprefdata.edit();
                        editor.putBoolean("notify", false);
                        editor.commit();
                    }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        try
        {
            db = new DataBaseHelper(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {

            //back Press
            ImageView backpress = (ImageView) findViewById(R.id.back_img);
            backpress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            ImageView backpress1 = (ImageView) findViewById(R.id.dashboard_img);
            backpress1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            // get on/off button
            boolean on = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("notify", true);
            btnPushOnOff = (ToggleButton) findViewById(R.id.toggleButton1);
            btnPushOnOff.setOnClickListener(myclicklistener);
            btnPushOnOff.setChecked(on);

            // get timing button
            timing = (Button) findViewById(R.id.time);

            // The picker opens at the current clock time, not at the saved notification time.
            final Calendar c = Calendar.getInstance();
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            // Falls back to "06:00" when no time has been saved; writing the value back makes the
            // default a stored value from then on.
            String string = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("notificationtime", "06:00");
            SharedPreferences shareprefdata = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = shareprefdata.edit();
            editor.putString("notificationtime", string);
            editor.commit();

            //code to display the time text with a specific format
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

            // If parsing fails, d1 stays null and format() below throws; the outer catch then
            // skips the rest of setup, including the time button's listener.
            Date d1 = null;
            try {
                d1 = sdf1.parse(string);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Converts the stored 24-hour text to a 12-hour label, e.g. "18:30" shows as "06:30
            // PM".
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa");
            String dateString2 = sdf2.format(d1);
            timing.setText(dateString2);
            timing.setOnClickListener(new View.OnClickListener() { //this is the alarm click listner.It shows a popup where user can set the notification time
                @Override
                public void onClick(View v) {
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(NotificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            // hm is zero-padded ("07:05") and is what gets stored; timer is
                            // unpadded ("7:5") and only feeds the display parse.
                            String hm= hourformat(selectedHour, selectedMinute);
                            String timer=selectedHour+":"+ selectedMinute;
                            //code to display the time text with a specific format
                            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                            Date d1 = null;
                            try {
                                d1 = sdf1.parse(timer);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa");
                            SimpleDateFormat sdf4 = new SimpleDateFormat("hh:mm");
                            String dateString2 = sdf2.format(d1);

                            SharedPreferences shareprefdata = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = shareprefdata.edit();
                            editor.putString("notificationtime", hm);
                            editor.commit();

                            try
                            {
                                // A fresh helper is created on every pick; if the constructor
                                // throws, the previous db instance is used.
                                db = new DataBaseHelper(NotificationActivity.this);
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // The table is created before the time is written so the insert
                                // has somewhere to go; failures here are only logged.
                                db.Createnotifytable();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                db.addTimetoupdatenotify(hm);
                            } catch (Exception e)
                            {
                            }
                            // The broadcast goes out after the new time is saved, so the receiver
                            // reads the updated value.
                            Intent intent1 = new Intent(NotificationActivity.this, AlarmServiceBroadcastReciever.class);
                            sendBroadcast(intent1, null);
                            timing.setText(dateString2);

                        }
                    }, mHour, mMinute, false);
                    mTimePicker.show();

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "HH:mm" with two-digit fields, e.g. (9, 5) gives "09:05", matching the "HH:mm" parse
     * in onCreate.
     */
    private String hourformat(int selectedHour, int selectedMinute) //function to change the format of the timer to be passed in the database toupdate the new time user set
    {
        String str1 = String.format ("%02d", selectedHour);
        String str2 = String.format ("%02d", selectedMinute);
        // str1 and str2 contain no format specifiers, so formatting them again returns them
        // unchanged and the extra argument is ignored.
        String hmin=String.format(str1,selectedHour)+":"+String.format(str2,selectedMinute);
        return hmin;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
