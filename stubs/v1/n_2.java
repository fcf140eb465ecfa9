// Stand-in for a DRM event target: window index and period id.
package v1;

public class n_2 {
  public int a;
  public g2.d0_2 b;
}
