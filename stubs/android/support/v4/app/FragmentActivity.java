// Stands in for the old support library's android.support.v4.app.FragmentActivity, which no registry
// serves. Glide 3's RequestManagerRetriever names it in its overloads and instanceof checks; the app's
// own activities are androidx ones, so nothing creates this class.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
