package uk.co.albenex.home;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset crypt. This build packs no encrypted asset, so it holds none and every read falls
 * through to the packaged asset.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
  @Override
  public String readAsset(String path)
  {
    return null;
  }
}
