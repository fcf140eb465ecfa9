// Stand-in for a media target.
package m2;

public interface a0_2 {
  void n();
}
