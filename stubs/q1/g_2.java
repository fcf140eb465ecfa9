// Stand-in for a decoder reuse evaluation.
package q1;

public class g_2 {}
