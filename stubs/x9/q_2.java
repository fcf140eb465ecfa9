// Stand-in for a signed-in user.
package x9;

public abstract class q_2 {}
