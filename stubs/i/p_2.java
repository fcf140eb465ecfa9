// Stand-in for a holder: b the target id, c the target data.
package i;

public class p_2 {
  public int b;
  public Object c;
}
