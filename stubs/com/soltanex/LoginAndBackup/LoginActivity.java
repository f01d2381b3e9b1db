// Stand-in for the sign-in service's login screen, which is not part of this build: it signs in
// with whatever name is typed, with no real check. It sets the "login" flag and keeps the name as
// the user id (MiddlewareInterface.responseUserid) that backup and restore send, then brings the
// user back to a new home screen, whose account panel then shows the signed-in state.
package com.soltanex.LoginAndBackup;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.portugusebible.R;

public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_standin);
        final EditText user = (EditText) findViewById(R.id.login_user);
        Button signIn = (Button) findViewById(R.id.login_button);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext())
                        .putString(MiddlewareInterface.responseUserid, user.getText().toString().trim());
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("login", true).commit();
                startActivity(new Intent(getApplicationContext(), HomePageActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }
}
