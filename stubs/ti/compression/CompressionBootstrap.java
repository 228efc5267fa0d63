// Stand-in for the ti.compression native module's bootstrap, which no reachable registry serves.
package ti.compression;

import org.appcelerator.kroll.KrollExternalModule;

public final class CompressionBootstrap implements KrollExternalModule
{
}
