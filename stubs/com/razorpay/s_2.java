// Stand-in for the payment SDK's analytics service: keeps the events it is given in a, sends nothing.
package com.razorpay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class s_2 {
  public static final List<Object[]> a = new ArrayList<>();

  public static void D(b_2 event, Object properties) {
    a.add(new Object[] {event, properties});
  }

  public static JSONObject s(Map<String, Object> properties) {
    return new JSONObject(properties);
  }

  public static Map<String, Object> q(String key, String value) {
    Map<String, Object> properties = new HashMap<>();
    properties.put(key, value);
    return properties;
  }
}
