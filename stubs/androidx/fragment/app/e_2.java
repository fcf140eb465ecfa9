// Stand-in for a fragment effect's info: a is its operation.
package androidx.fragment.app;

public class e_2 {
  public Object a;
}
