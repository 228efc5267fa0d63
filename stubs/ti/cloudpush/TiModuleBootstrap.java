// Stand-in for the ti.cloudpush native module's bootstrap, which no reachable registry serves.
package ti.cloudpush;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
