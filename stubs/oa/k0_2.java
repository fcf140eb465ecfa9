// Stand-in for the remote store: a counts write requests.
package oa;

public class k0_2 {
  public int a;

  public void c() {
    a++;
  }
}
