// Stand-in for a media format.
package j1;

public class t_2 {}
