// Stand-in for the key event responder.
package nd;

public interface v_2 {
  void c(boolean isDown, long physicalKey, long logicalKey, long timestamp);
}
