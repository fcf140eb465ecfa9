// Stand-in for the fragment transition implementation.
package androidx.fragment.app;

public class i1_2 {}
