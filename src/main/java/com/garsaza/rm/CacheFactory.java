package com.garsaza.rm;

// Cache factory
class CacheFactory
{
  // Get the cache type from the System property
  public static Cache getInstance()
  {
    // When rmapi.cache.type is not set, a HashCache is used.
    String cacheType = System.getProperty("rmapi.cache.type", "hash");
    return getInstance(cacheType);
  }

  // Create a cache object of the proper type.
  public static Cache getInstance(String cacheType)
  {
    // Names match ignoring case, so "LRU" gives an LRUCache. A null, "null" or unrecognised type
    // yields a NullCache.
    Cache cache = null;
    cache = new NullCache();
    if (cacheType != null && !cacheType.equalsIgnoreCase("null"))
    {
      if (cacheType.equalsIgnoreCase("hash"))
      {
        cache = new HashCache();
      }
      else if (cacheType.equalsIgnoreCase("disk"))
      {
        cache = new DiskCache();
      }
      else if (cacheType.equalsIgnoreCase("lru"))
      {
        cache = new LRUCache();
      }
    }
    else
    {
      cache = new NullCache();
    }
    return cache;
  }
}
