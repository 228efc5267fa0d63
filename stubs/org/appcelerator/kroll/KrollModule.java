// Stand-in for the Titanium SDK, which no reachable registry serves: the registry of module descriptors.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KrollModule
{
  // Keyed by module id, so an app started twice in one process lists each module once.
  private static final Map<String, KrollModuleInfo> customModuleInfo = new LinkedHashMap<>();

  public static void addCustomModuleInfo(KrollModuleInfo info)
  {
    customModuleInfo.put(info.getId(), info);
  }

  public static List<KrollModuleInfo> getCustomModuleInfoList()
  {
    return new ArrayList<>(customModuleInfo.values());
  }
}
