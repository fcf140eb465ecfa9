// Stand-in for the store's sync engine: j its engine, h its local store.
package oa;

public class u_2 {
  public h0_2 j;
  public qa.m_2 h;
}
