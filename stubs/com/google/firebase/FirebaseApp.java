// Stand-in for the Firebase app handle; Firebase Storage, its only user here, has no server.
package com.google.firebase;

public class FirebaseApp {
    public static FirebaseApp getInstance() {
        return new FirebaseApp();
    }
}
