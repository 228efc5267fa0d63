/*
 * Robolectric tests of what starting the app sets up: its id and name, the launcher activity, the
 * module bootstraps, the app-create hooks, the module descriptors and asset reads. They read
 * process-wide registries (KrollRuntime, KrollModule, ShadowLog) that the start filled. The last
 * test starts a second copy of the app, with one class hidden, and expects that start to throw and
 * log an error.
 */
package uk.co.albenex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Each test runs on the app that Robolectric creates from the manifest, as Android would. */
@RunWith(RobolectricTestRunner.class)
public class AlbenexHomeApplicationTest
{
  /**
   * The 14 module ids in registration order; both the runtime's map and the descriptor list must
   * match this exactly, so index 13 is ti.playservices.
   */
  private static final List<String> MODULE_IDS = Arrays.asList("ti.paint", "ti.imagefactory",
    "dk.napp.downloadmanager", "ti.cloudpush", "fh.imagefactory", "com.boxoutthinkers.reqstorageperm",
    "ti.barcode", "ti.identity", "appcelerator.encrypteddatabase", "ti.compression", "ti.intercom",
    "ti.calendar", "firebase.cloudmessaging", "ti.playservices");

  @Test
  public void startsFromTheManifestAndOpensTheLauncher()
  {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof AlbenexHomeApplication);
    assertEquals("uk.co.albenex.home", ((TiApplication) app).getAppInfo().getId());
    assertEquals("Albenex Home", ((TiApplication) app).getAppInfo().getName());

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(TiRootActivity.class.getName(), launch.getComponent().getClassName());
    // setup runs create, start and resume, and creating the root activity also calls the
    // application's verifyCustomModules.
    assertTrue(Robolectric.buildActivity(TiRootActivity.class, launch).setup().get().isResumed());
  }

  @Test
  public void runtimeHoldsEachModuleBootstrapUnderItsId()
  {
    Map<String, Class<? extends KrollExternalModule>> modules =
      ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
    // Copying the keys into a list checks order as well as membership, which works because the
    // runtime keeps insertion order; for example ti.identity maps to
    // ti.identity.IdentityBootstrap, whose package is ti.identity.
    assertEquals(MODULE_IDS, new ArrayList<>(modules.keySet()));
    // Each bootstrap the app names lives in its module's own package.
    modules.forEach((id, bootstrap) -> assertEquals(id, bootstrap.getPackageName()));
  }

  @Test
  public void appCreateHooksRan()
  {
    for (String tag : Arrays.asList("ImagefactoryModule", "TiAndroidRequeststoragepermissionModule",
      "CloudMessagingModule")) {
      // Each hook logs onAppCreate and the app id under its own tag; get(0) throws if the hook
      // never logged, and the tag as assertion message names the failing module.
      assertEquals(tag, "onAppCreate uk.co.albenex.home", ShadowLog.getLogsForTag(tag).get(0).msg);
    }
  }

  @Test
  public void moduleDescriptorsKeepTheirFields()
  {
    List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
    assertEquals(MODULE_IDS, infos.stream().map(KrollModuleInfo::getId).toList());
    KrollModuleInfo playServices = infos.get(13);
    assertEquals("playservices", playServices.getName());
    assertEquals("", playServices.getAuthor());
    assertEquals("18.1.0", playServices.getVersion());
  }

  @Test
  public void assetReadsFallThroughTheCryptToThePackagedAsset()
  {
    // The crypt answers null for any path, so KrollAssetHelper opens the packaged asset; probe.txt
    // must exist in the test assets with exactly this text.
    assertNull(new AssetCryptImpl().readAsset("probe.txt"));
    assertEquals("packaged asset\n", KrollAssetHelper.readAsset("probe.txt"));
  }

  @Test
  public void aMissingBootstrapOrHookStopsTheStart() throws Exception
  {
    // A hidden bootstrap makes adding the external modules fail; a hidden module class makes its
    // onAppCreate call fail.
    RuntimeException error = startWithout("ti.identity.IdentityBootstrap");
    assertTrue(error.getCause() instanceof ClassNotFoundException);
    assertLoggedError("Failed to add external module: ti.identity.IdentityBootstrap");

    error = startWithout("fh.imagefactory.ImagefactoryModule");
    assertTrue(error.getCause() instanceof ClassNotFoundException);
    assertLoggedError("Error invoking: fh.imagefactory.ImagefactoryModule.onAppCreate()");
  }

  private static void assertLoggedError(String msg)
  {
    // Matches only ERROR entries with exactly this text under the app's tag.
    assertTrue(msg, ShadowLog.getLogsForTag("AlbenexHomeApplication").stream()
      .anyMatch(item -> item.type == Log.ERROR && item.msg.equals(msg)));
  }

  /**
   * Creates and starts a fresh copy of the app whose class loader finds every class but the missing
   * one, and answers the exception that stopped its start.
   */
  private static RuntimeException startWithout(String missing) throws Exception
  {
    String appClass = AlbenexHomeApplication.class.getName();
    // Parent-first for every class except the app class, which this loader defines itself, so the
    // names the app class resolves come back through here and the hidden one fails.
    ClassLoader loader = new ClassLoader(AlbenexHomeApplication.class.getClassLoader())
    {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
      {
        if (name.equals(missing)) {
          throw new ClassNotFoundException(name);
        }
        if (!name.equals(appClass)) {
          return super.loadClass(name, resolve);
        }
        // Reuses the class once defined, since defining one name twice in a loader throws
        // LinkageError.
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
          return loaded;
        }
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
          byte[] bytes = in.readAllBytes();
          return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }
    };
    Application app = (Application) loader.loadClass(appClass).getConstructor().newInstance();
    // attach is hidden from the public API, so it goes through reflection; it gives the copy the
    // Robolectric app's base context before onCreate.
    ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
      ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
    // assertThrows fails the test if onCreate returns normally.
    return assertThrows(RuntimeException.class, app::onCreate);
  }
}
