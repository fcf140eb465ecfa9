// Stand-in for a short link type.
package ca;

public interface d_2 {}
