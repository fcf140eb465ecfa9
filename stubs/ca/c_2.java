// Stand-in for a short link warning type.
package ca;

public interface c_2 {}
