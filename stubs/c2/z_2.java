// Stand-in for a media session owner: d its config, K set when a format is registered, D() its step.
package c2;

public abstract class z_2 {
  public q_2 d;
  public boolean K;

  public abstract void D();
}
