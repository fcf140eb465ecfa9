// Stand-in for the analytics listener type.
package r1;

public interface a_2 {}
