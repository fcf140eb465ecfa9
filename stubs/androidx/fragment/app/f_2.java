// Stand-in for a fragment animation effect.
package androidx.fragment.app;

public class f_2 {
  public e_2 c;
}
