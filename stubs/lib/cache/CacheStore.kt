// Stand-in for an unidentified library piece: cache.CacheStore(18) is a class of an R8-merged group (18 is its
// class id) that CryptoAdapter's kind 9 keeps as target and never reads, so nothing shows what it is.
package cache

class CacheStore(classId: Int)
