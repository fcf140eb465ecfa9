// Stand-in for a media source event: window index and period id.
package g2;

public class i0_2 {
  public int a;
  public d0_2 b;
}
