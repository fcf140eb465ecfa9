// Stand-in for the DRM event listener.
package v1;

public interface o_2 {
  void o(int windowIndex, g2.d0_2 periodId, Exception error);
}
