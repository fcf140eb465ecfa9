// Stand-in for a bundled query: a its target, b its limit type.
package na;

public class i_2 {
  public oa.i0_2 a;
  public Object b;
}
