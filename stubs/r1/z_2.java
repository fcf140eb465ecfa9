// Stand-in for the analytics collector: v its player, d its queue, a the last period error.
package r1;

public class z_2 implements a_2 {
  public j1.w0_2 v;
  public y_2 d;
  public Object[] a;

  public void o(int windowIndex, g2.d0_2 periodId, Exception error) {
    a = new Object[] {windowIndex, periodId, error};
  }
}
