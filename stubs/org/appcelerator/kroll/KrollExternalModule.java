// Stand-in for the Titanium SDK, which no reachable registry serves: the type that module bootstraps implement.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
}
