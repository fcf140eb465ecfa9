// Stand-in for a media track: its format and id.
package c2;

public class e_2 {
  public s0_2 a;
  public int b;

  public s0_2 r() {
    return a;
  }

  public int e() {
    return b;
  }
}
