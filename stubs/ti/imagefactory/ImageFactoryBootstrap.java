// Stand-in for the ti.imagefactory native module's bootstrap, which no reachable registry serves.
package ti.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public final class ImageFactoryBootstrap implements KrollExternalModule
{
}
