// Stand-in for the trace helper's flag.
package h0;

public class n_2 {
  public static int a;
}
