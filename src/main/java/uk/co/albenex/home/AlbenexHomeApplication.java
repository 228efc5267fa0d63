/*
 * Sets up the application's startup on top of the Titanium application class. It installs app info
 * and an asset crypt, lets the base class start, then registers fourteen external module bootstrap
 * classes with a fresh V8 runtime and hands that runtime to KrollRuntime. After the runtime is
 * posted, it records metadata for each bundled module. For three of them it first calls a static
 * onAppCreate hook, just before recording that module's metadata. Every reflective step fails
 * hard: errors are logged under one tag and rethrown unchecked, so a missing or broken module
 * stops application creation instead of leaving a partly wired runtime.
 */
package uk.co.albenex.home;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application subclass whose onCreate fixes the order of runtime setup; being final, no subclass
 * can change that startup sequence.
 */
public final class AlbenexHomeApplication extends TiApplication
{
  /**
   * Log tag shared by every failure message below, so all startup errors can be filtered together.
   */
  private static final String TAG = "AlbenexHomeApplication";

  @Override
  public void onCreate()
  {
    // Assigned before super.onCreate so the app info object already exists when the base class
    // starts.
    appInfo = new AlbenexHomeAppInfo(this);

    // The crypt is installed and the asset cache initialized ahead of super.onCreate; moving them
    // after the base call would let base startup run without them in place.
    KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
    KrollAssetCache.init(this);
    super.onCreate();

    // One runtime instance collects every external module; it is passed to KrollRuntime.init only
    // after all fourteen registrations succeed.
    V8Runtime v8Runtime = new V8Runtime();
    try {
      // Each block has the same shape: load the bootstrap class by its fully qualified name, then
      // register it under the module id string. Because loading is by name, a class absent at
      // runtime shows up here as an exception rather than at compile time.
      String className = "ti.paint.PaintBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.paint", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.paint.PaintBootstrap");
      // Checked exceptions such as ClassNotFoundException, and Errors such as
      // NoClassDefFoundError, are wrapped in RuntimeException; an unchecked exception from
      // addExternalModule is rethrown unchanged. Either way onCreate aborts and no later module is
      // registered.
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.imagefactory.ImageFactoryBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.imagefactory", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.imagefactory.ImageFactoryBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "dk.napp.downloadmanager.DownloadmanagerBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("dk.napp.downloadmanager", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "dk.napp.downloadmanager.DownloadmanagerBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    // The order of these blocks is the order modules are added to the runtime; a failure in any
    // block leaves earlier modules registered on a runtime that is never initialized.
    try {
      String className = "ti.cloudpush.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.cloudpush", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.cloudpush.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "fh.imagefactory.ImagefactoryBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("fh.imagefactory", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "fh.imagefactory.ImagefactoryBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("com.boxoutthinkers.reqstorageperm", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.barcode.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.barcode", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.barcode.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.identity.IdentityBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.identity", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.identity.IdentityBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "appcelerator.encrypteddatabase.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("appcelerator.encrypteddatabase", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "appcelerator.encrypteddatabase.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.compression.CompressionBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.compression", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.compression.CompressionBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.intercom.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.intercom", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.intercom.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.calendar.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.calendar", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.calendar.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "firebase.cloudmessaging.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("firebase.cloudmessaging", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "firebase.cloudmessaging.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    try {
      String className = "ti.playservices.TiModuleBootstrap";
      Class<?> moduleClass = Class.forName(className);
      v8Runtime.addExternalModule("ti.playservices", (Class) moduleClass);
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: " + "ti.playservices.TiModuleBootstrap");
      throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
    }
    // Runs only after every bootstrap is registered, so the runtime starts with the complete
    // module set.
    KrollRuntime.init(this, v8Runtime);

    // App info is posted before postOnCreate, and both happen before any module metadata is added
    // or any onAppCreate hook runs.
    postAppInfo();
    postOnCreate();
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("paint", "ti.paint", "de06ebe1-4ab9-44da-85e4-7409b24190eb", "4.0.0", "Provides a paint surface user interface view.", "Ben Carter", "Appcelerator Commercial License", "Copyright (c) 2010-2017 by Axway, Inc.")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "4.0.0", "Image Factory", "Sam Porter", "Apache License, Version 2.0", "Copyright (c) 2013-2017 by Appcelerator,  Inc.")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("downloadmanager", "dk.napp.downloadmanager", "df317329-bceb-4caf-a059-74095ec13289", "2.0.0", "downloadmanager", "Nils Berg", "MIT", "Copyright (c) 2014 by Napp ApS")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("cloudpush", "ti.cloudpush", "2d542783-c83c-4597-bd61-1073aa16ece2", "8.0.0", "ACS Push notifications for Android", "Owen Reid, Sam Porter, Leo Wu and Max Hale", "Appcelerator Commercial License", "Copyright (c) 2012-2020 by Axway, Inc.")
    );
    try {
      String className = "fh.imagefactory.ImagefactoryModule";
      Class<?> moduleClass = Class.forName(className);
      // getMethod finds only a public onAppCreate taking a TiApplication, and invoke is given a
      // null receiver, so the hook must be static; it runs before this module's metadata is added.
      moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
    } catch (Throwable t) {
      Throwable error = t;
      Log.e(TAG, "Error invoking: " + "fh.imagefactory.ImagefactoryModule" + "." + "onAppCreate" + "()");
      // Reflection reports a failure inside the hook as InvocationTargetException; unwrapping it
      // rethrows the hook's own exception. For example, an IllegalStateException thrown by
      // onAppCreate surfaces as that IllegalStateException, while a NoSuchMethodException for a
      // missing hook is wrapped in RuntimeException.
      if (error instanceof InvocationTargetException && error.getCause() != null) {
        error = error.getCause();
      }
      throw (error instanceof RuntimeException) ? (RuntimeException) error : new RuntimeException(error);
    }
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("fhimagefactory", "fh.imagefactory", "eea6f1c5-368d-4684-978a-22209612e983", "3.0.1", "fhimagefactory", "Tom Vries", "Specify your license", "Freshheads")
    );
    try {
      // Second of the three onAppCreate hooks, with the same lookup, unwrapping and rethrow rules
      // as the first.
      String className = "com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionModule";
      Class<?> moduleClass = Class.forName(className);
      moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
    } catch (Throwable t) {
      Throwable error = t;
      Log.e(TAG, "Error invoking: " + "com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionModule" + "." + "onAppCreate" + "()");
      if (error instanceof InvocationTargetException && error.getCause() != null) {
        error = error.getCause();
      }
      throw (error instanceof RuntimeException) ? (RuntimeException) error : new RuntimeException(error);
    }
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti-android-requeststoragepermission", "com.boxoutthinkers.reqstorageperm", "ce7a80a6-c6c4-47c4-bc5a-9057dc4bfa35", "1.0.0", "ti-android-requeststoragepermission", "Minho Park", "MIT License", "2015 BOXOUT THINKERS")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("barcode", "ti.barcode", "fe2e658e-0eaf-44a6-b6d1-c074d6b986a3", "6.0.1", "Lets you process 1D/2D barcodes.", "Eric Dunn & Sam Porter", "Apache License, Version 2.0", "Copyright (c) 2010-2020 by Axway, Inc.")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-identity", "ti.identity", "c3d987a8-8bd4-42cd-a3e4-2a75952d1ea0", "2.1.1", "titanium-identity", "Karl Weber", "Specify your license", "Copyright (c) 2017 by Your Company")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("encrypteddatabase", "appcelerator.encrypteddatabase", "d1b3740c-ec53-45c6-8454-8748f91da6ad", "4.0.0", "Provides transparent, secure 256-bit AES encryption of SQLite database files.", "Owen Reid", "Appcelerator Commercial License", "Copyright (c) 2013-2019 by Axway, Inc.")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("compression", "ti.compression", "c129f5f7-ace8-4cca-be47-b226f8b29f78", "4.0.0", "Lets you zip and unzip files.", "Owen Reid", "Apache License, Version 2.0", "Copyright (c) 2010-2016 by Appcelerator, Inc.")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-intercom", "ti.intercom", "a0354e09-4d47-4de7-8321-90d162393b55", "2.3.0", "titanium-intercom", "Karl Weber", "MIT", "Copyright (c) 2020-present by Karl Weber")
    );
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-calendar", "ti.calendar", "4758db01-c6f3-41c7-9a76-29a27ce96e88", "1.0.2", "titanium-calendar", "Karl Weber", "MIT", "Copyright (c) 2020-present by Karl Weber")
    );
    try {
      // Third hook; it runs after the metadata for every preceding module is registered and before
      // its own entry.
      String className = "firebase.cloudmessaging.CloudMessagingModule";
      Class<?> moduleClass = Class.forName(className);
      moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
    } catch (Throwable t) {
      Throwable error = t;
      Log.e(TAG, "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()");
      if (error instanceof InvocationTargetException && error.getCause() != null) {
        error = error.getCause();
      }
      throw (error instanceof RuntimeException) ? (RuntimeException) error : new RuntimeException(error);
    }
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "3.3.1", "titanium-firebase-cloud-messaging", "Felix Braun", "Apache 2", "Copyright (c) 2018-present by Felix Braun")
    );
    // Last metadata entry; its author field is an empty string rather than null.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "18.1.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator")
    );
  }

  /**
   * Overridden with an empty body, so startup from the root activity performs no custom-module
   * verification through this class.
   */
  @Override
  public void verifyCustomModules(TiRootActivity rootActivity)
  {
  }
}
