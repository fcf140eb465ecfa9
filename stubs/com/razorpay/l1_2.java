// Stand-in for the payment SDK's crash handler; a is the previous handler.
package com.razorpay;

public class l1_2 {
  public Thread.UncaughtExceptionHandler a;
}
