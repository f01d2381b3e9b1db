// Stand-in for the old support library's FragmentActivity, named only by Glide 3.7.0's with(...)
// overloads; the app's screens are AndroidX or framework activities.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
