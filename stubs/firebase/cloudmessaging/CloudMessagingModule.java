// Stand-in for the firebase.cloudmessaging native module, which no reachable registry serves: only its app-create hook.
package firebase.cloudmessaging;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class CloudMessagingModule
{
  private static final String TAG = "CloudMessagingModule";

  public static void onAppCreate(TiApplication app)
  {
    Log.d(TAG, "onAppCreate " + app.getAppInfo().getId());
  }
}
