// Stand-in for a local write result: a batch id, b changes.
package qa;

public class g_2 {
  public final int a;
  public final Object b;

  public g_2(int a, Object b) {
    this.a = a;
    this.b = b;
  }
}
