// Stand-in for the old support library's Fragment, named only by Glide 3.7.0's with(...) overloads
// so that the compiler can choose among them; the app has no such fragments.
package android.support.v4.app;

public class Fragment {
}
