// Stand-in for the plugin registry: a holds each app's plugin constants.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebasePluginRegistry {
  public static final Map<Object, Map<String, Object>> a = new HashMap<>();

  public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(q9.h_2 app) {
    // This gives null for an app with no entry, whereas the plugin's registry always builds a map
    // from its registered plugins.
    return Tasks.forResult(a.get(app));
  }
}
