// Stand-in for an async event listener: c mutes it, b receives.
package oa;

public class e_2 {
  public boolean c;
  public f_2 b;
}
