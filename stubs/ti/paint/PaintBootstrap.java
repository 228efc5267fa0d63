// Stand-in for the ti.paint native module's bootstrap, which no reachable registry serves.
package ti.paint;

import org.appcelerator.kroll.KrollExternalModule;

public final class PaintBootstrap implements KrollExternalModule
{
}
