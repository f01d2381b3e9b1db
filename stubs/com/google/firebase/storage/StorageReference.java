// Stand-in for a Firebase Storage path: uploads fail and no download URL exists.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    public StorageReference child(String path) {
        return new StorageReference();
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask();
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(new Exception("No Firebase Storage in this build"));
    }
}
