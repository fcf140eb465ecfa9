// Stand-in for the auth plugin's app: a its name.
package ae;

public class j_2 {
  public String a;
}
