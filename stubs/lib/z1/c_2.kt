// Library-name replacement: z1.c_2 is media3's ExoMediaDrm.OnEventListener.
package z1

typealias c_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener
