// Stand-in for a media target owner.
package m2;

public class e_2 {}
