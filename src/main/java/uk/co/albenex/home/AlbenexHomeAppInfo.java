package uk.co.albenex.home;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * The app's id and name, read from its own package: the package name and the label that the
 * manifest gives the application.
 */
public final class AlbenexHomeAppInfo implements ITiAppInfo
{
  private final String id;
  private final String name;

  public AlbenexHomeAppInfo(TiApplication app)
  {
    id = app.getPackageName();
    name = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
  }

  @Override
  public String getId()
  {
    return id;
  }

  @Override
  public String getName()
  {
    return name;
  }
}
