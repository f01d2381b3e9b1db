// Stand-in for the Facebook SDK's Graph API request: there is no Graph API here, so it completes
// at once with an empty response.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;

    public GraphRequest(AccessToken token, String path, Bundle parameters, HttpMethod method, Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        callback.onCompleted(new GraphResponse());
    }
}
