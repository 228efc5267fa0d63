package uk.co.albenex.home;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: Robolectric creates the application that the manifest names and
 * opens the launcher activity. Then prints what the start set up. Run with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start()
  {
    TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(TiRootActivity.class).setup();
    System.out.println("App " + app.getAppInfo().getId() + " \"" + app.getAppInfo().getName() + "\" started");
    ((V8Runtime) KrollRuntime.getInstance()).getExternalModules()
      .forEach((id, bootstrap) -> System.out.println("module " + id + " -> " + bootstrap.getName()));
    for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
      System.out.println("descriptor " + info.getId() + " " + info.getVersion() + " (" + info.getName() + ")");
    }
  }
}
