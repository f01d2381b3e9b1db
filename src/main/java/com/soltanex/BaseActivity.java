/*
 * Base class for the app's activities: on creation it first lets AppCompatActivity restore state,
 * then initializes the shared Dependencies singleton with this activity and locks the screen to
 * portrait, while onDestroy only delegates to the superclass.
 */
package com.soltanex;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code to inject dependencies.
        Dependencies.INSTANCE.init(this);

        // Portrait (vertical) orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
