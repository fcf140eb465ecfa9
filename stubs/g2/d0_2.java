// Stand-in for a media period id.
package g2;

public class d0_2 {}
