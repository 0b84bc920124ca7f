// Unidentified library type (model.Key), named only by CryptoAdapter.lookup's cast of its input; it stands as Any.
package model

typealias Key = Any
