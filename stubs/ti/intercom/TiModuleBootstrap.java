// Stand-in for the ti.intercom native module's bootstrap, which no reachable registry serves.
package ti.intercom;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
