// Stand-in for a token result; a is the token.
package x9;

public class r_2 {
  public final String a;

  public r_2(String a) {
    this.a = a;
  }
}
