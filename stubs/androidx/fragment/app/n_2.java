// Stand-in for fragment transition info: n maps shared element names.
package androidx.fragment.app;

public class n_2 {
  public androidx.collection.ArrayMap<String, String> n;
}
