// Stand-in for the ti.calendar native module's bootstrap, which no reachable registry serves.
package ti.calendar;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
