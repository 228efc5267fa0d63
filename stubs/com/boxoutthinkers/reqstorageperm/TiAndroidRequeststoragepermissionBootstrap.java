// Stand-in for the com.boxoutthinkers.reqstorageperm native module's bootstrap, which no reachable registry serves.
package com.boxoutthinkers.reqstorageperm;

import org.appcelerator.kroll.KrollExternalModule;

public final class TiAndroidRequeststoragepermissionBootstrap implements KrollExternalModule
{
}
