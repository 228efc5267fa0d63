// Stand-in for the com.boxoutthinkers.reqstorageperm native module, which no reachable registry serves: only its app-create hook.
package com.boxoutthinkers.reqstorageperm;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class TiAndroidRequeststoragepermissionModule
{
  private static final String TAG = "TiAndroidRequeststoragepermissionModule";

  public static void onAppCreate(TiApplication app)
  {
    Log.d(TAG, "onAppCreate " + app.getAppInfo().getId());
  }
}
