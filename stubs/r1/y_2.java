// Stand-in for the media period queue tracker.
package r1;

import java.util.List;

public class y_2 {
  public Object a;
  public List<Object> b;
  public Object c;
  public g2.d0_2 d;
  public g2.d0_2 e;
  public g2.d0_2 f;

  /** The current period is the playing one while the queue holds it. */
  public static g2.d0_2 b(j1.w0_2 player, List<Object> queue, g2.d0_2 playing, Object period) {
    return queue.contains(playing) ? playing : null;
  }

  public void d(Object timeline) {
    c = timeline;
  }
}
