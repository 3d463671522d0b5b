package data;

/** The collection's data collector under the name its teardown uses; store is its database. */
public class DataManager {
    /** A datastore.DataStore. */
    public Object store;
}
