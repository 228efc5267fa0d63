// Stand-in for the ti.barcode native module's bootstrap, which no reachable registry serves.
package ti.barcode;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
