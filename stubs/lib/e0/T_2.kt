// Library-name replacement: e0.T_2 is Compose graphics' SolidColor as the icon builders use it: the
// project makes each one and hands it only to k0.c_2.a, which makes the SolidColor.
package e0

class T_2(@JvmField val color: Long)
