// Stand-in for a media source's holder; b is the session state.
package c2;

public class a_2 {
  public Object b;
}
