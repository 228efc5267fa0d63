// Stand-in for the fh.imagefactory native module, which no reachable registry serves: only its app-create hook.
package fh.imagefactory;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ImagefactoryModule
{
  private static final String TAG = "ImagefactoryModule";

  public static void onAppCreate(TiApplication app)
  {
    Log.d(TAG, "onAppCreate " + app.getAppInfo().getId());
  }
}
