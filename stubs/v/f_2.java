// Stand-in for the collection library's array map.
package v;

public class f_2 extends java.util.HashMap<String, String> {}
