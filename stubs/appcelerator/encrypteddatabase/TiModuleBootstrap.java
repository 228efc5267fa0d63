// Stand-in for the appcelerator.encrypteddatabase native module's bootstrap, which no reachable registry serves.
package appcelerator.encrypteddatabase;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
