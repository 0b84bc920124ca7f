// Stand-in: selection.MouseSelectionObserver stands for Compose foundation's internal MouseSelectionObserver, none
// of whose members CryptoAdapter implements (its updateSelectionMode is the observer's updateMouseSelection), so
// this has none.
package selection

interface MouseSelectionObserver
