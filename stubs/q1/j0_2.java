// Stand-in for the player: l() gives its timeline.
package q1;

public class j0_2 implements j1.w0_2 {
  public Object a;

  public Object l() {
    return a;
  }
}
