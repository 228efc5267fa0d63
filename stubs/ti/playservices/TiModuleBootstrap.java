// Stand-in for the ti.playservices native module's bootstrap, which no reachable registry serves.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
