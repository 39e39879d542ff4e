// Stands in for the old support library's android.support.v4.app.Fragment, which no registry serves.
// Glide 3's RequestManagerRetriever names it in its overloads and instanceof checks; the app's own
// fragments are androidx ones, so nothing creates this class.
package android.support.v4.app;

public class Fragment {
}
