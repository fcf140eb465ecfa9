// Stand-in for a store target: b order, c filters, d path, e group, f limit, g start, h end.
package oa;

public class i0_2 {
  public Object b;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;
  public Object h;
}
