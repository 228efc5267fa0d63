// Stand-in for the ti.identity native module's bootstrap, which no reachable registry serves.
package ti.identity;

import org.appcelerator.kroll.KrollExternalModule;

public final class IdentityBootstrap implements KrollExternalModule
{
}
