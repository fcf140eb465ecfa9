// Stand-in for the sign-in service's user; c is its app name.
package y9;

public class f_2 extends x9.q_2 {
  public String c;
}
