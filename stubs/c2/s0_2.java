// Stand-in for a track format.
package c2;

public class s0_2 {}
