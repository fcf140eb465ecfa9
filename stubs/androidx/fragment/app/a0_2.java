// Stand-in for a fragment.
package androidx.fragment.app;

public class a0_2 {}
