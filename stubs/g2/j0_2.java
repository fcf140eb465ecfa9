// Stand-in for the media source listener.
package g2;

public interface j0_2 {
  void F(int windowIndex, d0_2 periodId, z_2 data);
}
