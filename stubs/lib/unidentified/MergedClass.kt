// Stand-in for an unidentified library class: unidentified.MergedClass(9) is a class of an R8-merged group (9 is
// its class id), built only for defaults.Defaults.EMPTY_VALUE, which nothing reads, so nothing shows what it is.
package unidentified

class MergedClass(classId: Int)
