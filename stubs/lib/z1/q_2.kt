// Library-name replacement: z1.q_2 is media3's ExoMediaDrm.KeyRequest.
package z1

typealias q_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
