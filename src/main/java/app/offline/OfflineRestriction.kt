package app.offline

/** The vault entitlement result as the offline messages name it. */
typealias OfflineRestriction = vault.ActionCallback

typealias MembershipExpired = vault.ActionCallback.NotVip

typealias OfflineGraceExpired = vault.ActionCallback.VoucherStale
