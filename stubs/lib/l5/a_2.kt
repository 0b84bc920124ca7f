// Stand-in for an unidentified library name: l5.a_2 is built with a kind number (9) only, for
// defaults.Defaults.EMPTY_VALUE, which nothing reads.
package l5

class a_2(kind: Int)
