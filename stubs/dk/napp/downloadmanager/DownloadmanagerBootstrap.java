// Stand-in for the dk.napp.downloadmanager native module's bootstrap, which no reachable registry serves.
package dk.napp.downloadmanager;

import org.appcelerator.kroll.KrollExternalModule;

public final class DownloadmanagerBootstrap implements KrollExternalModule
{
}
