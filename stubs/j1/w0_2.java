// Stand-in for the player type.
package j1;

public interface w0_2 {}
