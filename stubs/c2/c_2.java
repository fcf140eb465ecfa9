// Stand-in for a media writer's log state.
package c2;

public class c_2 {
  public boolean f;
  public Object a;
}
