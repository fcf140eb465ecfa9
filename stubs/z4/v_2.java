// Stand-in for a login service error: d its code, b its number, a() its message.
package z4;

public class v_2 {
  public String d;
  public int b;
  public String c;

  public String a() {
    return c;
  }
}
