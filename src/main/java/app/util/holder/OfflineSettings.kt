package app.util.holder

/**
 * Settings of the offline location engine; the holder that runs it (see StateHolder.initOffline)
 * keeps them in first.
 */
class OfflineSettings {
    @JvmField
    var enabled = false

    /** How many cells the engine keeps learned fixes for. */
    @JvmField
    var maxCells = 16
}
