// Stand-in for the fragment transition helper: a is the platform implementation.
package androidx.fragment.app;

public class d1_2 {
  public static i1_2 a = new i1_2();
}
