// Stand-in for the firebase.cloudmessaging native module's bootstrap, which no reachable registry serves.
package firebase.cloudmessaging;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiModuleBootstrap implements KrollExternalModule
{
}
