// Library-name replacement: z1.r_2 is media3's ExoMediaDrm.ProvisionRequest.
package z1

typealias r_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
