// Stand-in for InMobi's banner view: it shows nothing.
package com.inmobi.monetization;

import android.content.Context;
import android.view.View;

public class IMBanner extends View {
    public IMBanner(Context context) {
        super(context);
    }
}
