// Stand-in for the Titanium SDK, which no reachable registry serves: one native module's descriptor.
package org.appcelerator.kroll;

/**
 * Keeps eight descriptor fields, with getters only for name, id, version and author.
 */
public class KrollModuleInfo
{
  private final String name, id, guid, version, description, author, license, copyright;

  public KrollModuleInfo(String name, String id, String guid, String version, String description,
    String author, String license, String copyright)
  {
    this.name = name;
    this.id = id;
    this.guid = guid;
    this.version = version;
    this.description = description;
    this.author = author;
    this.license = license;
    this.copyright = copyright;
  }

  public String getName()
  {
    return name;
  }

  public String getId()
  {
    return id;
  }

  public String getVersion()
  {
    return version;
  }

  public String getAuthor()
  {
    return author;
  }
}
