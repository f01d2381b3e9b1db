// Stand-in for the sign-in service's chat login screen, which is not part of this build: it signs
// in the same way as the login stand-in.
package com.soltanex.login;

import com.soltanex.LoginAndBackup.LoginActivity;

public class LoginActivitys extends LoginActivity {
}
