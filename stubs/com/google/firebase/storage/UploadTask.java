// Stand-in for a Firebase Storage upload: it fails at once, so success listeners never run.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {
    public static class TaskSnapshot {
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(new Exception("No Firebase Storage in this build"));
        return this;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return this;
    }
}
