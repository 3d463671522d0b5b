package app.record;

/** A record of a location history; its toString() is the line the history file keeps. */
public interface HistoryEntry {
}
