// Stand-in for the payment SDK's analytics events.
package com.razorpay;

public enum b_2 {
  ERROR_LOGGED
}
