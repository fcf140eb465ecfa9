// Stand-in for the login service's exception; a is its error.
package z4;

public class y_2 extends r_2 {
  public final v_2 a;

  public y_2(v_2 a) {
    super(a.c);
    this.a = a;
  }
}
