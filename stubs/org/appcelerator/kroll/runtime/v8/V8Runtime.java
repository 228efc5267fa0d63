// Stand-in for the Titanium SDK, which no reachable registry serves: a runtime that holds the module
// bootstraps and runs no JS.
package org.appcelerator.kroll.runtime.v8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
  private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<>();

  public void addExternalModule(String id, Class<? extends KrollExternalModule> bootstrap)
  {
    externalModules.put(id, bootstrap);
  }

  /** The bootstraps by module id, in the order they were added. */
  public Map<String, Class<? extends KrollExternalModule>> getExternalModules()
  {
    return Collections.unmodifiableMap(externalModules);
  }
}
