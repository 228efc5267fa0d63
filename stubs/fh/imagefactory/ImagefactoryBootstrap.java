// Stand-in for the fh.imagefactory native module's bootstrap, which no reachable registry serves.
package fh.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public final class ImagefactoryBootstrap implements KrollExternalModule
{
}
