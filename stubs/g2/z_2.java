// Stand-in for media load data.
package g2;

public class z_2 {}
