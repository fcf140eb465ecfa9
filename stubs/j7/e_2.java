// Stand-in for the default emoji config lookup: a config when the device lists an emoji font provider.
package j7;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.dispatch.EmojiConfig;
import app.dispatch.FontMetadataLoader;

public class e_2 {
  public static EmojiConfig a(Context context) {
    // Takes any provider; androidx emoji2 accepts only system-installed ones.
    for (ResolveInfo info :
        context.getPackageManager()
            .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
      if (info.providerInfo != null) {
        return new EmojiConfig(new FontMetadataLoader(context, info.providerInfo));
      }
    }
    return null;
  }
}
