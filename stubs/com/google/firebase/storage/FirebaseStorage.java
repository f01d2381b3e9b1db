// Stand-in for Firebase Storage: there is no storage server, so every upload fails.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    public static FirebaseStorage getInstance(FirebaseApp app) {
        return new FirebaseStorage();
    }

    public StorageReference getReference(String location) {
        return new StorageReference();
    }
}
