// Stand-in for the Titanium SDK, which no reachable registry serves: the base application, which runs no JS.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public class TiApplication extends Application
{
  private static final String TAG = "TiApplication";

  protected ITiAppInfo appInfo;

  public ITiAppInfo getAppInfo()
  {
    return appInfo;
  }

  /**
   * Reads the app info that the subclass set before calling this, so a subclass that leaves it unset
   * fails here.
   */
  @Override
  public void onCreate()
  {
    super.onCreate();
    Log.i(TAG, "Starting " + appInfo.getName() + " (" + appInfo.getId() + ")");
  }

  public void postAppInfo()
  {
  }

  public void postOnCreate()
  {
  }

  /** Called by the root activity when it is created. */
  public void verifyCustomModules(TiRootActivity rootActivity)
  {
  }
}
