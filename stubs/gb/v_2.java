// Stand-in for the loaded emoji metadata: the font bytes.
package gb;

public class v_2 {
  public final byte[] a;

  public v_2(byte[] a) {
    this.a = a;
  }
}
