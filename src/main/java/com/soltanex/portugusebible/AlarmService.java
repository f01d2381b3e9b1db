/*
 * Schedules a local notification alarm each time the service is started: it reads the alarm time
 * from the database helper, takes the name from the app_name string, sets id 0, and hands the
 * alarm to its schedule call.
 */
package com.soltanex.portugusebible;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.localnotification.Alarm;

public class AlarmService extends Service {
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand (Intent intent, int flags, int startId){
		
		//this is local notification
		Alarm alarm = new Alarm();
		
		Context con = getApplicationContext();
		
		DataBaseHelper dbHelper= null;
		String alarmTime = "";
		
		try {
			dbHelper = new DataBaseHelper(con);
			
		} catch (Exception e1) {
			e1.printStackTrace();
			
		}
		alarmTime = dbHelper.getNotification();
	    
		//fetch notification time
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(con);
		String notificationTime = spf.getString("notificationtime", "06:00");
		
		alarm.setId(0);
		alarm.setAlarmName(getResources().getString(R.string.app_name));
		alarm.setAlarmTime(alarmTime);
		alarm.schedule(getApplicationContext());
		
	    // With START_NOT_STICKY, Android does not recreate this service after killing it unless a
	    // new start intent arrives.
	    return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service only runs through start
		// requests.
		return null;
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }
	
	
}
