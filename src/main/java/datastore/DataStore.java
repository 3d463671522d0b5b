package datastore;

/** The collection's database as its teardown closes it; store.DbStrategy is the one. */
public abstract class DataStore {
    public abstract void close();
}
