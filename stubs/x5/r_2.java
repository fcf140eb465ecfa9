// Stand-in for a login request.
package x5;

public class r_2 {}
