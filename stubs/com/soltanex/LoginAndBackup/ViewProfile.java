// Stand-in for the sign-in service's profile screen, which is not part of this build: it shows
// the user id that the login stand-in kept and whether the user is signed in.
package com.soltanex.LoginAndBackup;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class ViewProfile extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_standin);
        boolean login = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("login", false);
        String user = MiddlewareInterface.SharedPreferenceUtility.getInstance(this).getString(MiddlewareInterface.responseUserid);
        ((TextView) findViewById(R.id.profile_user)).setText(getString(R.string.profile_user, user));
        ((TextView) findViewById(R.id.profile_state)).setText(login ? R.string.profile_signed_in : R.string.profile_signed_out);
    }
}
