// Stand-in for a target's purpose.
package qa;

public enum e0_2 {
  LISTEN
}
