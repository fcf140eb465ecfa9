// Stand-in for the local store's bundle save.
package c5;

public class k_2 implements Runnable {
  final qa.m_2 a;
  final na.e_2 b;

  public k_2(int kind, Object store, Object metadata) {
    a = (qa.m_2) store;
    b = (na.e_2) metadata;
  }

  @Override
  public void run() {
    a.n.add(b.a.toString());
  }
}
