// Stand-in for the Titanium SDK, which no reachable registry serves: asset reads, through the crypt first.
package org.appcelerator.kroll.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class KrollAssetHelper
{
  public interface AssetCrypt
  {
    /** The decrypted asset at this path, or null where the crypt holds none. */
    String readAsset(String path);
  }

  private static AssetCrypt assetCrypt;
  private static AssetManager assetManager;

  public static void setAssetCrypt(AssetCrypt crypt)
  {
    assetCrypt = crypt;
  }

  static void setAssetManager(AssetManager manager)
  {
    assetManager = manager;
  }

  /** The asset as text: the crypt's copy where it has one, else the packaged asset, else null. */
  public static String readAsset(String path)
  {
    String asset = (assetCrypt != null) ? assetCrypt.readAsset(path) : null;
    if (asset != null) {
      return asset;
    }
    try (InputStream in = assetManager.open(path)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return null;
    }
  }
}
