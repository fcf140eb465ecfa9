// Stand-in for the database plugin's app.
package de;

public class t_2 {}
