// Stand-in for the login library's exception.
package z4;

public class r_2 extends RuntimeException {
  public r_2(String message) {
    super(message);
  }
}
