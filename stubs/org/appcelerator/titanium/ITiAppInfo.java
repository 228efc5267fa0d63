// Stand-in for the Titanium SDK, which no reachable registry serves: the app info that the app hands in.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
  String getId();

  String getName();
}
